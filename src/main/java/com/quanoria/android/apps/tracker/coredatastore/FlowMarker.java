package com.quanoria.android.apps.tracker.coredatastore;

/**
 * The type callers hold the settings store by; it adds no members to TrackerPreferencesDataSource.
 */
public interface FlowMarker extends TrackerPreferencesDataSource {
}
