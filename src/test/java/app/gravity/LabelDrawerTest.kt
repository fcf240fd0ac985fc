/*
 * Checks the photo overlay step: a real JPEG is written where the camera saves photos and passed
 * to savePhotoForPreview with a coordinate line and stats lines. The returned CameraContent2
 * bitmap is then scanned for near-black text pixels in the bottom-left band and for none in an
 * untouched area. The missing-input cases are judged only by the state returned: Idle for no
 * photo, Error for no trip data.
 */
package app.gravity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.projectoutdoor.coreui.ComposeFileProvider
import com.quanoria.android.apps.camera.CameraContent2
import com.quanoria.android.apps.camera.CameraUiState
import com.quanoria.android.apps.camera.Error
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import gravity.GravityHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The camera screen's overlay: a photo captured to the app's image file gets the trip's
 * coordinate line and stats drawn on it by the ImageManipulator the DI binds (GravityHelper).
 */
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class LabelDrawerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * An empty AddressDataMarker, so the address argument carries nothing in every case.
     */
    private val noAddress = object : AddressDataMarker {}

    private fun capturedPhoto(): String {
        val file = ComposeFileProvider.createImageFile(context)
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        // A flat rgb(0, 96, 160) fill: its green and blue channels sit well above the threshold of
        // 40 in darkPixels, so dark pixels found later come from the overlay.
        bitmap.eraseColor(Color.rgb(0, 96, 160))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    /**
     * Counts near-black pixels in the half-open rectangle [left, right) x [top, bottom), reading
     * one pixel at a time.
     */
    private fun darkPixels(bitmap: Bitmap, left: Int, top: Int, right: Int, bottom: Int): Int {
        var count = 0
        for (x in left until right) for (y in top until bottom) {
            val pixel = bitmap.getPixel(x, y)
            if (Color.red(pixel) < 40 && Color.green(pixel) < 40 && Color.blue(pixel) < 40) count++
        }
        return count
    }

    @Test
    fun aCapturedPhotoGetsTheTripStatsDrawnAtTheBottomLeft() = runBlocking {
        val path = capturedPhoto()

        val state = GravityHelper().savePhotoForPreview(
            path,
            "LAT: 45.1 | LON: 13.6" to listOf("Distance: 12.4 km", "Average speed: 5.1 kn"),
            null,
            noAddress,
        )

        assertTrue(state is CameraContent2)
        val overlaid = (state as CameraContent2).bitmap
        // The overlaid bitmap keeps the captured 600 x 400 size, so the rectangles below address
        // the same layout as the input.
        assertEquals(600, overlaid.width)
        assertEquals(400, overlaid.height)
        // black text on the white band where the stats lines go, none in the untouched corner
        assertTrue(darkPixels(overlaid, 0, 300, 300, 400) > 50)
        // The band above is 300 x 100 = 30,000 pixels and needs over 50 dark ones; this 150 x 100
        // area on the right must have none at all.
        assertEquals(0, darkPixels(overlaid, 450, 150, 600, 250))
        assertTrue(path.startsWith(context.cacheDir.path + "/images/"))
    }

    @Test
    fun withoutAPhotoTheCameraStaysIdleAndWithoutTripDataItIsAnError() = runBlocking {
        // assertSame: a null path must return the Idle singleton itself, not merely an equal
        // value.
        assertSame(CameraUiState.Idle.INSTANCE, LabelDrawer().savePhotoForPreview(null, null, null, noAddress))
        // A real photo without the coordinate and stats pair gives an Error state instead of a
        // preview.
        assertTrue(LabelDrawer().savePhotoForPreview(capturedPhoto(), null, null, noAddress) is Error)
    }
}
