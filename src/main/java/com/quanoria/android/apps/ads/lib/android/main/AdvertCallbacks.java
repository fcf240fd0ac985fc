/*
 * Empty interface; no members are declared here.
 */
package com.quanoria.android.apps.ads.lib.android.main;

public interface AdvertCallbacks {
}
