/*
 * Passes a chosen Uri to HistoryViewModel.import after logging an analytics event, with mode
 * choosing the format.
 */
package com.quanoria.android.apps.history

import analytics.Analytics
import analytics.AnalyticsTracker
import android.net.Uri

class ImportUriHandler(
    private val viewModel: HistoryViewModel,
    private val mode: Int,
) : (Uri) -> Unit {
    override fun invoke(p1: Uri) {
        // Mode 0 logs the GPX action and passes false; any other mode logs the KML action and
        // passes true.
        when (mode) {
            0 -> {
                Analytics.logEvent(AnalyticsTracker.DEFAULT, "ActionImportGpx")
                viewModel.import(p1, false)
            }
            else -> {
                Analytics.logEvent(AnalyticsTracker.DEFAULT, "ActionImportKml")
                viewModel.import(p1, true)
            }
        }
    }
}
