/*
 * Wraps a CameraViewModel as a Bitmap callback that runs onSaveBlock on the IO dispatcher.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SaveFunction(private val receiver: CameraViewModel) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // isSaving is set before launching, so calls made while it is true are dropped, and
        // nothing here resets it.
        if (!receiver.isSaving.value) {
            receiver.isSaving.value = true
            receiver.viewModelScope.launch(Dispatchers.IO) {
                onSaveBlock(receiver, bitmap)
            }
        }
    }
}
