/*
 * Bound callback that hands a captured bitmap to onScreenshot on its receiver; the receiver is
 * cast to SaveTripViewModel on each call, so any other type throws.
 */
package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import kotlin.jvm.internal.FunctionReferenceImpl

internal class onscreenshotfun2(receiver : Any) : FunctionReferenceImpl(1, receiver, SaveTripViewModel::class.java, "onScreenshot", "onScreenshot(Landroid/graphics/Bitmap;)V", 0),
    (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        (receiver as SaveTripViewModel).onScreenshot(bitmap)
    }

}
