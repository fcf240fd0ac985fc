/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

object PairingContentTypeNull :
    (Any?) -> Void? {

    override fun invoke(p1: Any?): Void? = null

}
