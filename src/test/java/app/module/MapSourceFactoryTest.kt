/*
 * Checks loadBitmapFile by writing a 1200 x 600 PNG to the cache, loading it through its file Uri
 * and reading only the header of the returned file. Scaling 1200 x 600 by 1/4 gives 300 x 150, and
 * the output is JPEG although the input was PNG.
 */
package app.module

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.module.MapSourceFactory.Companion.loadBitmapFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A picked photo is uploaded downscaled: its longer side to 300 pixels, the shape kept, as a JPEG. */
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MapSourceFactoryTest {
    @Test
    fun aPickedPhotoIsDownscaledToThreeHundredPixels() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val picked = File(context.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val upload = context.loadBitmapFile(Uri.fromFile(picked))!!
        // inJustDecodeBounds fills outWidth, outHeight and outMimeType from the header without
        // decoding any pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(upload.path, options)
        assertEquals(listOf(300, 150, "image/jpeg"), listOf(options.outWidth, options.outHeight, options.outMimeType))
    }
}
