/*
 * Maps an interval index and a distance unit to a string resource, then renders it as centred,
 * full-width body text in a button row. The class only holds the two inputs. Its invoke builds the
 * composable lambda, so a caller writes DistanceIntervalLabel(unit, option)() as button content.
 */
package com.quanoria.android.apps.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.telvilor.coreui.R

// Text button content that renders a distance interval label for the current unit;
// option selects the interval, anything past the listed ones shows the largest one
class DistanceIntervalLabel(val distanceUnit: Unit, val option: Int) {
    /**
     * The lookup runs each time the returned lambda composes and reads the distanceUnit and option
     * held by this instance.
     */
    operator fun invoke(): @Composable RowScope.() -> kotlin.Unit = {
        val labelRes = when (option) {
            // Each index pairs a metric step with an imperial step of similar size, so option 2
            // gives 500 m or 1500 ft. The inner whens have no else, so adding a Unit entry fails
            // to compile until every branch handles it.
            0 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_100_m
                Unit.IMPERIAL -> R.string.every_300_ft
            }
            1 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_200_m
                Unit.IMPERIAL -> R.string.every_600_ft
            }
            2 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_500_m
                Unit.IMPERIAL -> R.string.every_1500_ft
            }
            3 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_1_km
                Unit.IMPERIAL -> R.string.every_3000_ft
            }
            // From option 4 onward the imperial labels switch from feet to miles.
            4 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_2_km
                Unit.IMPERIAL -> R.string.every_1_mile
            }
            5 -> when (distanceUnit) {
                Unit.METRIC -> R.string.every_5_km
                Unit.IMPERIAL -> R.string.every_2_miles
            }
            else -> when (distanceUnit) {
                // Reached for 6 and above and also for any negative option, so -1 shows 10 km or 5
                // miles.
                Unit.METRIC -> R.string.every_10_km
                Unit.IMPERIAL -> R.string.every_5_miles
            }
        }
        Text(
            stringResource(labelRes),
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
