/*
 * Emits to isReady the negation of hasSeenIntro() from the TrackerDataStore preferences.
 */
package com.quanoria.android.apps.intro

import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore

internal suspend fun IntroViewModel.refreshReadyState() = isReady.emit(!(preferences as TrackerDataStore).hasSeenIntro())
