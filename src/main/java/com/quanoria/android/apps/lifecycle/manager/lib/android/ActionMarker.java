/*
 * Marker interface with no methods, so implementing it only tags a type.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android;

public interface ActionMarker { }
