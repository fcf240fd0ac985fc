/*
 * Builds the map's download button together with the progress dialog, premium sheet and cellular
 * tooltip that a download can lead to. A tap runs an action object that gets the bounding box from
 * the caller and is handed two local flags; those flags show the premium sheet or the tooltip
 * until it is dismissed. The view model's download state drives the dialog, which is shown while a
 * download runs or once it has finished, and whose buttons call back into the view model.
 */
package com.quanoria.android.apps.map

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import colors.AppColors
import com.quanoria.android.apps.datamap.offline.DownloadCompletedState
import com.quanoria.android.apps.datamap.offline.DownloadInProgress
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.uitrip.GoToPremiumSheet
import com.quanoria.android.apps.webcam.coredesignsystem.component.InformationTooltipText
import com.quanoria.android.apps.webcam.coredesignsystem.component.SingleInteractionActionContent
import com.telvilor.coreui.R
import icons.AppIcons

import org.osmdroid.util.BoundingBox

@Composable
fun showDownloadDialog(
    visible: Boolean,
    progress: Float,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {
    // Nothing is composed while hidden, so the dialog goes away as soon as the state returns to
    // null.
    if (!visible) return
    // Outside taps and back presses do nothing, so the dialog closes only through its button,
    // which switches from cancel to OK when progress is exactly 1.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            if (progress == 1f) {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(android.R.string.ok))
                }
            } else {
                TextButton(onClick = onCancel) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            }
        },
        title = { Text(text = stringResource(R.string.map_download_title)) },
        text = { DownloadProgressContent(progress) }
    )
}

@Composable
fun MapDownloadContent(
    box: BoundingBox?,
    onGoToPremium: () -> Unit,
    mapDownloadMode: MapDownloadMode,
    modifier: Modifier = Modifier,
    name: String? = null,
    tripId: String? = null,
    skiResortId: Long? = null,
    getBoundingBox: () -> BoundingBox?,
        viewModel: MapDownloadViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val downloadState by viewModel.downloadState.collectAsStateWithLifecycle()
    // Each flag survives recomposition and is cleared only by the sheet's or tooltip's own dismiss
    // callback.
    val notAllowGoToPremium = remember { mutableStateOf(false) }
    val notAllowDownloadCellular = remember { mutableStateOf(false) }
    // A tap shows the interstitial first (kind 1), then runs the download rules (kind 0).
    val onDownload = remember(mapDownloadMode, getBoundingBox, viewModel, name, tripId, skiResortId) {
        // The remember keys rebuild the action whenever the mode, the box callback, the view model
        // or any record field changes, so a tap never uses stale values.
        MapDownloadAction(mapDownloadMode, context, getBoundingBox, notAllowGoToPremium, notAllowDownloadCellular, viewModel, name, tripId, skiResortId, 1)
    }
    SingleInteractionActionContent(
        AppIcons.Download,
        {
            onDownload()
        },
        modifier
            .size(42.dp),
        buttonColor = AppColors.Accent,
        iconColor = Color.Black
    )

    // Any other state, such as null after a cancel, a failure or a dismiss, hides the dialog.
    val showDialog =
        downloadState is DownloadInProgress || downloadState is DownloadCompletedState
    // Completed gives 1f and a running download gives its own fraction; the final 1f is reached
    // only for states of neither type, when the dialog is hidden anyway.
    val progress =
        if (downloadState is DownloadCompletedState) 1f
        else (downloadState as? DownloadInProgress)?.progress ?: 1f

    // OK saves the finished area (kind 0, onCompleted); cancel stops the download (kind 1, onCancel).
    val onDismissCallback = remember(viewModel) { MapBoundingBoxAction(viewModel, 0) }
    // Keyed on the view model alone, both callbacks keep the same instance across recompositions.
    val onCancelCallback = remember(viewModel) { MapBoundingBoxAction(viewModel, 1) }

    showDownloadDialog(
        visible = showDialog,
        progress = progress,
        onDismiss = { onDismissCallback() },
        onCancel = { onCancelCallback() }
    )

    // The sheet stays open while its flag is set, and closing it resets the flag so a later tap
    // can show it again.
    GoToPremiumSheet(
        showBottomSheet = notAllowGoToPremium.value,
        onGoToPremium = onGoToPremium,
        closeBottomSheet = { notAllowGoToPremium.value = false }
    )

    // The tooltip is tied to the cellular flag in the same way, and dismissing it clears that
    // flag.
    InformationTooltipText(
        informationText = stringResource(R.string.you_are_on_cellular_not_allowed),
        shouldShowTooltip = notAllowDownloadCellular.value,
        onDismissTooltip = { notAllowDownloadCellular.value = false },
    )
}
