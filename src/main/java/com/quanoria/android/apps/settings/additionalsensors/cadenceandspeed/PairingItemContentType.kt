/*
 * Maps a lazy-list index to a content type by applying contentType to the item at that index.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

class PairingItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        invoke((p1 as Number).toInt())

    fun invoke(i: Int): Any? =
        contentType.invoke(items[i])

}
