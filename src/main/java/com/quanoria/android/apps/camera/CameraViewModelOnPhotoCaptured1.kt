/*
 * Coroutine body that sets the saving flag to true, then emits the path of the captured image's
 * Uri as the captured photo.
 */
package com.quanoria.android.apps.camera

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class CameraViewModelOnPhotoCaptured1(
    private val viewModel: CameraViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaving.emit(true)
        viewModel.capturedPhoto.emit(uri.path)
    }
}
