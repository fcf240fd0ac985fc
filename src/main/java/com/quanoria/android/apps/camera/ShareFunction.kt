/*
 * Wraps a CameraViewModel as a Bitmap callback that launches onShareBlock with that bitmap in
 * viewModelScope, which runs on the main thread.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ShareFunction(private val receiver: CameraViewModel) : (Bitmap) -> Unit {
    override fun invoke(p0: Bitmap) {
        receiver.viewModelScope.launch {
            onShareBlock(receiver, p0)
        }
    }
}
