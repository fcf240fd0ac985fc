/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package com.quanoria.android.apps.networkmap;

public interface MapLayerMarker {
}
