/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package com.quanoria.android.apps.coredataaddress;

public interface AddressDataMarker {
}
