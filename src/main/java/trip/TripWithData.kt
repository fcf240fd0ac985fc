package trip

data class TripWithData(
        val trip: Trip,
        var tripPoints: List<*>,
        var quickRides: List<*>,
        var waypoints: List<*>,
        val segments: List<*>,
        var boatLogs: List<*>
) {

    companion object {
        /**
         * One shared instance, created once with the class and reused by every caller.
         */
        val DEFAULT = TripWithDataDefaults()
    }
}
