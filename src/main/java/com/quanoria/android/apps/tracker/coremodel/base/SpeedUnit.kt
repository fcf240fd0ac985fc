/*
 * Speed unit choices with explicit Int values, from KNOT at 0 to KM_H at 4.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class SpeedUnit(val value: Int) {
    KNOT(0),
    M_S(1),
    FT_S(2),
    MPH(3),
    KM_H(4)
}
