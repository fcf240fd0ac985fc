/*
 * Returns null as the content type for every drawer item it is given.
 */
package com.quanoria.android.apps.tracker.app.ui

object AppDrawerContentTypeLambda: (Any) -> Any? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
