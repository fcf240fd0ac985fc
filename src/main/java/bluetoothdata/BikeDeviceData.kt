/*
 * A mutable holder of a bike sensor's readings. Every field starts null and stays null until a
 * reading sets it, so readers must handle a missing value.
 */
package bluetoothdata

/**
 * A speed and cadence sensor's latest values: speed in m/s, crank cadence in rpm, and the distance
 * and count totals of the current ride.
 */
class BikeDeviceData {
    var address: String? = null
    var name: String? = null
    var crankCadence: Int? = null
    var speed: Float? = null
    var distance: Float? = null
    var count: Int? = null

    /**
     * Lists every field, nulls included, for logs.
     */
    override fun toString(): String =
        "BikeDeviceData(address=$address, name=$name, crankCadence=$crankCadence, speed=$speed, distance=$distance, count=$count)"
}
