/*
 * Ride direction with three values, where NONE means neither downhill nor uphill.
 */
package com.quanoria.android.apps.datatrip.utils

enum class RideDirection {
    NONE, DOWNHILL, UPHILL
}
