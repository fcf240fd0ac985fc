package com.quanoria.android.apps.sytavia

/**
 * Content-type function that ignores its argument and always returns null.
 */
object SytaViaBoatScreenLandscapeNullContentType : (Any?) -> Nothing? {

    override fun invoke(component1: Any?): Nothing? {

        return null
    }
}
