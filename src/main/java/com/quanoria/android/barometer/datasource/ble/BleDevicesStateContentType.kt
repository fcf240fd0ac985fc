package com.quanoria.android.barometer.datasource.ble

// Device list items have no content type.
object BleDevicesStateContentType : (Any?) -> Any? {
    /**
     * Returning null for every item gives all rows the same reuse pool.
     */
    override fun invoke(item: Any?): Any? = null
}
