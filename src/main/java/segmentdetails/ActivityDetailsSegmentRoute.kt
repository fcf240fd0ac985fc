/*
 * route and routePattern hold the same template with two path arguments, tripId first and
 * tripPointId second.
 */
package segmentdetails

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The details of one segment of a finished trip ("activity_details_segment_details_route/{tripId}/{tripPointId}"). */
object ActivityDetailsSegmentRoute : NavigationDestination {
    override val route: String = "activity_details_segment_details_route/{tripId}/{tripPointId}"
    override val routePattern: String = "activity_details_segment_details_route/{tripId}/{tripPointId}"
}
