/*
 * Turns a per-item content-type function into an index-based one by looking up items[index] and
 * passing that item to contentType.
 */
package com.quanoria.android.apps.uitrip

import com.quanoria.android.apps.tracker.coremodel.ActivityType

class ActivityTypeSelectSheetItemsIndexedLambda(
    private val contentType: (ActivityType) -> Any?,
    private val items: List<@JvmSuppressWildcards ActivityType>,
) : Function1<@ParameterName(name = "index") Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
