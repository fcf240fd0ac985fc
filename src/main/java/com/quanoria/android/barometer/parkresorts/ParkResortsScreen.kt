/*
 * Renders the searchable list of park resorts. ParkResortsRoute reads the item list and the query
 * from the Hilt-provided ParkResortsViewModel as lifecycle-aware state. It passes them, along with
 * the view model's handlers, to ParkResortsContent, which places a search bar in a Scaffold and
 * shows either the list or a no-matches placeholder. Typing writes the query back to the view
 * model, whose refiltered items flow back into the route. Tapping a row hands that row's id to the
 * navigator.
 */
package com.quanoria.android.barometer.parkresorts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmDialog
import com.telvilor.coreui.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchTopAppBar
import effects.LifecycleEffect
import resorts.ParkResortItemModel

@Composable
fun ParkResortsRoute(
    onShowNavMenu: () -> Unit,
    // The navigation host's route callback (a RouteNavigationCallback of the park details route): it
    // takes the resort's id.
    navigator: (Any?) -> Any?,
    modifier: Modifier = Modifier,
    viewModel: ParkResortsViewModel = hiltViewModel(),
){
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Both collections pause while the lifecycle is below STARTED, which is the default for
    // collectAsStateWithLifecycle, so the view model's WhileSubscribed timeout can run out while
    // the screen is in the background.
    val items by viewModel.items.collectAsStateWithLifecycle()
    val searchText by viewModel.searchQuery.collectAsStateWithLifecycle()
    var showCellularDialog by remember { mutableStateOf(false) }

    // The arguments are positional and must follow ParkResortsContent's parameter order. Swapping
    // the two () -> Unit handlers (clear and nav menu) would still compile but would wire the
    // search bar's actions the wrong way round.
    ParkResortsContent(
        searchText,
        viewModel::onSearchTextChanged,
        viewModel::onClear,
        items,
        { item -> navigator(item.id) },
        onShowNavMenu,
        modifier
    )
    var cellularMessage = stringResource(id = R.string.you_are_on_cellular_not_allowed)
    // The dialog is driven by the local flag, and its dismiss handler resets the flag to false.
    ConfirmDialog(cellularMessage,
        showCellularDialog, { showCellularDialog = false })

    // Observes the current lifecycle owner while the screen is shown; removal is left to
    // LifecycleEffect.
    LifecycleEffect { _, _ ->
        lifecycleOwner.lifecycle.currentState
    }
}

@Composable
fun ParkResortsContent(
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onClear: () -> Unit,
    items: List<ParkResortItemModel>,
    onClick: (ParkResortItemModel) -> Unit,
    onShowNavMenu: () -> Unit,
    modifier: Modifier = Modifier
){
    Scaffold(
        topBar = {
            SearchTopAppBar.SearchBar(searchText,
                onQueryChange = onSearchTextChanged,
                onBack = onClear,
                onSearch = onShowNavMenu)
        }
    ) { padding ->
        // An empty list shows a placeholder instead of the resorts
        if (items.isEmpty()) {
            NoMatchesFound()
        } else {
            // The Scaffold's inner padding is applied here so that the first row is not drawn
            // under the top bar.
            ParkResortsList(items, onClick, modifier.padding(padding))
        }
    }
}

@Composable
fun ParkResortsList(
    items: List<ParkResortItemModel>,
    onClick: (ParkResortItemModel) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier
        .fillMaxSize()
        .padding(top = 4.dp)
    ) {
        items(items) { item ->
            ParkResortItem(item, onClick)
        }
    }
}

@Composable
fun ParkResortItem(
    data: ParkResortItemModel,
    onClick: (ParkResortItemModel) -> Unit,
    modifier: Modifier = Modifier
){
    // clickable comes before both padding calls, so the whole padded row reacts to a tap, not just
    // the text inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(data) }
            .padding(horizontal = 24.dp)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = data.name, style = MaterialTheme.typography.bodyLarge)
        // Shows the resource label, a colon, then the run count. For example, a runCount of 12
        // appends ": 12" to the label.
        Text(text = "${stringResource(R.string.no_of_trails)}: ${data.runCount}",
            style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
fun NoMatchesFound(modifier: Modifier = Modifier) {
    // The text is centred horizontally but stays at the top, because Column arranges its children
    // from the top by default.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.no_matches_found))
    }
}
