/*
 * Time span choices: week, month, year, or all.
 */
package com.quanoria.android.apps.tracker.coremodel

enum class TimeSpanOption {
    WEEK,
    MONTH,
    YEAR,
    ALL
}
