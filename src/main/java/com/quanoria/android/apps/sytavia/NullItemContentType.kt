/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.quanoria.android.apps.sytavia

internal object NullItemContentType : Function1<Any?, Any?> {

    override fun invoke(any: Any?): Any? {
        return null
    }
}
