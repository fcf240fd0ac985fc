/*
 * Returns contentType for the item at the given index; index must be within items.
 */
package com.quanoria.android.apps.sytavia

internal class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(this.items[index])
    }
}
