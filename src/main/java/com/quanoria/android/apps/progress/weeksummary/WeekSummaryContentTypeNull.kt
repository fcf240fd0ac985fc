/*
 * Content type function that gives null for every list item.
 */
package com.quanoria.android.apps.progress.weeksummary

internal object WeekSummaryContentTypeNull : Function1<Any?, Any?> {
    override operator fun invoke(it: Any?): Any? {
        return null
    }
}
