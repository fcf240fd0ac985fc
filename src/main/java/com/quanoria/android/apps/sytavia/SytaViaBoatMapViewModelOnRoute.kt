/*
 * Launches on viewModelScope, clears isLoading, then emits true to isFollowing only if it is not
 * already following.
 */
package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SytaViaViewModel2.onRoute() = viewModelScope.launch {
    isLoading.value = false
    val _isFollowing = isFollowing.value
    if (!_isFollowing) {
        isFollowing.emit(true)
    }
}
