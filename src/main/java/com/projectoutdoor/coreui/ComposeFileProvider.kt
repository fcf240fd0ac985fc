/*
 * Makes a new empty JPEG file in cacheDir/images, creating the folder when it is missing. The
 * timestamp prefix plus createTempFile's random part keep file names unique.
 */
package com.projectoutdoor.coreui

import android.content.Context
import java.io.File

/**
 * Files of the photos the camera screen saves to a trip: under cacheDir/images, a folder the
 * app's FileProvider shares (xml/base_ui_provider_paths, cache-path).
 */
object ComposeFileProvider {
    fun createImageFile(context: Context): File {
        val directory = File(context.cacheDir, "images")
        directory.mkdirs()
        return File.createTempFile("photo_${System.currentTimeMillis()}_", ".jpg", directory)
    }
}
