package app.gravity

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.Size
import imagetext.ImageTextConfig

class LabelDrawer : ImageManipulator
{
	companion object
	{
		// Draws one label with its baseline near submittedSize and returns a y below it, plus
		// spacing, for the next label.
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
			val textSize = measureText(text, textPaint, config, stickerSize)
			// Padding is 5% of the shorter side. For example, 400x200 gives 10 px.
			val defGap = if (stickerSize.width > stickerSize.height) stickerSize.height else stickerSize.width
			val padding = defGap * 0.05f

			val margin = getSpacing(stickerSize)

			val offset = when (config.horizontalGravity)
			{
				TextGravity.LEADING -> PointF(padding, submittedSize + textSize.height + margin)
				TextGravity.CENTER -> PointF((stickerSize.width / 2f - textSize.width / 2f),
					submittedSize + textSize.height + margin
				)
				TextGravity.TRAILING -> PointF(stickerSize.width - padding - textSize.width,
					submittedSize + textSize.height + margin
				)
			}

			val defSize = measureText(text, textPaint, config, stickerSize)

			bgPaint?.let {
				val spac = getSpacing(stickerSize)
				val cornerRadius = spac / 2f
				// Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
				// right corners are rounded.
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
				rect.left = 0f
				// The background extends a third of the spacing past the text on the top, right
				// and bottom. The left edge stays at 0.
				rect.top = submittedSize - defSize.height - spac /3
				rect.right = offset.x + defSize.width + spac /3
				rect.bottom = submittedSize + spac /3

				path.addRoundRect(rect, radii, Path.Direction.CW)

				canvas.drawPath(path, it)
			}

			// Text wider than the sticker is cut with a trailing ellipsis.
			val label =
				TextUtils.ellipsize(text, textPaint, stickerSize.width.toFloat(), TextUtils.TruncateAt.END)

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

		private fun getSpacing(stickerSize: Size): Float
		{
			val defGap = (if (stickerSize.width > stickerSize.height) stickerSize.height else stickerSize.width)
			val gap = defGap * 0.05f
			return gap
		}

		@JvmStatic
		fun measureLines(lines: List<String?>, textPaint: TextPaint, config: ImageTextConfig, maxSize: Size): Size
		{
			var widthSum = 0f
			var maxHeight = 0f
			val margin = getSpacing(maxSize)

			lines.forEachIndexed { index, text ->
				val textSize = measureText(text!!, textPaint, config, maxSize)
				// Spacing goes only between lines. For example, three lines of height 20 with
				// margin 10 give 80.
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

			val metrics = textPaint.fontMetrics
			// Height comes from font ascent and descent, so every line has the same height. Width
			// uses tight glyph bounds.
			val fontHeight = metrics.descent - metrics.ascent
			return Size(rect.width(), fontHeight.toInt())
		}
	}
}
