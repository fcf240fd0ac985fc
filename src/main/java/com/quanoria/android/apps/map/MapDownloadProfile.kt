/*
 * Download profiles; only LIMITED exists, so every profile value is LIMITED.
 */
package com.quanoria.android.apps.map

/** How much of a region the map download takes; the downloader fetches the same zoom range for each. */
enum class MapDownloadProfile {
    LIMITED,
}
