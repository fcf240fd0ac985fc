/*
 * Pairs a map source with the tile store that a region download writes its tiles into.
 */
package maptiles

import android.content.Context
import app.map.MapSource
import org.osmdroid.tileprovider.modules.IFilesystemCache
import org.osmdroid.tileprovider.modules.SqlTileWriter

/** The tile source and the tile store of a region download: the map source's tiles go to osmdroid's tile cache, where the map reads them offline. */
class MapTileSetup(@Suppress("UNUSED_PARAMETER") context: Context, val tileSource: MapSource) {
    /**
     * A new SqlTileWriter is made for each setup. It stores tiles in osmdroid's SQLite tile
     * database.
     */
    val tileWriter: IFilesystemCache = SqlTileWriter()
}
