package maptiles

import android.content.Context
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import org.osmdroid.tileprovider.modules.IFilesystemCache
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * The tile source and the tile store of a region download: tiles of the map source URL
 * (a template with {z}, {x} and {y}) go to osmdroid's tile cache, where the map reads them offline.
 */
class MapTileSetup(@Suppress("UNUSED_PARAMETER") context: Context, sourceUrl: String) {
    // The server setting (BackendUrl) sends the tile requests to the configured server, as it does the API calls.
    private val template = resolveTemplate(sourceUrl)

    // Named after the map source URL (not the server it is sent to), the key the tile cache stores the tiles under.
    val tileSource: OnlineTileSourceBase = TemplateTileSource(sourceUrl.substringBefore("{z}"), template)

    val tileWriter: IFilesystemCache = SqlTileWriter()

    private class TemplateTileSource(name: String, private val template: String) :
        OnlineTileSourceBase(name, 0, 22, 256, ".png", arrayOf(template)) {
        override fun getTileURLString(pMapTileIndex: Long): String = template
            .replace("{z}", MapTileIndex.getZoom(pMapTileIndex).toString())
            .replace("{x}", MapTileIndex.getX(pMapTileIndex).toString())
            .replace("{y}", MapTileIndex.getY(pMapTileIndex).toString())
    }

    private companion object {
        /** The template with the configured server's scheme, host and port, its path and placeholders kept. */
        fun resolveTemplate(url: String): String {
            val path = url.substringAfter("://").substringAfter("/", "")
            val origin = url.removeSuffix(path)
            val resolvedOrigin = BackendUrl.resolve(origin)
            return resolvedOrigin.removeSuffix("/") + "/" + path
        }
    }
}
