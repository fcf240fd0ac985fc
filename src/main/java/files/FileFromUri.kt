package files

import android.content.Context
import android.net.Uri
import app.module.MapSourceFactory
import java.io.File

/** The picked photo at [uri] as an upload file: downscaled to 300 pixels and JPEG-compressed ([MapSourceFactory.loadBitmapFile]); null when it can't be read. */
fun Context.fileFromUri(uri: Uri): File? = with(MapSourceFactory) { loadBitmapFile(uri) }
