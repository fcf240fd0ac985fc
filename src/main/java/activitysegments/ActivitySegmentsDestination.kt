/*
 * Segments destination; its route and pattern both hold the template with the {tripId}
 * placeholder, left unsubstituted by this object.
 */
package activitysegments

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The segments of a finished trip ("activity_details_segments_route/{tripId}"). */
object ActivitySegmentsDestination : NavigationDestination {
    override val route: String = "activity_details_segments_route/{tripId}"
    override val routePattern: String = "activity_details_segments_route/{tripId}"
}
