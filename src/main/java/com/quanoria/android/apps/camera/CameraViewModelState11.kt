/*
 * Coroutine body that sets the view model's saving flag back to false.
 */
package com.quanoria.android.apps.camera

import kotlinx.coroutines.CoroutineScope

internal class CameraViewModelState11(
    private val viewModel: CameraViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaving.emit(false)
    }
}
