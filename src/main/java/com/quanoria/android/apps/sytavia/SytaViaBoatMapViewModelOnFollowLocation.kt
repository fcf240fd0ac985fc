/*
 * Launches on viewModelScope, stops following, then emits the negation of the current loading
 * flag.
 */
package com.quanoria.android.apps.sytavia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SytaViaViewModel2.onFollowLocation() = viewModelScope.launch {
    isFollowing.value = false
    val _isLoading = isLoading.value
    isLoading.emit(!_isLoading)
}
