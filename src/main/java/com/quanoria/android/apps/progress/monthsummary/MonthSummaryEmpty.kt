/*
 * A stateless singleton month summary item; its toString returns "Loading".
 */
package com.quanoria.android.apps.progress.monthsummary

/** The month summary before the trips are read (the loading state). */
object MonthSummaryEmpty : MonthSummaryItem {
    override fun toString(): String = "Loading"
}
