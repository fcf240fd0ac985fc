/*
 * Decodes a photo file, draws caption lines on a mutable copy and returns it as a camera UI state.
 * savePhotoForPreview sizes text and padding from the photo's shorter side and measures the lower
 * block with measureLines. It then calls drawLabel once per line, feeding each returned y into the
 * next call so the lines stack downward. measureText and getSpacing supply every line size and the
 * 5% gap used throughout.
 */
package app.gravity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size
import com.quanoria.android.apps.camera.CameraContent2
import com.quanoria.android.apps.camera.CameraUiState
import com.quanoria.android.apps.camera.Error
import com.quanoria.android.apps.coredataaddress.AddressDataMarker
import com.quanoria.android.apps.image.model.HorizontalGravity
import com.quanoria.android.apps.image.model.VerticalGravity
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import imagetext.ImageTextConfig

class LabelDrawer : ImageManipulator
{
	/**
	 * The captured photo with the trip's coordinate line at the top and its stats lines at the
	 * bottom left, black bold text on a translucent white band, sized to a thirtieth of the
	 * photo's shorter side (the camera screen's overlay).
	 */
	override suspend fun savePhotoForPreview(
		photo: String?,
		photoData: Pair<String, List<String>>?,
		profile: Any?,
		addressDataSource: AddressDataMarker
	): CameraUiState
	{
		// A null path is not an error; the preview just returns to the idle state.
		if (photo == null)
			return CameraUiState.Idle.INSTANCE
		// A photo without trip data cannot be captioned.
		if (photoData == null)
			return Error(CommonFailure.NotFound.toString())
		// decodeFile returns null for a missing or undecodable file, which is reported as
		// NotFound, the same as missing trip data.
		val original = BitmapFactory.decodeFile(photo) ?: return Error(CommonFailure.NotFound.toString())
		// Canvas needs a mutable bitmap, so the decoded image is copied with mutable set to true;
		// RGB_565 keeps no alpha.
		val bitmap = original.copy(Bitmap.Config.RGB_565, true)
		// The shorter side drives all sizes: for a 3000x4000 photo the text is 3000/30 = 100 px
		// and the padding is 5% of 3000 = 150 px.
		val dimension = if (bitmap.width > bitmap.height) bitmap.height else bitmap.width
		val config = ImageTextConfig(
			VerticalGravity.BOTTOM,
			HorizontalGravity.LEADING,
			Color.WHITE,
			dimension / 30.0f,
			Typeface.DEFAULT_BOLD
		)
		val canvas = Canvas(bitmap)
		val area = Size(canvas.width, canvas.height)
		val padding = getSpacing(area)
		val paint = TextPaint().apply {
			typeface = Typeface.DEFAULT_BOLD
			color = Color.BLACK
			textSize = config.textSize
		}
		val backgroundPaint = Paint().apply {
			color = Color.argb(150, 255, 255, 255)
		}
		// For BOTTOM, the block of n lines is n heights plus n-1 margins tall, and each drawLabel
		// call adds one height plus one margin, so the last line's position lands at height -
		// padding - one line height.
		var y = when (config.verticalGravity)
		{
			VerticalGravity.TOP -> padding
			VerticalGravity.CENTER -> area.height / 2.0f - measureLines(photoData.second, paint, config, area).height / 2.0f
			VerticalGravity.BOTTOM -> area.height - padding - measureLines(photoData.second, paint, config, area).height
		}
		// The coordinate line sits at a fixed twice-padding position near the top (300 px in the
		// example) and does not change y.
		if (photoData.first.isNotEmpty())
			drawLabel(canvas, photoData.first, paint, backgroundPaint, padding * 2, config, area)
		// Each call returns the position for the next line, which replaces y.
		photoData.second.forEach {
			y = drawLabel(canvas, it, paint, backgroundPaint, y, config, area)
		}
		return CameraContent2(bitmap)
	}

	companion object
	{
		fun drawLabel(
			canvas: Canvas,
			text: String,
			textPaint: TextPaint,
			bgPaint: Paint?,
			submittedSize: Float,
			config: ImageTextConfig,
			stickerSize: Size
		): Float
		{
			// Width comes from the glyph bounds but height from the font metrics, so every line
			// drawn with the same paint has the same height.
			val textSize = measureText(text, textPaint, config, stickerSize)
			val defGap = if (stickerSize.width > stickerSize.height) stickerSize.height else stickerSize.width
			val padding = defGap * 0.05f

			val margin = getSpacing(stickerSize)

			// offset.x is where the text starts; offset.y is submittedSize plus text height plus
			// margin, which is returned as the next line's position.
			val offset = when (config.horizontalGravity)
			{
				HorizontalGravity.LEADING -> PointF(padding, submittedSize + textSize.height + margin)
				HorizontalGravity.CENTER -> PointF((stickerSize.width / 2f - textSize.width / 2f),
					submittedSize + textSize.height + margin
				)
				HorizontalGravity.TRAILING -> PointF(stickerSize.width - padding - textSize.width,
					submittedSize + textSize.height + margin
				)
			}

			val defSize = measureText(text, textPaint, config, stickerSize)

			bgPaint?.let {
				val spac = getSpacing(stickerSize)
				val cornerRadius = spac / 2f
				// Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
				// right corners are rounded, by half the spacing.
				val radii = FloatArray(8)
				radii[0] = 0f
				radii[1] = 0f
				radii[2] = cornerRadius
				radii[3] = cornerRadius
				radii[4] = cornerRadius
				radii[5] = cornerRadius
				radii[6] = 0f
				radii[7] = 0f

				val path = Path()
				val rect = RectF()
				// The band starts at the left edge and ends a third of the spacing past the text.
				// Vertically it runs from a text height plus a third of the spacing above
				// submittedSize to a third below it.
				rect.left = 0f
				rect.top = submittedSize - defSize.height - spac /3
				rect.right = offset.x + defSize.width + spac /3
				rect.bottom = submittedSize + spac /3

				path.addRoundRect(rect, radii, Path.Direction.CW)

				canvas.drawPath(path, it)
			}

			// Text wider than the full sticker width is cut with an ellipsis at the end; the
			// padding is not subtracted from that width.
			val label =
				TextUtils.ellipsize(text, textPaint, stickerSize.width.toFloat(), TextUtils.TruncateAt.END)

			// The baseline sits a sixth of the line height above submittedSize, inside the band.
			canvas.drawText(
				label,
				0,
				label.length,
				offset.x,
				submittedSize - defSize.height /6,
				textPaint
			)

			return offset.y
		}

		// Five percent of the shorter side; for example, 1080x1920 gives 54.
		private fun getSpacing(stickerSize: Size): Float
		{
			val defGap = (if (stickerSize.width > stickerSize.height) stickerSize.height else stickerSize.width)
			val gap = defGap * 0.05f
			return gap
		}

		// Returns the widest line's width and the sum of all heights, with a margin between lines
		// but none after the last. An empty list gives 0x0, and a null entry throws.
		@JvmStatic
		fun measureLines(lines: List<String?>, textPaint: TextPaint, config: ImageTextConfig, maxSize: Size): Size
		{
			var widthSum = 0f
			var maxHeight = 0f
			val margin = getSpacing(maxSize)

			lines.forEachIndexed { index, text ->
				val textSize = measureText(text!!, textPaint, config, maxSize)
				val spaceY = if (index < lines.size - 1) margin else 0f
				maxHeight += textSize.height + spaceY
				if (textSize.width > widthSum)
					widthSum = textSize.width.toFloat()
			}

			return Size(widthSum.toInt(), maxHeight.toInt())
		}

		@JvmStatic
		fun measureText(text: String, textPaint: TextPaint, config: ImageTextConfig, maxSize: Size): Size
		{
			val rect = Rect()
			textPaint.getTextBounds(text, 0, text.length, rect)

			// Ascent is negative, so descent minus ascent is the full font height; it is truncated
			// to Int.
			val metrics = textPaint.fontMetrics
			val fontHeight = metrics.descent - metrics.ascent
			return Size(rect.width(), fontHeight.toInt())
		}
	}
}
