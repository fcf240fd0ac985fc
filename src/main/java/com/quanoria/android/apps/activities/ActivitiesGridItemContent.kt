package com.quanoria.android.apps.activities

/**
 * Maps a grid index to the content type of the item at that index.
 */
class ActivitiesGridItemContent(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must be within items, or this throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
