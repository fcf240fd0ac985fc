package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import history.HistoryData
import app.sytavia.ui.CadenceAndSpeedUI
import app.sytavia.ui.GridAdvancedUI
import app.sytavia.ui.GridBasicUI
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState

/**
 * Shows the metrics for the chosen display type above the trip controls in one column.
 */
class TripDetailsContent(
    val modifier: Modifier,
    val displayType: TripUIDisplayType,
    val summary: GridAdvancedUI?,
    val simpleInfo: GridBasicUI?,
    val tripState: TripState,
    val cadenceAndSpeed: CadenceAndSpeedUI?,
    val onEdit: () -> Unit,
    val onShare: () -> Unit,
    val onStop: () -> Unit,
    val onRefresh: () -> Unit,
    val onDelete: () -> Unit,
    val mapSettings: HistoryData,
) {


    @Composable
    operator fun invoke() {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // SIMPLE needs simpleInfo and ADVANCED needs summary; when the matching value is
                // null, or for any other display type, no metrics are drawn and only the controls
                // remain.
                when(displayType) {
                    TripUIDisplayType.SIMPLE -> {
                        simpleInfo?.let {
                            // The weight of 1f makes the metrics take all the height the controls
                            // leave free, which pushes the controls to the bottom.
                            TripMetricsGrid(it,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    TripUIDisplayType.ADVANCED -> {
                        summary?.let {
                            TripMetricsPanel(
                                summary = it,
                                cadenceAndSpeed = cadenceAndSpeed,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    else -> {}
                }

                // Always drawn, whatever the display type or data. onBack is null here, so the
                // controls get no back action from this screen.
                TripControls(
                    tripState = tripState,
                    cadenceAndSpeed = cadenceAndSpeed,
                    onEdit = onEdit,
                    onShare = onShare,
                    onStop = onStop,
                    onRefresh = onRefresh,
                    onDelete = onDelete,
                    mapSettings = mapSettings,
                    onBack = null,
                )
            }
        }
    }
}
