/*
 * Converts dp to pixels by the display density and truncates. For example, 101 dp at density 2.75
 * is 277.75, which gives 277 px.
 */
package util

import android.widget.TextView

/** View helpers of the billing layouts' data bindings. */
object ActivityWindowHelper {
    /** Limits [view] to [maxWidthDp] density-independent pixels (the plan texts of billing_layout). */
    @JvmStatic
    fun setMaxWidth(view: TextView, maxWidthDp: Int) {
        view.maxWidth = (maxWidthDp * view.resources.displayMetrics.density).toInt()
    }
}
