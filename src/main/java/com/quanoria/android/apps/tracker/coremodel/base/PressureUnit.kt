/*
 * Pressure unit choices; unlike several sibling enums, these carry no Int value.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class PressureUnit {
    HPA,
    BAR,
    MILLIBAR,
    KPA,
    MM_HG,
    PSI,
    IN_HG
}
