/*
 * Models the four states of a TCP connection; only Connected carries the server configuration in
 * use.
 */
package com.quanoria.android.apps.webcam.coremodel.tcp

sealed interface TcpConnectionStatus {
    data object Connecting : TcpConnectionStatus
    data object ConnectionError : TcpConnectionStatus
    data class Connected(val config: TcpServerConfig) : TcpConnectionStatus
    data object NotConnected : TcpConnectionStatus
}
