/*
 * Sets an activity's requested orientation each time its lifecycle reaches ON_RESUME, using the
 * mode given at construction: 0 locks it to portrait, and any other value sets it unspecified so
 * the system chooses. All other lifecycle events are ignored, and nothing is kept between calls.
 */
package app.format

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OrientationLocker(private val activity: Activity, private val orientationMode: Int) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (orientationMode) {
            0 -> {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else -> {}
                }
            }
            1 -> {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else -> {}
                }
            }
            else -> {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else -> {}
                }
            }
        }
    }
}
