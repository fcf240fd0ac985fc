/*
 * Map destination; as with the other trip screens, route and pattern both carry the literal
 * {tripId} placeholder.
 */
package activitymap

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The map of a finished trip ("activity_details_map_route/{tripId}"). */
object ActivityMapDestination : NavigationDestination {
    override val route: String = "activity_details_map_route/{tripId}"
    override val routePattern: String = "activity_details_map_route/{tripId}"
}
