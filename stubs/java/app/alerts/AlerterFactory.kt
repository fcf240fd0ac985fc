// Stand-in for the alert banner library the app calls under this name (com.tapadoo.alerter's
// Alerter; not served by the registry). Members are the ones the app calls: create(activity),
// the alert's title and text, the background colour, and show. The banner is shown as a Toast.
package app.alerts

import android.app.Activity
import android.content.Context
import android.widget.Toast

class AlerterFactory {
    /** The alert being built; null until [create]. */
    var a: AlertBanner? = null

    /** Sets the alert's background colour resource. */
    fun a(colorId: Int) {
        // The colour is only stored: the Toast that b shows ignores it, unlike Alerter, whose
        // banner is drawn in the colour it is given.
        a?.backgroundColorId = colorId
    }

    /** Shows the alert. */
    fun b() {
        val banner = a ?: return
        Toast.makeText(banner.context, listOfNotNull(banner.title, banner.text).joinToString("\n"), Toast.LENGTH_LONG).show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): AlerterFactory = AlerterFactory().also { it.a = AlertBanner(activity) }
    }
}

class AlertBanner(val context: Context) {
    @JvmField var title: String? = null
    @JvmField var text: String? = null
    var backgroundColorId: Int = 0

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTitle(titleId: Int) = setTitle(context.getString(titleId))

    fun setText(text: String) {
        this.text = text
    }
}
