/*
 * Lays out a trip's details as a column: one metrics block chosen by the display type, then the
 * trip controls. The class holds every input, and invoking it draws the layout. The top-level
 * function of the same name builds one from its own parameter names and invokes it at once.
 * Extension properties on GridItemSize give the value and unit text styles for each metric size.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.HistoryData
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.quanoria.android.apps.sytavia.model.GridItemSize
import app.sytavia.ui.CadenceAndSpeedUI
import app.sytavia.ui.GridAdvancedUI
import app.sytavia.ui.GridBasicUI
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState

/**
 * The callbacks are passed on by position, so onEdit, onShare, onStop, onRefresh and onDelete
 * reach TripControls as onPause, onResume, onSave, onDiscard and onMap. The wrapper below fills
 * them in that same order, so each keeps its name end to end.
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
                // SIMPLE with no basic data, ADVANCED with no summary, and any other display type
                // draw no metrics, leaving the controls alone at the top of the column.
                when(displayType) {
                    TripUIDisplayType.SIMPLE -> {
                        simpleInfo?.let {
                            // weight(1f) gives the metrics all the height left after the controls
                            // are measured, which pushes the controls to the column's bottom.
                            TripMetricsGrid(it,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    TripUIDisplayType.ADVANCED -> {
                        summary?.let {
                            TripMetricsPanel(
                                data = it,
                                cadenceAAndSpeed = cadenceAndSpeed,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    else -> {}
                }

                // Always drawn, whatever the display type or data.
                TripControls(
                    state = tripState,
                    cadenceAAndSpeed = cadenceAndSpeed,
                    onPause = onEdit,
                    onResume = onShare,
                    onSave = onStop,
                    onDiscard = onRefresh,
                    onMap = onDelete,
                    historyData = mapSettings,
                )
            }
        }
    }
}

/** TripDetailsContent under the names TripScreenContent passes its arguments by. */
@Composable
fun TripDetailsContent(
    historyData: HistoryData,
    modifier: Modifier,
    gridType: TripUIDisplayType,
    gridAdvanceds: GridAdvancedUI?,
    gridBasics: GridBasicUI?,
    tripState: TripState,
    cadenceAAndSpeed: CadenceAndSpeedUI?,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onMap: () -> Unit,
) = TripDetailsContent(
    modifier, gridType, gridAdvanceds, gridBasics, tripState, cadenceAAndSpeed, onPause, onResume, onSave, onDiscard, onMap, historyData,
)()

/** The value's font size of a metric of this size. */
val GridItemSize.valueFontSize: TextUnit
    get() = when (this) {
        // The when has no else branch, so a new GridItemSize entry will not compile until it gets
        // a size here. valueFontWeight's >= compares by the enum's declaration order, not by these
        // sizes.
        GridItemSize.SMALL -> 20.sp
        GridItemSize.MEDIUM -> 28.sp
        GridItemSize.LARGE -> 44.sp
        GridItemSize.HUGE -> 72.sp
    }

/** The value's weight: bold from LARGE on. */
val GridItemSize.valueFontWeight: FontWeight
    get() = if (this >= GridItemSize.LARGE) FontWeight.Bold else FontWeight.SemiBold

/** The unit's weight. */
val GridItemSize.unitFontWeight: FontWeight
    get() = FontWeight.Normal
