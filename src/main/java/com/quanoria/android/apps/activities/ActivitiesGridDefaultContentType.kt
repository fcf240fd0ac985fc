package com.quanoria.android.apps.activities

/**
 * Default content type for the activities grid: every item has the same (null) type.
 */
object ActivitiesGridDefaultContentType : (Any) -> Any? {
    /**
     * Returning null for every item puts all grid items under one content type.
     */
    override fun invoke(it: Any) = null
}
