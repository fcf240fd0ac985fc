/*
 * Clears the data lock by emitting false into the shared flag.
 */
package com.quanoria.android.apps.activities

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun onFeatureUnlocked(dataLocked: MutableStateFlow<Boolean>) {
    dataLocked.emit(false)
}
