/*
 * Renders a searchable, paged list of ski resorts whose offline maps can be downloaded, along with
 * a download progress sheet, a cellular-network warning and a premium sheet. SkiResortsRoute
 * collects the view model's flows into Compose state and passes plain values and callbacks down to
 * the stateless SkiResortsScreen. SkiResortsScreen places OfflineMapContent in a Scaffold under a
 * search bar. OfflineMapContent stacks a LoadMoreList of DownloadItemRow entries above an overlay
 * for the selected resort, and shows the progress sheet according to the current DownloadState.
 * The route holds two flags, the cellular warning and the premium sheet; the download action
 * raises them, and only their own dismiss callbacks clear them.
 */
@file:JvmName("SkiResortsScreenKt")

package com.quanoria.android.apps.skiresorts

import model.ActivityData as UserData
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.quanoria.android.apps.uitrip.GoToPremiumSheet
import com.quanoria.android.apps.datamap.offline.DownloadCompletedState
import com.quanoria.android.apps.datamap.offline.DownloadInProgress
import com.quanoria.android.apps.datamap.offline.DownloadState
import com.quanoria.android.apps.map.ProgressOfDownloadingAtMapBSheet
import com.quanoria.android.apps.webcam.coredesignsystem.component.ConfirmDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.ColoredIconButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.SearchTopAppBar
import com.quanoria.android.apps.webcam.coredesignsystem.component.SmallTextSnackBarWarning
import com.telvilor.coreui.R
import effects.LifecycleEffect
import icons.UIIcons
import model.SkiResortPlaceUI
import navigator.UserNavigator
import theme.AccentColor

/**
 * Stateful entry point. It takes the view model from Hilt by default, so a test or preview can
 * pass its own instance. Each flow is collected with collectAsStateWithLifecycle, which pauses
 * collection while the lifecycle is below STARTED.
 */
@Composable
fun SkiResortsRoute(
    onShowNavMenu: () -> Unit,
    userNavigator: UserNavigator?,
    navigation: NavHostController?,
    modifier: Modifier = Modifier,
    viewModel: SkiResortsViewModel = hiltViewModel(),
) {
    // The lifecycle owner is read by LifecycleEffect below, and the context goes to
    // MapDownloadHandler.
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val user by viewModel.accountState.collectAsStateWithLifecycle()
    val isLoading by viewModel.loadingState.collectAsStateWithLifecycle()
    val items by viewModel.items.collectAsStateWithLifecycle()
    val mapData by viewModel.selectedResortState.collectAsStateWithLifecycle()
    val downloadState by viewModel.selectedMapState.collectAsStateWithLifecycle()
    val searchText by viewModel.searchQuery.collectAsStateWithLifecycle()
    // Unlike the values above, this is kept as a State object and not unwrapped with `by`, so the
    // download handler reads the current download mode each time it runs rather than a value
    // captured at composition.
    val allowCellular = viewModel.downloadModeState.collectAsStateWithLifecycle()

    // These flags are plain remember state, so they survive recomposition but reset to false when
    // the route leaves composition. The download action sets them, and the snackbar and sheet
    // below clear them.
    val isCellularError = remember { mutableStateOf(false) }
    val showPremium = remember { mutableStateOf(false) }

    // The safe cast turns any selectedMapState value that is not a DownloadState into null, and
    // OfflineMapContent then hides the progress sheet. The remaining callbacks are view-model
    // method references passed through unchanged.
    SkiResortsScreen(
        user = user,
        searchText = searchText,
        onSearchTextChanged = viewModel::onSearchTextChanged,
        onClear = viewModel::onClear,
        downloadState = downloadState as? DownloadState,
        mapData = mapData,
        isLoading = isLoading,
        items = items,
        onLoadNext = viewModel::loadNext,
        onClick = viewModel::onSelected,
        onDownloadCompleted = viewModel::onCompleted,
        onDownloadCancel = viewModel::onCancel,
        // Without a subscription the tap only raises showPremium (the premium sheet below); with
        // one, MapDownloadHandler logs the download, then starts it or, Wi-Fi only on a cellular
        // network, raises the warning.
        onDownload = ValueForwardingAction(MapDownloadHandler(allowCellular, context, viewModel, isCellularError).let { download -> { item: Any? -> download(item as SkiResortPlaceUI) } }, showPremium, 0)::invoke,
        onShowUser = { userNavigator?.invoke() },
        onShowNavMenu = onShowNavMenu,
        navigation = navigation,
        modifier = modifier,
    )

    // Shown while isCellularError is true. Dismissing it resets the flag, so a later cellular
    // failure can show the warning again.
    SmallTextSnackBarWarning(
        message = stringResource(R.string.you_are_on_cellular_not_allowed),
        isVisible = isCellularError.value,
        onDismiss = { isCellularError.value = false },
    )

    // With a null NavHostController, the premium button does nothing, but the sheet can still be
    // closed through closeBottomSheet.
    GoToPremiumSheet(
        showBottomSheet = showPremium.value,
        onGoToPremium = { navigation?.navigate("premium_route") },
        closeBottomSheet = { showPremium.value = false }
    )

    LifecycleEffect { _, _ ->
        lifecycleOwner.lifecycle.currentState
    }
}

@Composable
fun ActionIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Download button shown on rows whose map is not yet downloaded. Its colours follow the
    // theme's background and onBackground, so it blends with the list.
    ColoredIconButton(
        imageVector = UIIcons.DownloadOffline,
        onClick = onClick,
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground,
    )
}

@Composable
fun ResortIcon(modifier: Modifier = Modifier) {
    // Decorative marker for a downloaded map. It has no content description, and FillBounds
    // stretches the vector to whatever size the caller gives it, here 42.dp square.
    Image(
        imageVector = UIIcons.FinishedDownload,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(AccentColor),
    )
}

@Composable
fun LoadMoreList(itemCount: Int, loadMoreItems: () -> Unit, content: @Composable (Int) -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the scroll position survives recomposition when itemCount grows after a page
    // loads.
    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        modifier = modifier,
    ) {
        // The page request runs during composition. For 20 items, indices 15 to 19 each call
        // loadMoreItems as they are composed, and again on any recomposition. With 5 items or
        // fewer, every index does. onLoadNext must therefore tolerate repeated calls for the same
        // page.
        items(count = itemCount) { index ->
            content(index)

            // Requests the next page once one of the last items is shown
            if (index >= itemCount - 5) {
                loadMoreItems()
            }
        }
    }
}

@Composable
fun DownloadItemRow(
    item: SkiResortPlaceUI,
    isDownloading: Boolean,
    onDownload: (SkiResortPlaceUI) -> Unit,
    onClick: (SkiResortPlaceUI) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rows for the resort currently selected as the download target get a faint accent tint at 15%
    // alpha; all others stay transparent.
    val containerColor = if (isDownloading)
        AccentColor.copy(alpha = 0.15f)
    else
        Color.Transparent
    // The background is applied before clickable and padding, so both the tint and the tap area
    // cover the full padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(containerColor)
            .clickable { onClick(item) }
            .padding(horizontal = 24.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = item.place.name,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        // A downloaded map shows a static icon instead of the button, so onDownload cannot be
        // triggered again from that row.
        if (item.isDownloaded) {
            ResortIcon(modifier = Modifier.size(42.dp))
        } else {
            ActionIconButton(
                modifier = Modifier.size(42.dp),
                onClick = {
                    onDownload(item)
                }
            )
        }

    }
}

/**
 * Lays out the list and the selected-resort overlay one above the other, then adds the progress
 * sheet and confirm dialog on top.
 */
@Composable
fun OfflineMapContent(
    downloadState: DownloadState?,
    mapData: SkiResortPlaceUI?,
    items: List<SkiResortPlaceUI>,
    isLoading: Boolean,
    onLoadNext: () -> Unit,
    onClick: (SkiResortPlaceUI) -> Unit,
    onDownload: (SkiResortPlaceUI) -> Unit,
    onDownloadCompleted: () -> Unit,
    onDownloadCancel: () -> Unit,
    navigation: NavHostController?,
    modifier: Modifier = Modifier,
) {
    val allowUsingCellular = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier.weight(0.5f)
        ) {
            // isDownloading compares each item to mapData with ==, so the highlight follows
            // whatever equality SkiResortPlaceUI defines. When mapData is null, no row matches.
            LoadMoreList(
                itemCount = items.size,
                loadMoreItems = onLoadNext,
                content = { index ->
                    DownloadItemRow(
                        item = items[index],
                        isDownloading = items[index] == mapData,
                        onDownload = onDownload,
                        onClick = onClick
                    )
                },
                modifier = Modifier.weight(1f)
            )
            // The spinner sits under the list inside the same weighted column, so it takes space
            // from the list rather than overlapping it.
            if (isLoading) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    LoadingIndicator(Modifier)
                }
            }
        }
        // The selected resort's map with a download button; the overlay's flag is read by no
        // dialog here (the first commit's ConfirmationDialogScreen exists nowhere).
        AnimatedVisibility(mapData !== null,
            modifier = Modifier.weight(0.5f),
            content = DownloadOverlay(mapData, items, onDownload, remember { mutableStateOf(false) }))
    }

    // The sheet stays visible for active and failed downloads; only an active download reports its own progress
    val isSheetVisible = downloadState is DownloadInProgress || downloadState is DownloadCompletedState
    // Only DownloadInProgress carries a progress value; every other state falls back to 1f. For
    // example, DownloadCompletedState shows a full bar, while null falls back to 1f but the sheet
    // stays hidden.
    val progress = (downloadState as? DownloadInProgress)?.progress ?: 1f

    // The sheet's completed and cancel actions go straight to the view model's onCompleted and
    // onCancel, passed down from the route.
    ProgressOfDownloadingAtMapBSheet(
        isVisible = isSheetVisible,
        progress = progress,
        onCompleted = onDownloadCompleted,
        onCancel = onDownloadCancel,
    )

    ConfirmDialog(
        text = stringResource(R.string.you_are_on_cellular_not_allowed),
        show = allowUsingCellular.value,
        onConfirm = { allowUsingCellular.value = !allowUsingCellular.value },
    )
}

/**
 * Stateless layout. The search bar's back action clears the query through onClear, and its search
 * action opens the navigation menu.
 */
@Composable
fun SkiResortsScreen(
    user: UserData?,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
    onClear: () -> Unit,
    downloadState: DownloadState?,
    mapData: SkiResortPlaceUI?,
    isLoading: Boolean,
    items: List<SkiResortPlaceUI>,
    onLoadNext: () -> Unit,
    onClick: (SkiResortPlaceUI) -> Unit,
    onDownload: (SkiResortPlaceUI) -> Unit,
    onShowNavMenu: () -> Unit,
    onShowUser: () -> Unit,
    onDownloadCompleted: () -> Unit,
    onDownloadCancel: () -> Unit,
    navigation: NavHostController?,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's padding is added to the caller's modifier, so the content starts below the
    // top bar.
    Scaffold(
        topBar = {
            SearchTopAppBar.SearchBar(
                searchText = searchText,
                onQueryChange = onSearchTextChanged,
                onBack = onClear,
                onSearch = onShowNavMenu,
            )
        },
    ) { paddingValues ->
        OfflineMapContent(
            downloadState = downloadState,
            mapData = mapData,
            items = items,
            isLoading = isLoading,
            onLoadNext = onLoadNext,
            onClick = onClick,
            onDownload = onDownload,
            onDownloadCompleted = onDownloadCompleted,
            onDownloadCancel = onDownloadCancel,
            navigation = navigation,
            modifier = modifier.padding(paddingValues),
        )
    }
}
