/*
 * Turns the status bar's height into top padding on the view it is attached to. The view is
 * painted in the given colour, so that colour fills the padded strip under the status bar.
 */
package base

import android.view.View
import android.view.WindowInsets

/**
 * On API 35 the content is drawn edge to edge: the decor view takes the status bar's height as
 * top padding and shows [statusBarColor] behind the status bar.
 */
class StatusBarInsetsListener(private val statusBarColor: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val statusBars = insets.getInsets(WindowInsets.Type.statusBars())
        view.setBackgroundColor(statusBarColor)
        // Left, right and bottom padding are reset to zero on every call. The insets are returned
        // as received, so child views still get them.
        view.setPadding(0, statusBars.top, 0, 0)
        return insets
    }
}
