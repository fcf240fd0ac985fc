/*
 * Builds export files in the app's private files directory and hands them out as content URIs from
 * a FileProvider whose authority is the package name plus ".fileprovider". exportTrack writes the
 * KML text into a two-level, timestamped folder under "export". It then zips that folder's
 * contents into export.kmz with the recursive addToZip. writeExportFile writes one text file
 * straight under filesDir. Either method returns null instead of a URI when one of its own failure
 * checks trips.
 */
package com.quanoria.android.apps.datatrip

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ExportFileManager(val context: Context) {

    /**
     * Returns null if any of the three folder-creation steps reports failure. Otherwise it returns
     * a URI for export.kmz, which FileOutputStream truncates and rewrites on every call.
     */
    fun exportTrack(kml: String, attachments: ArrayList<Uri?>?): Uri? {
        var sdPath: File = context.filesDir
        sdPath = File(sdPath, "export")
        var success = true
        if (!sdPath.exists()) success = sdPath.mkdir()
        if (success) {
            // The folder is named track_<millis>_content. An existing folder is deleted and
            // recreated, but delete returns false for a non-empty folder, so success stays true
            // and that folder is reused as it is.
            var track = File(sdPath.path + "/track_" + System.currentTimeMillis() + "_content")
            if (!track.exists()) {
                success = track.mkdir()
            } else if (track.delete()) {
                success = track.mkdir()
            }
            if (success) {
                // the archive is built from this content folder
                val contentDir = track
                // The inner folder sits inside contentDir, so every archive entry starts with its
                // name, track_<millis>.
                track = File(track, "/track_" + System.currentTimeMillis())
                if (!track.exists()) {
                    success = track.mkdir()
                } else if (track.delete()) {
                    success = track.mkdir()
                }
                if (success) {
                    track = File(track, "track.kml")
                    if (!track.exists()) track.createNewFile()
                    try {
                        // PrintWriter(File) truncates the file, and println adds a line separator
                        // after the KML. Write errors are dropped, so the archive is still built.
                        PrintWriter(track).use { out -> out.println(kml) }
                    } catch (e: Exception) {}
                    val photoDir = File("${sdPath.path}photos")
                    if (!photoDir.exists()) photoDir.mkdir()
                    val zipT = File(sdPath.path, "export.kmz")
                    if (!zipT.exists()) zipT.createNewFile()
                    // With contentDir and an empty path, addToZip writes the entry
                    // "track_<millis>/" and then "track_<millis>/track.kml". The use block closes
                    // the stream, which writes the zip's central directory.
                    ZipOutputStream(BufferedOutputStream(FileOutputStream(zipT.path))).use { zos ->
                        addToZip(zos, File(contentDir.path), "")
                    }
                    return FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        zipT,
                    )
                }
            }
        }
        return null
    }

    /**
     * The name is resolved under filesDir, and the file is truncated and rewritten. An exception
     * thrown by the writer or by getUriForFile is logged under EXPORT_PARSING, and the method
     * returns null.
     */
    fun writeExportFile(name: String, data: String): Uri? {
        var file: File = File(context.filesDir, name)
        if (!file.exists()) file.createNewFile()
        try {
            PrintWriter(file).use { out -> out.println(data) }
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file,
            )
        } catch (e: Exception) {
            Log.d("EXPORT_PARSING", "Error writing $e")
            return null
        }
    }

    companion object {
        /**
         * Walks the folder's listing. Each subfolder becomes an entry named after the subfolder
         * plus a separator, and the walk then recurses into it using that name as the path prefix.
         * Each regular file is stored as path + separator + name. The caller owns zos and closes
         * it.
         */
        fun addToZip(zos: ZipOutputStream, folder: File, path: String) {
            val data = ByteArray(2048)
            for (file in folder.listFiles()) {
                if (file.isDirectory) {
                    val entry = ZipEntry("${file.name}${File.separator}").apply {
                        time = file.lastModified()
                        isDirectory
                        size = file.length()
                    }
                    android.util.Log.i("zip", "Adding Directory: ${file.name}")
                    zos.putNextEntry(entry)
                    addToZip(zos, file, file.name)
                } else {
                    if (file.name.endsWith(".zip")) {
                        zos.closeEntry()
                        zos.close()
                    } else {
                        FileInputStream(file).use { fi ->
                            BufferedInputStream(fi).use { origin ->
                                val filePath: String = path + File.separator + file.name
                                android.util.Log.i("zip", "Adding file: $filePath")
                                val entry = ZipEntry(filePath).apply {
                                    time = file.lastModified()
                                    isDirectory
                                    size = file.length()
                                }
                                zos.putNextEntry(entry)
                                var count: Int

                                // read returns -1 at the end of the stream. Each pass writes only
                                // the count bytes just filled in the 2048-byte buffer.
                                while (origin.read(data).also { count = it } != -1) {
                                    zos.write(data, 0, count)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
