/*
 * Five coordinate display formats, with no attached values.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class CoordinatesDisplayFormat {
    DMS,
    DMM,
    DD,
    UTM,
    MGRS
}
