/*
 * Runs one of 29 small actions, indexed 0 to 28, on a shared state holder, selected by caseIndex.
 * Most set the value to true or false, and eight of them flip a Boolean. Index 6 shows an ad and
 * passes index 4 as its completion, and index 1 returns a filtered list instead of Unit.
 */
package app.ui.composables

import analytics.AnalyticsTracker
import androidx.compose.runtime.Y_2
import callbacks.ActionCallback
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import app.callbacks.NavEntry
import tracking.AnalyticsLogger

/**
 * ScreenContentLambda branch 0 creates this with index 0 as the action behind its premium screen.
 */
class StateToggleAction(@JvmField val caseIndex: Int, @JvmField val state: Y_2<Any?>) : () -> Any? {
    /**
     * Every index from 0 to 28 has its own branch; any other index falls to the last branch.
     */
    override fun invoke(): Any? =
    when (caseIndex) {
        0 -> {
            // The event is logged before the value becomes true.
            AnalyticsLogger.logEvent(AnalyticsTracker.current, "TrackerAndroid_Premium_ShowSubscriptions")
            state.value = true
            Unit
        }
        16 -> {
            state.value = false
            Unit
        }
        21 -> {
            state.value = false
            Unit
        }
        17 -> {
            state.value = false
            Unit
        }
        18 -> {
            state.value = false
            Unit
        }
        15 -> {
            state.value = true
            Unit
        }
        14 -> {
            state.value = false
            Unit
        }
        22 -> {
            state.value = false
            Unit
        }
        23 -> {
            state.value = false
            Unit
        }
        6 -> {
            // Shows an ad and sets the state once it is done
            requireNotNull(AdvertHelper.adsManager).showAd(null, null, StateToggleAction(4, state))
            Unit
        }
        4 -> {
            state.value = true
            Unit
        }
        5 -> {
            state.value = false
            Unit
        }
        19 -> {
            state.value = false
            Unit
        }
        20 -> {
            state.value = false
            Unit
        }
        1 -> {
            // Keeps only the back stack entries of composable destinations
            val entries = state.value as List<*>
            val composableEntries = ArrayList<Any?>()
            for (entry in entries) {
                if ((entry as NavEntry).destination.navigatorName == "composable") {
                    composableEntries.add(entry)
                }
            }
            composableEntries
        }
        7 -> {
            // The flip throws if the value is null or not a Boolean. Cases 2 and 8–13 behave the
            // same way.
            state.value = !(state.value as Boolean)
            Unit
        }
        8 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        9 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        10 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        11 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        12 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        13 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        2 -> {
            state.value = !(state.value as Boolean)
            Unit
        }
        3 -> {
            state.value = false
            Unit
        }
        24 -> {
            state.value = false
            Unit
        }
        25 -> {
            state.value = false
            Unit
        }
        26 -> {
            state.value = false
            Unit
        }
        27 -> {
            state.value = false
            Unit
        }
        28 -> {
            state.value = false
            Unit
        }
        else -> {
            // Reached only for negative indexes or indexes above 28.
            state.value = null
            Unit
        }
    }
}
