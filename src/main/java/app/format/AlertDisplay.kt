/*
 * Builds an alerter on the implementing ErrorAlerter's activity and shows a title, text and
 * colour; with no activity nothing shows.
 */
package app.format

import app.alerts.AlerterFactory

interface AlertDisplay {
    fun showAlert(title: String, text: String, colorId: Int) {
        val activity = (this as ErrorAlerter).activity ?: return
        val alerter = AlerterFactory.create(activity)
        alerter.a?.setTitle(title)
        alerter.a?.setText(text + "")
        alerter.a(colorId)
        alerter.b()
    }
}
