/*
 * Reports login state from the stored auth token: a null or empty token counts as logged out.
 */
package com.alnebex.networkuniprosoft

import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo

class Authenticator (private val preferences:FlowMarker): AuthenticationInfo {
    override suspend fun getAuthToken(): String? {
        // The cast requires the injected FlowMarker to be a TrackerDataStore, or it throws
        // ClassCastException.
        return (preferences as TrackerDataStore).getAuthToken()
    }

    override suspend fun isLoggedIn(): Boolean {
        return !(preferences as TrackerDataStore).getAuthToken().isNullOrEmpty()
    }

}
