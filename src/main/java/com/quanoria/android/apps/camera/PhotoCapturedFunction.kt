/*
 * Wraps a CameraViewModel as a Uri callback that launches onPhotoCapturedBlock with the captured
 * Uri in the view model's scope.
 */
package com.quanoria.android.apps.camera

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PhotoCapturedFunction(private val receiver: CameraViewModel) : (android.net.Uri) -> Unit {
    override fun invoke(p0: Uri) {
        receiver.viewModelScope.launch {
            onPhotoCapturedBlock(receiver, p0)
        }
    }
}
