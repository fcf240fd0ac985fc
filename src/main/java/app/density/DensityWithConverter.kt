package app.density

import com.facebook.appevents.i_2
import fontscale.FontScaleHolder

// Represents a Density with a separate converter to convert `sp` to or from `px` units.
// These units are commonly used for Text related calculations.
// 4294967296L is the raw type tag of `sp` units.
data class DensityWithConverter(
	override val density: Float,
	override val fontScale: Float,
	private val converter: FontScaleHolder
) : PermissionsState
{
	override fun toSp(px: Float): Long =
		i_2.D(converter.pxToSp(px), 4294967296L)

	// Throws IllegalStateException for any unit but sp, so callers may pass only values tagged
	// with the sp type.
	override fun toPx(sp: Long): Float =
		if (UnitType.matches(PackedUnit.type(sp), 4294967296L)) converter.spToPx(PackedUnit.value(sp)) else error(
			"Only Sp can convert to Px"
		)
}
