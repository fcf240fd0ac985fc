/*
 * Turns lifecycle events into analytics screen views when used as a lifecycle callback: only
 * ON_RESUME is acted on, mapping screenIndex to a fixed screen name and logging it, so each resume
 * logs again.
 */
package app.compose.wrappers

import analytics.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.BiValueCallback
import com.quanoria.android.barometer.paddlespots.PaddleSpotsViewModel

/**
 * Reports a screen view each time [owner] resumes; [screenIndex] selects the reported screen name.
 */
class ScreenViewObserver(
    val owner: LifecycleOwner,
    val screenIndex: Int,
) : (LifecycleOwner, Lifecycle.Event) -> Any {

    /**
     * The viewModel argument is unused; index 11 falls through to the else branch, so this screen
     * reports "ViewSkiResorts".
     */
    constructor(viewModel: PaddleSpotsViewModel, owner: LifecycleOwner) : this(owner, 11)

    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event): Any {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Indexes 0 to 9 have their own names; any other value, negative ones included,
                // reports "ViewSkiResorts".
                val screenName = when (screenIndex) {
                    0 -> "ViewWebPanel"
                    1 -> "ViewActivityDetailsCharts"
                    2 -> "ViewActivityDetailsMap"
                    3 -> "ViewActivityDetailsQuickRides"
                    4 -> "ViewActivityDetailsSegmentDetails"
                    5 -> "ViewActivityDetailsSegments"
                    6 -> "ViewCamera"
                    7 -> "ViewIntro"
                    8 -> "ViewOfflineMaps"
                    9 -> "ViewProgress"
                    else -> "ViewSkiResorts"
                }
                // Logs against the constructor's owner, not the event's source.
                Analytics.tracker.logScreenView(screenName, owner)
            }

            else -> {}
        }
        // Returns Unit only because the implemented function type declares Any.
        return Unit
    }
}
