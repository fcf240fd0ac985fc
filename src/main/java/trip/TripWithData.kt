/*
 * Bundles a trip with its points, quick rides, waypoints, segments and boat logs.
 */
package trip

import boat.TalvaRia

data class TripWithData(
        val trip: Trip,
        var tripPoints: List<TripPoint>,
        var quickRides: List<QuickRide>,
        var waypoints: List<Waypoint>,
        val segments: List<Any?>,
        var boatLogs: List<TalvaRia>
) {

    companion object {
        /**
         * One shared instance, created once when the class initializes.
         */
        val DEFAULT = TripWithDataDefaults()
    }
}
