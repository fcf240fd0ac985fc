/*
 * Sets followFlow to true, emitting only when it was false.
 */
package com.quanoria.android.apps.map

suspend fun MapViewModel2.onMapMove() {
    if (!followFlow.value)
        followFlow.emit(true)
}
