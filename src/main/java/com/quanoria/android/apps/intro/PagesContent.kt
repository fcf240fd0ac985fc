/*
 * Prints the given motorboat flag to standard output, prefixed by a fixed marker.
 */
package com.quanoria.android.apps.intro

suspend fun logMotorboat(isMotorboat: Boolean) {
    println("=========== boat_ismotorboat6545 $isMotorboat")

}
