/*
 * Init only calls the KeepScreenOn composable, so it too can be called only from composition.
 */
package actionbar

import androidx.compose.runtime.Composable
import screen.KeepScreenOn

/** Set-up of the ongoing trip's dashboard: the screen stays on while it is shown. */
object TripActionBarHolder {
    @Composable
    fun Init() = KeepScreenOn()
}
