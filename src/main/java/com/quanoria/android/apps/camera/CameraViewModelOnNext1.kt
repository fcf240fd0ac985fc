/*
 * Clears the captured photo by emitting null, and runs as a coroutine body bound to the view
 * model.
 */
package com.quanoria.android.apps.camera

import kotlinx.coroutines.CoroutineScope

internal class CameraViewModelOnNext1(
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.capturedPhoto.emit(null)
    }
}
