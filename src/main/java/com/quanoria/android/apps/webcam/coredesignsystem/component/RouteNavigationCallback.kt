/*
 * Turns one navigation argument into a destination and a route string and hands both to navigate.
 * routeType, fixed at construction, chooses the destination and how p1 is cast and formatted. The
 * two boat log branches build their route through BoatLogsRoute.buildRoute, and routeType 0
 * forwards a Uri with true.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import activitycharts.ActivityChartsDestination
import activitydetails.ActivityDetailsDestination
import activitymap.ActivityMapDestination
import activityquickrides.ActivityQuickRidesDestination
import activitysegments.ActivitySegmentsDestination
import android.net.Uri
import boat.Equipment
import boatlogs.BoatLogsRoute
import camera.CameraDestination
import parkresort.ParkResortDetailsDestination
import java.util.UUID

class RouteNavigationCallback(
    private val routeType: Int,
    private val navigate: (Any?, Any?) -> Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its route expects. A wrong type, or null outside the Uri
     * branch, makes the cast throw before navigate is called.
     */
    override fun invoke(p1: Any?): Any? {
        when (routeType) {
            // The UUID is passed as the first route argument, with "-" for the third and fourth
            // arguments and false for the last.
            9 -> {
                navigate.invoke(
                    BoatLogsRoute.DETAILS,
                    BoatLogsRoute.buildRoute(
                        (p1 as UUID).toString(),
                        true,
                        "-",
                        "-",
                        false,
                    ),
                )
            }
            // The equipment id goes in the fourth argument. The last argument is true only when
            // isActive() returns false, so an inactive item passes true.
            7 -> {
                navigate.invoke(
                    BoatLogsRoute.DETAILS,
                    BoatLogsRoute.buildRoute(
                        "-",
                        true,
                        "-",
                        (p1 as Equipment).id,
                        !(p1 as Equipment).isActive(),
                    ),
                )
            }
            // Uri.encode percent-escapes the string so reserved characters cannot split the route;
            // for example, "a b/c" becomes "camera_route/a%20b%2Fc".
            8, 6 -> {
                navigate.invoke(
                    CameraDestination,
                    "camera_route/" + Uri.encode(p1 as String),
                )
            }
            // A null Uri makes no call at all; any other value is forwarded with true.
            0 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    navigate.invoke(uri, true)
                }
            }
            1 -> {
                navigate.invoke(
                    ParkResortDetailsDestination,
                    "park_resort_details_route/" + (p1 as Long),
                )
            }
            5 -> {
                navigate.invoke(
                    ActivityMapDestination,
                    "activity_details_map_route/" + (p1 as UUID).toString(),
                )
            }
            2 -> {
                navigate.invoke(
                    ActivityChartsDestination,
                    "activity_details_charts_route/" + (p1 as UUID).toString(),
                )
            }
            3 -> {
                navigate.invoke(
                    ActivitySegmentsDestination,
                    "activity_details_segments_route/" + (p1 as UUID).toString(),
                )
            }
            4 -> {
                navigate.invoke(
                    ActivityQuickRidesDestination,
                    "activity_details_quick_rides_route/" + (p1 as UUID).toString(),
                )
            }
            else -> {
                // Every unlisted routeType, including 10 or negative values, lands here. The
                // string is appended without encoding, unlike in the camera branch.
                navigate.invoke(
                    ActivityDetailsDestination,
                    "activity_details_route/" + (p1 as String),
                )
            }
        }
        return Unit
    }
}
