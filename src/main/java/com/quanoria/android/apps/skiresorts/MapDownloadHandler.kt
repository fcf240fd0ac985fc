/*
 * Returns the callback that starts a resort's map download. Each call logs an analytics event,
 * then either shows a cellular warning or asks the view model to download. The download mode and
 * the connection type are read on each call, not when the callback is built.
 */
package com.quanoria.android.apps.skiresorts

import analytics.AnalyticsLogger
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.app.corecommontracker.extension.ConnectionType
import com.quanoria.android.apps.skiresorts.model.SkiResortPlaceUI
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import connectivity.connectionType
import tracking.AnalyticsTracker

fun MapDownloadHandler(
    downloadModeState: State<MapDownloadMode>,
    context: Context,
    viewModel: SkiResortsViewModel,
    showCellularWarning: MutableState<Boolean>
): (SkiResortPlaceUI) -> Unit = { resort ->
    AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionDownloadSkiResort")
    // Downloads limited to Wi-Fi ask for confirmation on a cellular connection.
    if (downloadModeState.value == MapDownloadMode.WIFI_ONLY && connectionType(context) == ConnectionType.CELLULAR) {
        showCellularWarning.value = true
    } else {
        viewModel.onDownload(resort)
    }
}
