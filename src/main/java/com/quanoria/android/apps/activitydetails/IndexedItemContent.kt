/*
 * Looks up the item at an index and returns its content type.
 */
package com.quanoria.android.apps.activitydetails

class IndexedItemContent(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }

}
