/*
 * Empty final class that cannot be instantiated, since its only constructor is private.
 */
package com.quanoria.android.apps.tracker.coreroomtrip;

public final class TripResources {
    private TripResources() {
    }
}
