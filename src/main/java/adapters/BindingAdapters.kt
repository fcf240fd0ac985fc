/*
 * Static setter that assigns possibly null text straight to a TextView.
 */
package adapters

import android.widget.TextView

/** The data binding adapters of the plan layouts. */
object BindingAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
