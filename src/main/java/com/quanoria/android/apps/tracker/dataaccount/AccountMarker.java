package com.quanoria.android.apps.tracker.dataaccount;

/**
 * Marker Interface.
 */
public interface AccountMarker {
}
