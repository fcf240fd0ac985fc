/*
 * Quick rides destination; route and pattern are the same string and keep the {tripId}
 * placeholder, and this object does no substitution.
 */
package activityquickrides

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The quick rides of a finished trip ("activity_details_quick_rides_route/{tripId}"). */
object ActivityQuickRidesDestination : NavigationDestination {
    override val route: String = "activity_details_quick_rides_route/{tripId}"
    override val routePattern: String = "activity_details_quick_rides_route/{tripId}"
}
