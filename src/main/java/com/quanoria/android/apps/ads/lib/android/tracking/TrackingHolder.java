/*
 * Holds one shared TrackingHelperImpl, created when the class loads, behind a singleton INSTANCE.
 */
package com.quanoria.android.apps.ads.lib.android.tracking;

public final class TrackingHolder {

    public static final TrackingHolder INSTANCE = new TrackingHolder();

    public static final TrackingHelperImpl adTracker = new TrackingHelperImpl();
}
