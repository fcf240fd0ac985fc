/*
 * Reacts to each UI state. When the state is CameraContent2, it launches a coroutine in the view
 * model scope that runs CameraViewModelState11 to clear the saving flag.
 */
package com.quanoria.android.apps.camera

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CameraViewModelState1(
    private val viewModel: CameraViewModel
) : suspend (CameraUiState) -> Unit {
    override suspend fun invoke(it: CameraUiState) {
        //reset the saving flag to false
        if (it is CameraContent2) {
            viewModel.viewModelScope.launch {
                CameraViewModelState11(
                    viewModel = viewModel
                ).invoke(this)
            }
        }
    }
}
