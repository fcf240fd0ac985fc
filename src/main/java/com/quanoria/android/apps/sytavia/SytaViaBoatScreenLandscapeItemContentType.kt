/*
 * Maps a lazy-list index to a content type by passing items[index] to contentType.
 */
package com.quanoria.android.apps.sytavia

class SytaViaBoatScreenLandscapeItemContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>):
    (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val roundedPoints = items[index]
        val rounded = contentType.invoke(roundedPoints)
        return rounded
    }
}
