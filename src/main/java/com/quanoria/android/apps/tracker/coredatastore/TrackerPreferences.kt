/*
 * Gives the settings interface and its store class the other names that the rest of the code uses
 * for them.
 */
package com.quanoria.android.apps.tracker.coredatastore

/** Other names callers give the settings store; all stand for the one [TrackerDataStore]. */
typealias TrackerPreferences = TrackerPreferencesDataSource

typealias Preferences = TrackerPreferencesDataSource

typealias PreferencesModelImpl = TrackerDataStore
