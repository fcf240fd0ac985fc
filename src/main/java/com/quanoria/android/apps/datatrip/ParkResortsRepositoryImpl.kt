/*
 * Downloads the list of park resorts once and stores it locally, with a preference flag marking
 * completion. fetch launches in the given scope and returns if the flag is already set. Otherwise
 * it asks the network source, and on Success it saves the data and then sets the flag. On Failure
 * it only logs the message and the elapsed milliseconds, leaving the flag clear so that a later
 * fetch tries again.
 */
package com.quanoria.android.apps.datatrip

import com.quanoria.android.apps.networktrip.ParkResortsNetworkDataSource
import com.quanoria.android.apps.roomtrip.ParkResortsLocalDataSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import networkresult.Failure
import networkresult.Success

class ParkResortsRepositoryImpl(
    private val networkSource: ParkResortsNetworkDataSource,
    private val localSource: ParkResortsLocalDataSource,
    private val preferences: TrackerPreferencesDataSource,
    private val scope: CoroutineScope
) {

    fun fetch() {
        scope.launch {
            if (preferences.isParkResortsFetched()) {
                return@launch
            }
            // The start time feeds only the elapsed milliseconds in the success and failure logs.
            val start = System.currentTimeMillis()
            println("=========== park fetch start")
            println("=========== park fetch start2")
            when (val result = networkSource.getParkResorts()) {
                is Success -> {
                    println("=========== park fetch succ ${System.currentTimeMillis() - start}")
                    localSource.saveParkResorts(result.data)
                    // The flag is set only after the save returns, so a save that throws leaves it
                    // clear and the download runs again on the next fetch.
                    preferences.setParkResortsFetched()
                }
                is Failure -> println("=========== park fetch err ${result.exception?.localizedMessage} ${System.currentTimeMillis() - start}")
                else -> {}
            }
        }
    }
}
