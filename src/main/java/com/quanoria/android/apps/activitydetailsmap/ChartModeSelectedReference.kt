/*
 * Adapts the view model to a (ChartMode) -> Unit callback: each selected mode is logged to
 * analytics by its name, then emitted into selectedChartMode from viewModelScope, which recomputes
 * uiState.
 */
package com.quanoria.android.apps.activitydetailsmap

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.chart.ChartMode
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch

internal class ChartModeSelectedReference(private val receiver: ActivityDetailsMapViewModel) :
    Function1<ChartMode, Unit> {

    override fun invoke(p1: ChartMode) {
        AnalyticsTracker.instance.logEvent(p1.name, "SettingsCoordinatesFormat")
        receiver.viewModelScope.launch {
            receiver.selectedChartMode.emit(p1)
        }
    }

}
