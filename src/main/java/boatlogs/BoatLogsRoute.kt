/*
 * Navigation destinations for boat logs. Each entry pairs a route string with its placeholder
 * pattern, and buildRoute fills in the values of the detail route.
 */
package boatlogs

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The boat log destinations: the list of a trip's logs, and one log. */
enum class BoatLogsRoute(override val route: String, override val routePattern: String) : NavigationDestination {
    LIST("boat_logs_list_route/tripId=-", "boat_logs_list_route/tripId={tripId}"),
    /**
     * In the detail pattern the isOngoing argument is named logIsOngoingId, so it must be read
     * under that key. buildRoute writes only the value after isOngoing=.
     */
    DETAILS(
        "boat_log_route/logId=-&isOngoing=true&tripId=-&equipmentType=-&isOn=false",
        "boat_log_route/logId={logId}&isOngoing={logIsOngoingId}&tripId={tripId}&equipmentType={equipmentType}&isOn={isOn}",
    );

    /**
     * Values are inserted as given, without encoding. For example, buildRoute("7", false, "3",
     * "anchor", true) gives
     * boat_log_route/logId=7&isOngoing=false&tripId=3&equipmentType=anchor&isOn=true.
     */
    companion object {
        /** The route of one boat log ("boat_log_route/logId={logId}&isOngoing=...&isOn={isOn}"). */
        @JvmStatic
        fun buildRoute(logId: String, isOngoing: Boolean, tripId: String, equipmentType: String, isOn: Boolean): String =
            "boat_log_route/logId=$logId&isOngoing=$isOngoing&tripId=$tripId&equipmentType=$equipmentType&isOn=$isOn"
    }
}
