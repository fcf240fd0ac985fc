/*
 * Exposes the TrackingHolder singleton as a Companion constant on the interface.
 */
package com.quanoria.android.apps.ads.lib.android.tracking;

public interface TrackingProvider {

    TrackingHolder Companion = TrackingHolder.INSTANCE;
}
