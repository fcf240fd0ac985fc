/*
 * Saves the boat to the TrackerDataStore preferences first, then hands it to
 * tripFlowRepository.updateBoat.
 */
package com.quanoria.android.apps.intro

import boat.Boat
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore

internal suspend fun IntroViewModel.selectBoatAndUpdate(boat: Boat) {
    (preferences as TrackerDataStore).saveBoat(boat)
    tripFlowRepository.updateBoat(boat)
}
