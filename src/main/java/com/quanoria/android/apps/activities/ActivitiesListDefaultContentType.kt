package com.quanoria.android.apps.activities

/**
 * Default content type for the activities list: every item has the same (null) type.
 */
object ActivitiesListDefaultContentType : (Any) -> Any? {
    /**
     * Returning null for every item puts all list rows under one content type.
     */
    override fun invoke(it: Any) = null
}
