package com.quanoria.android.apps.ads.lib.android.main

/**
 * NoAds makes AdvertPolicy.blockReason non-null, so ads are never shown; Debug only sets
 * isDebugMode.
 */
public enum class `AdvertViewer$Mode` {
   Release,
   Debug,
   NoAds,
}
