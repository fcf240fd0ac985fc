/*
 * Wraps a CameraViewModel as a String callback that launches onNextBlock in viewModelScope,
 * ignoring the string argument.
 */
package com.quanoria.android.apps.camera

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NextFunction(private val receiver: CameraViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.viewModelScope.launch {
            onNextBlock(receiver)
        }
    }
}
