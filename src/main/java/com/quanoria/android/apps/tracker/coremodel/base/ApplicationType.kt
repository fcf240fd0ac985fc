/*
 * Application variants, each paired with a lowercase string value such as skitracker.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class ApplicationType(val value: String) {
    ALTIMETER("altimeter"),
    SKI_TRACKER("skitracker"),
    BIKE("bike"),
    BOAT("boat"),
    PADDLE("paddle")
}
