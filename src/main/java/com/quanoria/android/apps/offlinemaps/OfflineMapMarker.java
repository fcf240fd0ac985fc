/*
 * Declares an empty public interface that carries no methods or fields.
 */
package com.quanoria.android.apps.offlinemaps;

public interface OfflineMapMarker {
}
