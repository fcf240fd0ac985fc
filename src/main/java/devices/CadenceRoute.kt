/*
 * Names the two sensor screens as navigation destinations; for both, route and routePattern are
 * the same literal, with no argument placeholders.
 */
package devices

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The sensor destinations: cadence and speed ("cadence_and_speed_route"), additional devices. */
enum class CadenceRoute(override val route: String, override val routePattern: String) : NavigationDestination {
    CADENCE_AND_SPEED("cadence_and_speed_route", "cadence_and_speed_route"),
    ADDITIONAL_DEVICES("additional_devices_route", "additional_devices_route"),
}
