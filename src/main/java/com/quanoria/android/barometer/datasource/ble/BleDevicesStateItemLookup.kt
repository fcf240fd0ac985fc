/*
 * Maps a list index to the content type of the item stored there.
 */
package com.quanoria.android.barometer.datasource.ble

class BleDevicesStateItemLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(this.items[index])
    }
}
