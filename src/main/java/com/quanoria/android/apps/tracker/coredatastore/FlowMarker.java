package com.quanoria.android.apps.tracker.coredatastore;

/**
 * Empty marker type; it declares no members, so implementing it adds no behaviour.
 */
public interface FlowMarker {
}
