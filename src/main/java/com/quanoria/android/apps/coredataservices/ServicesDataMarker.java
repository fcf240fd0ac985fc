/*
 * Empty interface with no methods; implementing types take on no obligations.
 */
package com.quanoria.android.apps.coredataservices;

public interface ServicesDataMarker {
}
