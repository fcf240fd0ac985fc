/*
 * Invoking an instance with a destination's animation scope and back-stack entry composes
 * SytaViaRoute with the nine values captured at construction.
 */
package ongoing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.sytavia.SytaViaRoute
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import historydata.HistoryData

/** Content of the ongoing trip destination: the recording screen with the app's callbacks. */
internal class OngoingTripContent(
    val routeNavigator: RouteNavigationCallback,
    val sequential: SequentialAction,
    val sheetState: HistoryData,
    val navState: t_2,
    val tripFlow: HistoryData,
    val onSave: HistoryData,
    val onRoute: RouteNavigationCallback,
    val onCancel: HistoryData,
    val permissionsHandler: PermissionsHandler
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments go positionally in constructor order. Four properties share the HistoryData
        // type and two share RouteNavigationCallback, so reordering either side still compiles but
        // hands the screen the wrong callbacks.
        SytaViaRoute(
            routeNavigator,
            sequential,
            sheetState,
            navState,
            tripFlow,
            onSave,
            onRoute,
            onCancel,
            permissionsHandler
        )
    }
}
