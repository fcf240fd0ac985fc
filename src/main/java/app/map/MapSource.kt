/*
 * Builds an osmdroid online tile source. Its name is the URL up to {z} and its zoom runs from 0 to
 * 22. The scheme-and-host part of the template goes through BackendUrl.resolve, and the path with
 * its placeholders is kept.
 */
package app.map

import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * The tiles of a map source ([app.module.MapSourceFactory.createTileSource]): [url] is a template with {z}, {x} and
 * {y}, the tiles are [tileSize] pixels. They are stored under the source URL's name; the server setting (BackendUrl)
 * sends the requests to the configured server, as it does the API calls.
 */
class MapSource(tileSize: Int, url: String, baseUrls: Array<String>) :
    OnlineTileSourceBase(url.substringBefore("{z}"), 0, 22, tileSize, "", baseUrls) {

    // The template with the configured server's scheme, host and port; its path and placeholders kept.
    private val template = url.substringAfter("://").substringAfter("/", "").let { path ->
        BackendUrl.resolve(url.removeSuffix(path)).removeSuffix("/") + "/" + path
    }

    /**
     * Each request fills in the rewritten template. Example: zoom 3, x 4 and y 2 turn a path
     * {z}/{x}/{y}.png into 3/4/2.png.
     */
    override fun getTileURLString(pMapTileIndex: Long): String = template
        .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
        .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
        .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
}
