/*
 * Wraps an osmdroid IConfigurationProvider in get/set properties that read and write the provider
 * directly and keep no copy, so every user of that provider sees a change. getInstance builds a
 * new wrapper on each call, but every wrapper wraps the one Configuration singleton.
 */
package mapconfig

import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider
import java.io.File

/** The map library's (osmdroid's) process-wide configuration, under the names TrackerApp sets. */
class MapConfiguration(private val provider: IConfigurationProvider) {
    /**
     * Number of tiles kept in the in-memory cache, stored as a Short.
     */
    var cacheTileCount: Short
        get() = provider.cacheMapTileCount
        set(value) { provider.cacheMapTileCount = value }

    var userAgent: String
        get() = provider.userAgentValue
        set(value) { provider.userAgentValue = value }

    var downloadThreads: Short
        get() = provider.tileDownloadThreads
        set(value) { provider.tileDownloadThreads = value }

    var fileSystemThreads: Short
        get() = provider.tileFileSystemThreads
        set(value) { provider.tileFileSystemThreads = value }

    /**
     * These two limits cap the pending download and file-system tile requests.
     */
    var downloadQueueSize: Short
        get() = provider.tileDownloadMaxQueueSize
        set(value) { provider.tileDownloadMaxQueueSize = value }

    var fileSystemQueueSize: Short
        get() = provider.tileFileSystemMaxQueueSize
        set(value) { provider.tileFileSystemMaxQueueSize = value }

    /**
     * Milliseconds added to a tile's server-given expiry.
     */
    var expirationDuration: Long
        get() = provider.expirationExtendedDuration
        set(value) { provider.expirationExtendedDuration = value }

    /**
     * Once the on-disk cache grows past cacheMaxBytes, osmdroid trims it down to cacheTrimBytes,
     * so the trim value must be the smaller of the two.
     */
    var cacheMaxBytes: Long
        get() = provider.tileFileSystemCacheMaxBytes
        set(value) { provider.tileFileSystemCacheMaxBytes = value }

    var cacheTrimBytes: Long
        get() = provider.tileFileSystemCacheTrimBytes
        set(value) { provider.tileFileSystemCacheTrimBytes = value }

    var basePath: File
        get() = provider.osmdroidBasePath
        set(value) { provider.osmdroidBasePath = value }

    /**
     * Directory where downloaded tiles are stored; osmdroid places it under basePath by default.
     */
    var tileCachePath: File
        get() = provider.osmdroidTileCache
        set(value) { provider.osmdroidTileCache = value }

    companion object {
        @JvmStatic
        fun getInstance(): MapConfiguration = MapConfiguration(Configuration.getInstance())
    }
}
