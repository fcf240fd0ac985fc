/*
 * Both values are compile-time string constants, the port included.
 */
package defaults

/**
 * What the NMEA-over-TCP dialog starts with: no address (the user types the device's), and the
 * standard NMEA 0183 TCP port.
 */
object TcpDefaults {
    const val defaultIpAddress = ""

    const val defaultPort = "10110"
}
