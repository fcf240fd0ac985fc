/*
 * Content-type function returning null for every item, whatever it is.
 */
package com.quanoria.android.apps.activitydetails

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(p0: Any?): Nothing? {
        return null
    }
}
