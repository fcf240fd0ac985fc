/*
 * An interface without members; implementers need to provide nothing at all.
 */
package com.quanoria.android.apps.coreweatherbusiness;

public interface WeatherMarker {
}
