package files

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies the content a picked Uri points at into a file in the cache folder, so it can be
 * uploaded; null when the Uri can't be opened.
 */
fun Context.fileFromUri(uri: Uri): File? {
    val input = contentResolver.openInputStream(uri) ?: return null
    val file = File(cacheDir, "picked_" + System.currentTimeMillis())
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
