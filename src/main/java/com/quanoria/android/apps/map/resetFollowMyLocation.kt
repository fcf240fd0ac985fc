/*
 * Clears the location in mapState without emitting to locationFlow.
 */
package com.quanoria.android.apps.map

suspend fun MapViewModel2.resetFollowMyLocation() {
    mapState.location = null
}
