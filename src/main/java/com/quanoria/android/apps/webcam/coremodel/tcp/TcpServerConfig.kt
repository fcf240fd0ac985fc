/*
 * Holds a server address and port; empty() builds the placeholder that isEmpty() recognises, and
 * isDifferent() treats a null config as different.
 */
package com.quanoria.android.apps.webcam.coremodel.tcp

data class TcpServerConfig(val ipAddress: String, val port: Int) {
    fun isEmpty(): Boolean {
        return ipAddress.isEmpty() || port == -1
    }

    fun isDifferent(otherConfig: TcpServerConfig?): Boolean {
        return otherConfig == null || ipAddress != otherConfig.ipAddress || port != otherConfig.port
    }

    companion object {
        fun empty(): TcpServerConfig {
            return TcpServerConfig("", -1)
        }
    }
}
