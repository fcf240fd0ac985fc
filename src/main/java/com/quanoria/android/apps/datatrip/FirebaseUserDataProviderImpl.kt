/*
 * Collects the user's id, access token, map source and unit, activity and coordinate preferences
 * into one Bundle under fixed keys. Each value comes from a suspending read, taken in the order
 * listed. MapSource is the first emission of a SelectorFlow over the store's raw data, not a
 * helper read.
 */
package com.quanoria.android.apps.datatrip

import android.os.Bundle
import androidx.core.os.bundleOf
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import kotlinx.coroutines.flow.first
import userdata.UserDataProvider

class FirebaseUserDataProviderImpl(private val preferences: FlowMarker) : UserDataProvider {
    override suspend fun provideUserData(): Bundle =
        with(preferences as TrackerDataStore) {
            bundleOf(
                "UserId" to userId(),
                "AccessToken" to accessToken(),
                "MapSource" to SelectorFlow(10, dataStore.data).first(),
                "DistanceUnit" to distanceUnit(),
                "SpeedUnit" to speedUnit(),
                "ElevationUnit" to elevationUnit(),
                "ActivityType" to activityType(),
                "CoordinateFormat" to coordinateFormat(),
            )
        }
}
