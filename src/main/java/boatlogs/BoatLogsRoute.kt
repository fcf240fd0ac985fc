package boatlogs

/** The boat log destinations: the list of a trip's logs, and one log. */
enum class BoatLogsRoute {
    LIST,
    DETAILS;

    companion object {
        /** The route of one boat log ("boat_log_route/logId={logId}&isOngoing=...&isOn={isOn}"). */
        @JvmStatic
        fun buildRoute(logId: String, isOngoing: Boolean, tripId: String, equipmentType: String, isOn: Boolean): String =
            "boat_log_route/logId=$logId&isOngoing=$isOngoing&tripId=$tripId&equipmentType=$equipmentType&isOn=$isOn"
    }
}
