/*
 * Returns null as the content type for every lazy-list item.
 */
package com.quanoria.android.apps.activitydetailsquickrides

internal object QuickRidesContentTypeNull : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
