/*
 * Shows error alerts on the activity held in activity, titled with the error string resource;
 * while activity is null every method returns without showing anything.
 */
package app.format

import app.alerts.AlerterFactory
import com.telvilor.coreui.R

class ErrorAlerter : AlertDisplay {

    var activity: android.app.Activity? = null

    fun showErrorText(msg: String) = showAlert(activity?.getString(R.string.error) ?: "", msg, com.quanoria.android.apps.webcam.coredesignsystem.R.color.error)

    fun showErrorRes(resId: Int) = showError(R.string.error, resId, com.quanoria.android.apps.webcam.coredesignsystem.R.color.error, null)

    fun showError(titleId: Int, messageId: Int, colorId: Int, e: Throwable?) {
        val host = activity ?: return
        var text = host.getString(messageId)
        // A non-null throwable adds its toString in brackets: message Saved failed plus an
        // IOException with no message gives Saved failed (java.io.IOException).
        text = text + (e?.let { " (" + it.toString() + ")" } ?: "")
        val alerter = AlerterFactory.create(host)
        alerter.a?.setTitle(titleId)
        alerter.a?.setText(text)
        alerter.a(colorId)
        alerter.b()
    }
}
