/*
 * Logs a map selection, then emits its id to clearRequest inside a coroutine, because emit may
 * suspend.
 */
package com.quanoria.android.apps.offlinemaps

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.AnalyticsLogger

public fun OfflineMapsViewModel.onSelected(id: Long) {
    AnalyticsLogger.log(Analytics.DEFAULT, "ActionOfflineMapsSelectItem")
    viewModelScope.launch {
        clearRequest.emit(id)
    }
}
