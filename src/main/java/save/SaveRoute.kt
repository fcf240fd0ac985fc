/*
 * Both strings are the same literal because the route has no path arguments.
 */
package save

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The save-trip screen's navigation destination ("save_route"). */
object SaveRoute : NavigationDestination {
    override val route: String = "save_route"
    override val routePattern: String = "save_route"
}
