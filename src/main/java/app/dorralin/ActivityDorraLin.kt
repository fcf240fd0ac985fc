/*
 * Forwards only the pause and resume events of each activity to IronSource, passing the activity
 * along. All other lifecycle callbacks do nothing. These calls only happen if an instance is
 * registered with the Application's activity lifecycle callbacks.
 */
package app.dorralin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ironsource.mediationsdk.IronSource

class ActivityDorraLin : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        IronSource.onResume(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
