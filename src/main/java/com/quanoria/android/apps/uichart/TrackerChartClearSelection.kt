package com.quanoria.android.apps.uichart

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Hides the shown value again one second later.
internal suspend fun clearSelectedValueAfterDelay(selectedValue: MutableState<Any?>) {
    // Cancelling the calling job during this wait leaves the value shown.
    delay(1000L)
    selectedValue.value = null
}
