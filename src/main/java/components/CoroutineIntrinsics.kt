/*
 * Installs the navigation host and fills it from UiTripLambda, which builds the destinations into
 * the graph builder. The object holds no state; the nav controller and every callback belong to
 * the caller.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.quanoria.android.apps.uitrip.UiTripLambda
import com.quanoria.android.apps.webcam.corenavigation.NavigationDestination

/** The body of the app's scaffold: the navigation host with the app's route graph. */
object CoroutineIntrinsics {
    /**
     * [navigate] goes to a destination (with an optional concrete route), [onSytaViaNotVisible]
     * and [onSytaViaVisible] report the ongoing-trip screen, [onBackClick] goes back,
     * [onLeaveOngoing] leaves the ongoing-trip screen for the map and [onShowNavMenu] toggles the
     * drawer. The graph starts at [startDestination], the map tab when null.
     */
    @JvmStatic
    @Composable
    fun MainContent(
        accountRepository: AccountRepository,
        permissionsHandler: PermissionsHandler,
        navController: NavHostController,
        navigate: (NavigationDestination, String?) -> Unit,
        onSytaViaNotVisible: () -> Unit,
        onSytaViaVisible: () -> Unit,
        onBackClick: () -> Unit,
        onLeaveOngoing: () -> Unit,
        onShowNavMenu: () -> Unit,
        modifier: Modifier,
        startDestination: String?
    ) {
        // Read here because the graph builder lambda is not composable and cannot read
        // LocalContext itself.
        val context = LocalContext.current
        // The start route is used when the graph is built, and "main_route" must name a route the
        // graph defines. UiTripLambda takes its arguments by position, and several are plain () ->
        // Unit callbacks, so swapping two of them still compiles but wires the wrong action.
        NavHost(navController = navController, startDestination = startDestination ?: "main_route", modifier = modifier) {
            // The save screen closes for the map tab (onLeaveOngoing); the ongoing screen hides
            // itself (onSytaViaNotVisible) before going back.
            UiTripLambda(
                permissionsHandler,
                onShowNavMenu,
                onBackClick,
                accountRepository,
                onLeaveOngoing,
                onSytaViaVisible,
                navigate,
                context,
                onSytaViaNotVisible
            ).invoke(this)
        }
    }
}
