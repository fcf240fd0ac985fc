/*
 * Chooses the map's tile source. A URL template goes to MapSourceFactory; otherwise osmdroid's
 * default source is used, and it is rebuilt against the configured server when one is set.
 */
package tiles

import app.module.MapSourceFactory
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource

/** The tiles of the map source [url] (a template with {z}, {x} and {y}); osmdroid's default without one. */
fun tileSourceOf(url: String?): ITileSource =
    if (url == null) defaultTiles() else MapSourceFactory.createTileSource(url)

/** osmdroid's default tiles; the server setting (BackendUrl) sends their requests to the configured server, as it does the map sources'. */
private fun defaultTiles(): ITileSource {
    // The cast exposes baseUrl, which the rebuild below needs.
    val tiles = TileSourceFactory.DEFAULT_TILE_SOURCE as OnlineTileSourceBase
    if (BackendUrl.server() == null) return tiles
    // Keeps the default's name, zoom range and tile size with PNG tiles. Its base URL, passed
    // through BackendUrl.resolve, becomes the single base URL.
    return XYTileSource(tiles.name(), tiles.minimumZoomLevel, tiles.maximumZoomLevel, tiles.tileSizePixels, ".png", arrayOf(BackendUrl.resolve(tiles.baseUrl)))
}
