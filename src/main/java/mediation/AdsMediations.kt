/*
 * Holds one process-wide slot for an activity lifecycle callbacks object, and a callbacks class
 * whose hooks all do nothing.
 */
package mediation

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Holds the activity callbacks the ad mediation networks need; set once by TrackerApp.
 */
object AdsMediations {
    /**
     * Starts as null, so every reader must handle the case where nothing has been set.
     */
    var callbacks: AdsActivityCallbacks? = null
}

/**
 * Activity callbacks for the mediation networks. No mediation network SDK is in this build (only
 * the AdMob stand-in, which needs none), so there is nothing to forward.
 */
class AdsActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Every override is empty, so registering these callbacks changes nothing for any activity.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
