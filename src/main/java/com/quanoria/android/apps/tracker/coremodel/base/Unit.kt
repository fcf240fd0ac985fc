/*
 * Metric or imperial choice; within this package the name shadows Kotlin's built-in Unit.
 */
package com.quanoria.android.apps.tracker.coremodel.base

enum class Unit(val value: Int) {
    METRIC(0),
    IMPERIAL(1)
}
