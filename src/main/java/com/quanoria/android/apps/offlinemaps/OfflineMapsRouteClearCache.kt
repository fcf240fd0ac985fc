/*
 * Clears offline map storage after logging the action, doing the work in the view model's
 * coroutine scope so it is cancelled along with the view model.
 */
package com.quanoria.android.apps.offlinemaps

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.config.Configuration
import tracking.AnalyticsLogger

public fun OfflineMapsViewModel.clearCache() {
    AnalyticsLogger.log(Analytics.DEFAULT, "ActionOfflineMapsClearCache")
    viewModelScope.launch {
        val repository = mapRepository
        // Deletes the osmdroid tile cache from disk, then the stored offline map entries.
        withContext(Dispatchers.IO) { Configuration.getInstance().getOsmdroidTileCache(repository.context).deleteRecursively() }
        // Starts only once the IO block returns, since withContext suspends until it completes.
        repository.localDataSource.dao.deleteAll()
    }
}
