/*
 * Four trip states, ACTIVE, PAUSED, AUTOPAUSED and HISTORY, whose constants carry no values.
 */
package com.quanoria.android.apps.tracker.coremodel.trip

enum class TripState {
    ACTIVE, PAUSED, AUTOPAUSED, HISTORY
}
