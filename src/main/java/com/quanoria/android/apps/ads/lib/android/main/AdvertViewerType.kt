/*
 * Lists two ad config types, Admob and AdManager.
 */
package com.quanoria.android.apps.ads.lib.android.main

public enum class AdvertViewerConfigType {
   Admob,
   AdManager,
}
