/*
 * Lets a flow of Android Bitmaps be collected into a collector of ImageBitmap. Each value is
 * converted with asImageBitmap before it is passed on.
 */
package com.selletra.screenshot

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.flow.FlowCollector

class ImageBitmapFlowMapper(
    private val upstream: FlowCollector<ImageBitmap>
) : FlowCollector<Bitmap> {
    override suspend fun emit(value: Bitmap) {
        upstream.emit(value.asImageBitmap())
    }
}
