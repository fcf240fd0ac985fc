/*
 * A destination without arguments, so its route and its route pattern are the same string.
 */
package sytavia

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The ongoing trip screen ("ongoing_trip_route"). */
object SytaViaDestination : NavigationDestination {
    override val route: String = "ongoing_trip_route"
    override val routePattern: String = "ongoing_trip_route"
}
