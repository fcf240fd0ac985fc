/*
 * Builds the history screen. HistoryRoute collects the view model's status and import-result
 * flows, wires callbacks into HistoryScreen, and shows either message in one MessageDialog.
 * HistoryScreen puts a top bar and HistoryContent in a Scaffold. The top bar's import action opens
 * a format dialog, whose two choices set a flag and then start a content picker. The picked Uri
 * goes to the GPX or KML callback according to that flag, so the flag must be written before the
 * picker launches.
 */
package com.quanoria.android.apps.history

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.activities.ActivitiesRoute
import com.quanoria.android.apps.progress.ProgressRoute
import com.quanoria.android.apps.webcam.coredesignsystem.component.MessageDialog
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.apps.webcam.coredesignsystem.component.TabSelector
import com.telvilor.coreui.R
import model.ActivityData
import historydata.HistoryData

@Composable
internal fun HistoryRoute(
    routeKind: RouteNavigationCallback,
    navigator: t_2,
    onShowNavMenu: ActionCallback,
    historyData: HistoryData,
    modifier: Modifier = Modifier,
    viewModel: HistoryViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val statusMessage by viewModel.status.collectAsStateWithLifecycle()
    // The MutableState itself is kept, not only its delegate, so HistoryRouteImportResultEffect
    // can write the same value that status reads and writes.
    val statusDialog = remember { mutableStateOf<String?>(null) }
    var status by statusDialog
    HistoryScreen(
        enabled = viewModel.isImporting,
        data = uiState,
        onGoToDetails = { selection -> routeKind(selection) },
        onGoToPremium = { navigator() },
        onImportGpx = ImportUriHandler(viewModel, 0),
        onImportKml = ImportUriHandler(viewModel, 1),
        onShowNavMenu = onShowNavMenu,
        onShowUser = { historyData() },
        modifier = modifier
    )
    // Shows each new status reported by the view model
    LaunchedEffect(statusMessage) {
        // When the view model's status goes back to null, the dialog closes too.
        status = statusMessage
    }
    // The outcome of an import (the view model's importStatus) is shown in the same dialog.
    HistoryRouteImportResultEffect(viewModel.importStatus.collectAsStateWithLifecycle(), context, statusDialog)
    // The dialog shows exactly while status is non-null; the empty text is passed only while it is
    // hidden.
    MessageDialog(
        status ?: "",
        status != null,
        {
            // Both flows are reset to null because a StateFlow drops a value equal to its current
            // one, so the same message reported again would otherwise never change the
            // LaunchedEffect key or reopen the dialog.
            viewModel.status.value = null
            viewModel.importStatus.value = null
            status = null
        }
    )
}

@Composable
fun HistoryScreen(
    enabled: Boolean,
    data: ActivityData?,
    onGoToDetails: ValueCallback<String>,
    onGoToPremium: ActionCallback,
    onImportGpx: ValueCallback<Uri>,
    onImportKml: ValueCallback<Uri>,
    onShowNavMenu: ActionCallback,
    onShowUser: ActionCallback,
    modifier: Modifier
) {
    // Set by the top bar's import action; it keeps the format dialog open.
    var expanded by remember { mutableStateOf(false) }
    // Chooses whether the picked file is handed to the GPX or the KML import
    var showLegacyMenu by remember { mutableStateOf(true) }
    // GetContent gives null when the user leaves the picker without choosing, and that case is
    // ignored.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            if (showLegacyMenu) onImportGpx(uri) else onImportKml(uri)
        }
    }
    Scaffold(
        topBar = {
            HistoryTopBar(
                data = data,
                onShowUser = onShowUser,
                onShowNavMenu = onShowNavMenu,
                onImport = { expanded = true }
            )
        },
        content = { padding ->
            HistoryContent(
                enabled = enabled,
                onGoToDetails = onGoToDetails,
                onGoToPremium = onGoToPremium,
                modifier = modifier
                    .padding(padding)
            )
        }
    )
    ImportFormatDialog(
        expanded,
        {
            // The flag is written before launch so the result callback reads this choice; true
            // sends the file to onImportGpx.
            showLegacyMenu = true
            expanded = false
            importLauncher.launch("*/*")
        },
        {
            // false sends the picked file to onImportKml.
            showLegacyMenu = false
            expanded = false
            importLauncher.launch("*/*")
        },
        {
            // Dismissing only closes the dialog; the flag keeps its value and no picker starts.
            expanded = false
        }
    )
}

@Composable
fun HistoryContent(
    enabled: Boolean,
    onGoToDetails: ValueCallback<String>,
    onGoToPremium: ActionCallback,
    modifier: Modifier
) {
    // The state object is handed to HistoryIntCallback so it can change the tab; tab 0 is selected
    // first.
    val tabState = remember { mutableIntStateOf(0) }
    var tab by tabState
    Column(modifier = modifier.fillMaxSize()) {
        // Only the selector depends on enabled; the tab content below is drawn either way.
        if (enabled) {
            TabSelector(
                tab,
                listOf(stringResource(R.string.activities), stringResource(R.string.progress)),
                // The tab switches once the interstitial is done or not shown (HistoryIntCallback).
                { selected -> HistoryIntCallback(0, tabState).invoke(selected) },
                Modifier.padding(horizontal = 12.dp).padding(vertical = 6.dp)
            )
        }
        // Tab 0 shows ActivitiesRoute and tab 1 shows ProgressRoute; any other value leaves the
        // column empty.
        when (tab) {
            0 -> {
                ActivitiesRoute(onGoToDetails, onGoToPremium)
            }

            1 -> {
                ProgressRoute()
            }
        }
    }
}
