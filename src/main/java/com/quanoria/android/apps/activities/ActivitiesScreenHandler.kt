/*
 * Helpers for the activities screen. A lifecycle observer logs a screen view on each resume. An
 * export handler logs the chosen format's name and then asks the view model to export the item. A
 * composable draws a trip's image at 64dp.
 */
package com.quanoria.android.apps.activities

import analytics.Analytics
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quanoria.android.apps.uitrip.TripImage
import app.tripdata.DataItemUI
import model.ActivityUiState

internal class ActivitiesScreenHandler(
    private val lifecycleOwner: LifecycleOwner
) : ((LifecycleOwner, Lifecycle.Event) -> Unit)  {

    override fun invoke(viewLifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Logs with the owner given at construction, not the owner passed to invoke.
                Analytics.logScreen("ViewActivities", lifecycleOwner)
            }
            else -> {}
        }
    }
}

internal class HandleExportItem(
    private val viewModel: ActivitiesViewModel
) : ((ExportType, ActivityUiState) -> Unit) {
    override fun invoke(exportType: ExportType, item: ActivityUiState) {
        Analytics.logEvent(
            "ActionExportTrips",
            mapOf("ExportType" to exportType.name)
        )
        viewModel.export(item, exportType)
    }
}

@Composable
internal fun ExportSheetContent(
    dataItemUI: DataItemUI
) {
    TripImage(dataItemUI, Modifier.size(64.dp))
}
