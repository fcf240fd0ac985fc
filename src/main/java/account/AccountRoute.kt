/*
 * Account destination with no path arguments, so its route and route pattern are the same plain
 * string.
 */
package account

import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The account screen's navigation destination ("account_route"). */
object AccountRoute : NavigationDestination {
    override val route: String = "account_route"
    override val routePattern: String = "account_route"
}
