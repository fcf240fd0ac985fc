/*
 * Details destination; route and pattern hold one identical template, so the {tripId} placeholder
 * stays unfilled here.
 */
package activitydetails

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** A finished trip's details screen ("activity_details_route/{tripId}"). */
object ActivityDetailsDestination : NavigationDestination {
    override val route: String = "activity_details_route/{tripId}"
    override val routePattern: String = "activity_details_route/{tripId}"
}
