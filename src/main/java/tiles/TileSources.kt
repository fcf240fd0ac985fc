package tiles

import android.content.Context
import maptiles.MapTileSetup
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

/** The tiles of the map source [url] (a template with {z}, {x} and {y}); osmdroid's default without one. */
fun tileSourceOf(context: Context, url: String?): ITileSource =
    if (url == null) TileSourceFactory.DEFAULT_TILE_SOURCE else MapTileSetup(context, url).tileSource
