/*
 * Held in memory only, so both values go back to TcpDefaults when the process restarts.
 */
package input

import defaults.TcpDefaults

/** The NMEA-over-TCP host and port last entered in the data-source dialog. */
object CallLimiter {
    var host: String = TcpDefaults.defaultIpAddress

    var port: String = TcpDefaults.defaultPort
}
