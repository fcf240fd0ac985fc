/*
 * Launches on viewModelScope and emits false to isLoading, then to isFollowing.
 */
package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SytaViaViewModel2.onMapMove() = viewModelScope.launch {
    isLoading.emit(false)
    isFollowing.emit(false)
}
