/*
 * Each instance is built with a fixed kind number and the back callback. Invoking it composes the
 * chosen screen, always passing that callback as the screen's only argument.
 */
package routescreen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.ui.composables.PremiumScreen
import com.quanoria.android.apps.activitydetailscharts.ChartsScreen
import com.quanoria.android.apps.activitydetailsquickrides.QuickRidesScreen
import com.quanoria.android.apps.camera.CameraRoute
import com.quanoria.android.apps.offlinemaps.OfflineMapsRoute
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedRoute
import com.quanoria.android.apps.webpanel.WebPanelRoute
import com.quanoria.android.barometer.talvaria.TalvaRiaRoute

/**
 * Content of a navigation destination whose screen takes only the back callback; [kind] picks the
 * screen: 0 charts, 1 web panel, 2 quick rides, 3 offline maps, 4 boat log, 5 premium, 6 camera,
 * any other the cadence and speed sensor.
 */
internal class NavRouteScreen(val kind: Int, val onBackClick: () -> Unit) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Kinds are plain literals with an else branch, so an unknown or mistyped kind, say 9,
        // shows the cadence and speed screen instead of failing. Adding a screen means adding a
        // new literal before else.
        when (kind) {
            0 -> ChartsScreen(onBack = onBackClick)
            1 -> WebPanelRoute(onBackClick = onBackClick)
            2 -> QuickRidesScreen(onBack = onBackClick)
            3 -> OfflineMapsRoute(onBack = onBackClick)
            4 -> TalvaRiaRoute(onGoBack = onBackClick)
            // PremiumScreen takes the callback positionally; the other screens name it onBack,
            // onBackClick or onGoBack.
            5 -> PremiumScreen(onBackClick)
            6 -> CameraRoute(onBack = onBackClick)
            else -> CadenceAndSpeedRoute(onBack = onBackClick)
        }
    }
}
