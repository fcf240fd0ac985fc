/*
 * route and routePattern hold the same template, whose single {id} segment is the navigation path
 * argument.
 */
package parkresort

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** A park resort's trails ("park_resort_details_route/{id}"). */
object ParkResortDetailsDestination : NavigationDestination {
    override val route: String = "park_resort_details_route/{id}"
    override val routePattern: String = "park_resort_details_route/{id}"
}
