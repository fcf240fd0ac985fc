/*
 * Empty marker interface; it declares no members for implementers to provide.
 */
package com.quanoria.android.apps.corealtitude;

public interface AltitudeMarker {
}
