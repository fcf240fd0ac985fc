/*
 * Holds the callbacks and navigation controller for the activity details destination and, when
 * invoked as a composable, hands them all to ActivityDetailsRoute.
 */
package activitydetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.activitydetails.ActivityDetailsRoute
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback

/** Content of the activity details destination: one recorded trip with its sections. */
internal class ActivityDetailsContent(
    val onBack: () -> Unit,
    val onSelect: RouteNavigationCallback,
    val onEdit: RouteNavigationCallback,
    val onDelete: RouteNavigationCallback,
    val onSync: RouteNavigationCallback,
    val settingsCallback: SettingsCallbackAdapter,
    val navController: t_2,
    val onGoToPremium: () -> Unit
) {

    /**
     * As an operator invoke, an instance can be called like a function with a scope and back stack
     * entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each RouteNavigationCallback is wrapped in a lambda that calls it with the route's
        // argument. The premium callback is passed by name.
        ActivityDetailsRoute(
            onBack,
            { onSelect(it) },
            { onEdit(it) },
            { onDelete(it) },
            { onSync(it) },
            settingsCallback,
            navController,
            onGoToPremium = onGoToPremium
        )
    }
}
