/*
 * Builds the offline maps screen: the route collects the view model's state and hands it, with the
 * view model's callbacks, to ClearCacheDialog, which draws the whole screen. When the state is
 * Content, the body shows a map preview and the cache size above a list of maps, and a row tap
 * goes back to onSelected; any other state leaves the body empty. The delete action in the top bar
 * only flips a local flag, which is passed as checked to ActionButton, whose onClick calls
 * onClearCache.
 */
package com.quanoria.android.apps.offlinemaps

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.ScreenViewObserver
import effects.OnLifecycleEvent
import app.offlinemap.OfflineMapUI
import theme.AppColors.highlight as HighlightColor
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.telvilor.coreui.R
import java.util.ArrayList

@Composable
fun OfflineMapsRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OfflineMapsViewModel = hiltViewModel(),
) {
    // Taken from the composition so that the screen view observer below reports against this
    // screen's lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection pauses while the lifecycle is below STARTED; the view model's
    // WhileSubscribed(5000) then keeps its upstream alive for five more seconds.
    val state by viewModel.state.collectAsStateWithLifecycle()

    ClearCacheDialog(
        state = state,
        onSelected = viewModel::onSelected,
        onClearCache = viewModel::onClearCache,
        onBack = onBack,
        modifier = modifier,
    )

    // Reports the screen view (index 8, "ViewOfflineMaps") each time the screen resumes.
    OnLifecycleEvent { owner, event -> ScreenViewObserver(lifecycleOwner, 8).invoke(owner, event) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClearCacheDialog(
    state: OfflineMapMarker, onSelected: (OfflineMapUI) -> Unit, onClearCache: () -> Unit, onBack: () -> Unit, modifier: Modifier
) {
    // Local to this composable and not saved across configuration changes; it becomes true when
    // the delete icon is tapped and flips back only through ActionButton's onChangeCheckState.
    var show by remember { mutableStateOf(value = false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { show = true }) {
                        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        when (state) {
            is Content -> CacheList(
                list = state.data,
                cacheSize = state.cacheSize,
                onSelected = onSelected,
                modifier = modifier.padding(padding),
            )

            else -> {}
        }
    }
    // onClick only calls onClearCache and leaves show as it is; the toggle lambda is remembered so
    // the same instance is passed on each recomposition, and it reads the current flag through the
    // delegated state when it runs.
    ActionButton(
        text = stringResource(R.string.do_you_want_to_clear_cache),
        checked = show,
        onClick = onClearCache,
        onChangeCheckState = remember { { show = !show } },
    )
}

@Composable
private fun CacheItemRow(
    data: OfflineMapUI,
    onSelected: (OfflineMapUI) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before the paddings, so the padded area around the name is tappable too; a
    // selected row gets the highlight color at 30% alpha.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (data.isSelected) HighlightColor.copy(alpha = 0.3f)
                else MaterialTheme.colorScheme.background,
                shape = RectangleShape,
            )
            .clickable { onSelected(data) }
            .padding(vertical = 16.dp)
            .padding(horizontal = 24.dp),
    ) {
        Text(
            text = data.name,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
private fun CacheList(
    list: ArrayList<OfflineMapUI>,
    cacheSize: String,
    onSelected: (OfflineMapUI) -> Unit,
    modifier: Modifier
) {
    // The preview and the lower column each take weight 0.5, so when there are items they split
    // the height evenly.
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        AnimatedVisibility(
            visible = list.isNotEmpty(),
            modifier = Modifier.weight(.5f),
        ) {
            OfflineMapsContent(items = list)
        }
        Column(
            modifier = Modifier.weight(.5f),
        ) {
            // The outer 24dp padding sits outside the background and acts as a margin, while the
            // inner 16dp pads the text inside the pill; RoundedCornerShape(42) rounds each corner
            // by 42 percent of the shorter side.
            Text(
                text = cacheSize,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(24.dp)
                    .background(color = MaterialTheme.colorScheme.primary, shape = RoundedCornerShape(42))
                    .padding(16.dp),
            )
            // An empty list shows the no_offline_maps text in place of the list, matching the
            // preview above, which is also hidden then.
            if (list.isNotEmpty())
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                ) {
                    // No key is given, so rows are identified by their position in the list.
                    items(items = list) {
                        CacheItemRow(
                            data = it,
                            onSelected = onSelected,
                        )
                    }
                }
            else Text(
                text = stringResource(R.string.no_offline_maps),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .padding(32.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
