/*
 * Network choice for map downloads: WiFi plus cellular, or WiFi only.
 */
package com.quanoria.android.apps.tracker.coremodel

enum class MapDownloadMode {
    WIFI_CELLULAR,
    WIFI_ONLY
}
