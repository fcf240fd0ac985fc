/*
 * Invoking an instance composes SettingsRoute with the five values captured at construction.
 */
package settingscontent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.settings.SettingsRoute
import historydata.HistoryData

/** Content of the settings tab destination: the settings screen with the app's callbacks. */
internal class SettingsContent(
    val onShowNavMenu: () -> Unit,
    val onOpen: HistoryData,
    val onAction: HistoryData,
    val navigator: t_2,
    val onExtra: HistoryData
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Arguments go positionally in constructor order. The three HistoryData values share a
        // type, so swapping them still compiles.
        SettingsRoute(onShowNavMenu, onOpen, onAction, navigator, onExtra)
    }
}
