/*
 * Starts a fetch of paddle spots in the given scope, returning at once when the preferences report
 * them fetched, and otherwise running getUntilDone inside the same coroutine.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaddleSpotsRepositoryImpl (
    private val networkSource: Any,
    private val localSource: Any,
    private val preferences:   TrackerPreferencesDataSource,
    private val scope: CoroutineScope
) {

    fun fetch() {
        scope.launch {
            if( preferences.isPaddleSpotsFetched() ){
                return@launch
            }
            getUntilDone()
        }
    }


    private suspend fun getUntilDone() {
    }


}
