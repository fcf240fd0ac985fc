/*
 * Maps a list index to the content type of the item there; an out-of-range index throws.
 */
package com.quanoria.android.apps.progress.weeksummary

internal class WeekSummaryItemsIndexer(val contentType: Function1<Any?, Any?>, val items: List<Any?>) :
    Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return this.contentType.invoke(items[index])
    }
}
