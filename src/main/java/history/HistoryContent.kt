/*
 * Compose destination body: invoke ignores the animation scope and back-stack entry, so the screen
 * reads no route arguments and always renders HistoryRoute with the four values fixed at
 * construction.
 */
package history

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.history.HistoryRoute
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback

/** Content of the journeys tab destination: the trip history screen. [kind] is always 0. */
internal class HistoryContent(
    val routeKind: RouteNavigationCallback,
    val navigator: t_2,
    val onShowNavMenu: () -> Unit,
    val historyData: historydata.HistoryData,
    val kind: Int
) {

    /**
     * An operator, so an instance can be called directly as content(scope, entry).
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HistoryRoute(routeKind, navigator, onShowNavMenu, historyData)
    }
}
