/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.quanoria.android.apps.corelocation;

public interface LocationMarker {
}
