/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.quanoria.android.apps.progress.monthsummary

private object MonthSummaryItemDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
