/*
 * Distance unit choices, each carrying an explicit Int value from 0 to 2.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class DistanceUnit(val value: Int) {
    NAUTICAL_MILES(0),
    METRIC(1),
    IMPERIAL(2)
}
