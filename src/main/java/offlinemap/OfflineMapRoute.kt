/*
 * The navigation destination of the offline maps screen. Route and pattern are the same text
 * because the route takes no arguments.
 */
package offlinemap

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The offline maps screen's navigation destination ("offline_map_route"). */
object OfflineMapRoute : NavigationDestination {
    override val route: String = "offline_map_route"
    override val routePattern: String = "offline_map_route"
}
