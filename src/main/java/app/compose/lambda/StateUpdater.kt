/*
 * Passes one callback value to a shared state holder, with [index] choosing how the value is cast
 * and what is written to state.value. Indexes 0, 1, 2 and 5 copy a PackedSize into a new
 * PackedSize. Index 3 logs an analytics event before storing a YearMonth, and 4 prints and stores
 * a ChartEntry. Index 7 stores whether a FocusState is focused, and 6, 8 and any other index store
 * a String. Each cast is unchecked, so a value of the wrong type throws ClassCastException.
 */
package app.compose.lambda

import androidx.compose.runtime.Y_2
import androidx.compose.ui.focus.FocusState
import app.analytics.AnalyticsTracker
import app.chart.ChartEntry
import app.density.PackedSize
import app.logging.AnalyticsLogger
import java.time.YearMonth

/**
 * In this document, showPremiumCard builds one with index 0 and unlockFeaturePanel one with index
 * 1, each bound to its own size state.
 */
class StateUpdater(
    @JvmField val index: Int,
    @JvmField val state: Y_2<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                state.value = PackedSize((value as PackedSize).packedValue)
            }

            1 -> {
                state.value = PackedSize((value as PackedSize).packedValue)
            }

            2 -> {
                val resolveDynamicPadding = (value as PackedSize).packedValue
                state.value = PackedSize(resolveDynamicPadding)
            }

            3 -> {
                val selectedMonth = value as YearMonth
                // The event is logged before the state changes, so it fires even when the same
                // month is set again.
                AnalyticsLogger.logEvent(AnalyticsTracker.current, "ActionProgressCalendarScroll")
                state.value = selectedMonth
            }

            4 -> {
                val entry = value as ChartEntry
                println("================== onSelectedEntry ${entry}")
                state.value = entry
            }

            5 -> {
                val resolveDynamicPadding = (value as PackedSize).packedValue
                state.value = PackedSize(resolveDynamicPadding)
            }

            6 -> {
                val newTitle = value as String
                state.value = newTitle
            }

            7 -> {
                val focusState = value as FocusState
                state.value = focusState.isFocused
            }

            8 -> {
                val text = value as String
                state.value = text
            }

            else -> {
                state.value = value as String
            }
        }
    }

}
