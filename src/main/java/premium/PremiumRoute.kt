/*
 * route and routePattern are the same literal, since the route carries no path arguments.
 */
package premium

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The premium screen's navigation destination ("premium_route"). */
object PremiumRoute : NavigationDestination {
    override val route: String = "premium_route"
    override val routePattern: String = "premium_route"
}
