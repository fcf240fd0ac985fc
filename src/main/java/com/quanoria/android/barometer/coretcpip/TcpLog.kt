/*
 * Prints TCP client debug lines to standard output behind a banner.
 */
@file:JvmName("TcpClientKt")

package com.quanoria.android.barometer.coretcpip

internal fun log(msg: String) {
    println("=============== TCP_IP CLIENT =============== $msg")
}
