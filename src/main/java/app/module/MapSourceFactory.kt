/*
 * Turns an image Uri into a small, heavily compressed JPEG file, and builds a MapSource from a
 * tile URL template. loadBitmapFile decodes the image (ImageDecoder on API 28 and up, MediaStore
 * below), shrinks it with scaleBitmapDown, compresses it and writes the bytes to a file from
 * ComposeFileProvider.createImageFile. Subclasses supply describe(), which toString uses only when
 * kind is 21.
 */
package app.module

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.projectoutdoor.coreui.ComposeFileProvider
import app.map.MapSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

abstract class MapSourceFactory(@JvmField val kind: Int) {

    companion object {
        @JvmStatic
        fun Context.loadBitmapFile(fileUri: Uri): File? {
            try {
                val resolver: ContentResolver = this.contentResolver

                val bitmapDecode = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, fileUri))?.let { scaleBitmapDown(it) }
                    } else {
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(resolver, fileUri)?.let { scaleBitmapDown(it) }
                    }
                } catch (e: Exception) {
                    // Any decode failure becomes null, so the method returns null instead of
                    // throwing; errors while writing the file still propagate.
                    null
                }

                val bitmap = bitmapDecode ?: return null
                val baos: ByteArrayOutputStream = ByteArrayOutputStream()
                // JPEG quality 20 on a bitmap already capped at 300 pixels per side keeps the
                // written file small.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos)
                val fEx = ComposeFileProvider.createImageFile(this)
                val fos = FileOutputStream(fEx)
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
                return fEx
            } catch (e: Exception) {
                throw e
            }
        }

        @JvmStatic
        fun createTileSource(url: String): MapSource {
            val tile = url.split("/")

            // Tile size is the path segment just before "{z}", read as an integer;
            // ".../256/{z}/{x}/{y}.png" gives 256. If "{z}" is absent, indexOf gives -1, index -2
            // yields null and 512 is used; a non-numeric segment also falls back to 512.
            val size =
                tile.getOrNull(tile.indexOf("{z}") - 1)?.toIntOrNull() ?: 512
            println("====== tile Tile source size $size")
            return MapSource(size, url, arrayOf(""))
        }

        @JvmStatic
        fun scaleBitmapDown(bitmap: Bitmap): Bitmap {
            return try {
                val maxDimension = 300
                var originalWidth: Int = bitmap.width
                var originalHeight: Int = bitmap.height
                var resizedWidth = maxDimension
                var resizedHeight = maxDimension
                // The longer side becomes 300 and the other keeps the aspect ratio, so 1200x600
                // becomes 300x150; images with no side over 300 are returned as they are.
                if (originalHeight >= originalWidth) {
                    if (originalHeight > maxDimension) {
                        resizedWidth = ((originalWidth.toDouble() / originalHeight.toDouble()) * maxDimension).toInt()
                    } else {
                        return bitmap
                    }
                } else {
                    if (originalWidth > maxDimension) {
                        resizedHeight = ((originalHeight.toDouble() / originalWidth.toDouble()) * maxDimension).toInt()
                    } else {
                        return bitmap
                    }
                }
                Bitmap.createScaledBitmap(bitmap, resizedWidth, resizedHeight, false)
            } catch (e: Exception) {
                // If scaling throws, the unscaled bitmap is returned.
                bitmap
            }
        }
    }

    override fun toString(): String = when (this.kind) {
        21 -> describe()
        else -> super.toString()
    }

    abstract fun describe(): String
}
