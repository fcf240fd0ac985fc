/*
 * Maps any item to a null content type, whatever the item is.
 */
package com.quanoria.android.apps.uitrip

object ActivityTypeSelectSheetItemContentType :
    Function1<@ParameterName(name = "item") Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
