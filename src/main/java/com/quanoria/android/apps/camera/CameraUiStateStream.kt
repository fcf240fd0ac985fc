/*
 * Turns a captured photo into a UI state by decoding the image, copying it and drawing the trip's
 * summary text onto it. Missing input returns early: no uri gives Idle, and no trip gives an Error
 * built from CommonFailure.NotFound. Otherwise the trip becomes a title plus lines, and the text
 * size and padding come from the photo's shorter side. The lines are drawn starting at the height
 * minus the padding minus their measured block height, and the bitmap is then wrapped in
 * CameraContent2.
 */
package com.quanoria.android.apps.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.util.Size
import colors.ColorHelper
import com.quanoria.android.apps.camera.extension.toPhotoData
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import com.quanoria.android.apps.image.model.HorizontalGravity
import com.quanoria.android.apps.image.model.VerticalGravity
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import failures.AnalyticsLogger
import app.format.TemperatureFormatter
import app.gravity.ImageManipulator
import manipulation.TextOverlayRenderer
import overlay.OverlayTextStyle
import trip.TripWithData

private suspend fun cameraUiStateStream(
    context: Context,
    imageManipulator: ImageManipulator,
    display: TemperatureFormatter,
    preferences: FlowMarker,
    isBoat: Boolean,
    addressRepository: AddressDataMarker,
    uri: Uri?,
    trip: TripWithData?,
): CameraUiState {
    if (uri == null)
        return CameraUiState.Idle.INSTANCE
    if (trip == null)
        return Error(AnalyticsLogger.failure(CommonFailure.NotFound))

    // ImageDecoder exists only from API 28, so older devices fall back to
    // MediaStore.Images.Media.getBitmap.
    val original = if (android.os.Build.VERSION.SDK_INT < 28)
        android.provider.MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
    else
        android.graphics.ImageDecoder.decodeBitmap(
            android.graphics.ImageDecoder.createSource(
                context.contentResolver, uri
            )
        )

    // The copy is mutable (second argument true) because Canvas can only draw into a mutable
    // bitmap; converting to RGB_565 also drops any alpha.
    val bitmap = original.copy(Bitmap.Config.RGB_565, true)
    // the text size follows the shorter side of the photo
    val dimension = if (bitmap.width > bitmap.height) bitmap.height else bitmap.width

    // the address of the first point is looked up, but not used further
    trip.tripPoints?.firstOrNull()?.let { point ->
        val address = addressRepository.getAddress(point.latitude, point.longitude)?.address
    }

    // A null result from toPhotoData becomes an empty title and no lines, so the photo is returned
    // with no text on it.
    val photoData = trip.toPhotoData(context, display, preferences, isBoat) ?: Pair("", emptyList())
    val title = photoData.first

    val style = OverlayTextStyle(
        gravityVertical = VerticalGravity.BOTTOM,
        gravityHorizontal = HorizontalGravity.LEADING,
        backgroundColor = Color.WHITE,
        textSize = dimension / 30.0f,
        typeface = Typeface.DEFAULT_BOLD
    )

    val canvas = Canvas(bitmap)
    val area = Size(canvas.width, canvas.height)
    // Example: a photo 4000 wide and 3000 high gives dimension 3000, a text size of 100 and a
    // padding of 150.
    val padding = 0.05f * (if (area.width > area.height) area.height else area.width).toFloat()

    val paint = TextPaint().apply {
        typeface = Typeface.DEFAULT_BOLD
        color = Color.BLACK
        textSize = dimension / 30.0f
    }
    val backgroundPaint = Paint().apply {
        color = ColorHelper.withAlpha(Color.WHITE, 150)
    }
    // style is always BOTTOM here, so only that branch runs; in the example, y starts at 3000 -
    // 150 - block height.
    var y = when (style.gravityVertical) {
        VerticalGravity.TOP -> padding
        VerticalGravity.CENTER -> area.height / 2.0f -
            TextOverlayRenderer.measureLines(photoData.second, paint, style, area).height / 2.0f
        VerticalGravity.BOTTOM -> area.height - padding -
            TextOverlayRenderer.measureLines(photoData.second, paint, style, area).height
    }
    if (title.isNotEmpty()) {
        // The title is drawn at a fixed y of twice the padding, 300 in the example, whatever the
        // vertical gravity, and the position it returns is ignored.
        TextOverlayRenderer.drawText(
            canvas = canvas,
            text = title,
            paint = paint,
            backgroundPaint = backgroundPaint,
            y = padding * 2,
            style = style,
            rect = area
        )
    }
    photoData.second.forEach {
        // Each call returns the y for the next line, so the lines follow one another in list
        // order.
        y = TextOverlayRenderer.drawText(
            canvas = canvas,
            text = it,
            paint = paint,
            backgroundPaint = backgroundPaint,
            y = y,
            style = style,
            rect = area
        )
    }
    return CameraContent2(bitmap)
}
