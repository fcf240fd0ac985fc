/*
 * Holds the host view's keepScreenOn flag for as long as the caller stays composed.
 */
package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView

/** Keeps the display on while the calling screen is in composition. */
@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        // Clears the flag unconditionally, even if another caller on the same view is still
        // composed.
        onDispose { view.keepScreenOn = false }
    }
}
