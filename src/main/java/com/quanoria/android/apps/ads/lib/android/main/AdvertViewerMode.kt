/*
 * Ad modes; AdvertPolicy blocks ads under NoAds and reports Debug as test mode.
 */
package com.quanoria.android.apps.ads.lib.android.main

public interface AdvertViewer {
public enum class Mode {
   Release,
   Debug,
   NoAds,
}
}
