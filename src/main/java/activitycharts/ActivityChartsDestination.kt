/*
 * Charts destination: route and pattern are the same template, {tripId} included, and nothing here
 * fills in a real trip id.
 */
package activitycharts

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The charts of a finished trip ("activity_details_charts_route/{tripId}"). */
object ActivityChartsDestination : NavigationDestination {
    override val route: String = "activity_details_charts_route/{tripId}"
    override val routePattern: String = "activity_details_charts_route/{tripId}"
}
