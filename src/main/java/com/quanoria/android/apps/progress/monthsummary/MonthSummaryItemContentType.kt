/*
 * Maps a lazy-list index to its content type by applying contentType to items[index].
 */
package com.quanoria.android.apps.progress.monthsummary

private class MonthSummaryItemContentType<T>(private val contentType: ((T) -> Any?), private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
