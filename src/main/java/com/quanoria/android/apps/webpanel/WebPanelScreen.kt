/*
 * Builds a Compose screen about the web panel. WebPanelRoute gets a UiShareViewModel through Hilt
 * and passes its share and visit handlers into WebPanelScreen. WebPanelScreen wraps
 * WebPanelContent in a Scaffold with a back button in the top bar. WebPanelContent stacks a logo,
 * a translucent text card, an illustration, a tappable share link and an action button in one
 * column. Taps reach the view model only through these lambdas, and the route also attaches a
 * lifecycle observer that reports screen views.
 */
package com.quanoria.android.apps.webpanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.AppBackIcon
import com.telvilor.coreui.R
import app.compose.wrappers.ScreenViewObserver
import effects.OnLifecycleEvent
import app.ui.screens.BrushColors
import app.compose.wrappers.UiShareViewModel

@Composable
fun WebPanelRoute(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: UiShareViewModel = hiltViewModel(),
) {
    // The owner is read once from the composition and handed to every ScreenViewObserver built in
    // the callback, alongside the owner that delivers each event.
    val lifecycleOwner = LocalLifecycleOwner.current
    rememberCoroutineScope()
    // Method references keep the screen composables free of the view model, so they only see plain
    // callbacks.
    WebPanelScreen(
        onShare = viewModel::onShare,
        onVisit = viewModel::onVisit,
        onBackClick = onBackClick,
        modifier = modifier,
    )

    // Reports the screen view (index 0, "ViewWebPanel") to the current lifecycle owner each time the screen resumes.
    OnLifecycleEvent { owner, event -> ScreenViewObserver(lifecycleOwner, 0).invoke(owner, event) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebPanelScreen(
    onShare: () -> Unit,
    onVisit: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's inner padding is applied to the Box so the content starts below the top app
    // bar, and the caller's modifier is chained before that padding.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    // Nothing
                },
                navigationIcon = {
                    AppBackIcon(onClick = onBackClick)
                },
            )
        },
    ) { paddingValues ->
        Box(modifier = modifier.padding(paddingValues)) {
            WebPanelContent(
                onShare = onShare,
                onVisit = onVisit,
            )
        }
    }
}

@Composable
internal fun WebPanelContent(
    onShare: () -> Unit,
    onVisit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Size comes before padding, so the 112 dp box loses 32 dp to vertical padding and
        // FillHeight scales the logo to about 80 dp tall.
        Image(
            painter = painterResource(id = R.drawable.app_logo_premium),
            modifier = Modifier
                .size(112.dp)
                .padding(vertical = 16.dp),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
        )
        // This card and the illustration below both use weight(1f), so they split the height left
        // after the logo, share text and button equally; with 500 dp left, each gets 250 dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    Color.Black.copy(alpha = 0.3f),
                    shape = RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp,
                        bottomEnd = 0.dp, bottomStart = 0.dp
                    )
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.web_panel_long_desc_1),
                color = BrushColors.Black,
                fontWeight = FontWeight.W900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(R.string.web_panel_long_desc_3),
                color = Color.White,
                fontWeight = FontWeight.W900,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // FillWidth scales the image to the full column width, and it may be cropped or
        // letterboxed vertically within its weighted share of the height.
        Image(
            painter = painterResource(id = R.drawable.web_panel),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        )

        // Only the rendered label is clickable, so the tap target is exactly as large as the text.
        Text(
            text = stringResource(id = R.string.web_panel_share),
            modifier = Modifier
                .clickable { onShare() },
            color = Color.White,
            fontWeight = FontWeight.W900,
            style = MaterialTheme.typography.bodyMedium,
        )

        // onVisit is passed straight through, so a tap runs the handler supplied by the route.
        ActionButton(
            text = stringResource(R.string.visit_altimeter),
            onClick = onVisit,
        )
    }
}
