/*
 * Labels a trip segment as downhill or uphill, each with a lowercase string value.
 */
package com.quanoria.android.apps.tracker.coremodel.trip

enum class SegmentType (val value: String) {
    DOWNHILL("downhill"),
    UPHILL("uphill")
}
