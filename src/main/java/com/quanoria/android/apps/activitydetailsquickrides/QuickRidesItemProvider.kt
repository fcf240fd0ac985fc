/*
 * Maps a list index to the content type contentType gives that item.
 */
package com.quanoria.android.apps.activitydetailsquickrides

internal class QuickRidesItemProvider(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
