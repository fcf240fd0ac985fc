package com.quanoria.android.apps.datatrip.utils;

/**
 * Marker interface with no methods.
 */
public interface UtilityMarker {
}
