/*
 * Converts between sp and dp by passing the input and two parallel value tables to interpolator,
 * one direction per method. Construction rejects tables of unequal or zero length. Equality,
 * hashing and toString all work on array contents rather than array identity.
 */
package fontscale

import app.drawing.interpolator

internal class FontScaleConverter(
    public val fromSpValues: FloatArray,
    public val toDpValues: FloatArray
) : FontScaleHolder {
    init {
        // Throws IllegalArgumentException at construction, so both conversion methods can rely on
        // non-empty tables of matching length.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float =
        interpolator(sp, toDpValues, fromSpValues)

    override fun convertDpToSp(dp: Float): Float =
        interpolator(dp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        // contentEquals compares element by element, so two converters built from separate arrays
        // holding the same values are equal.
        if (!fromSpValues.contentEquals(other.fromSpValues)) {
            return false
        }
        if (!toDpValues.contentEquals(other.toDpValues)) {
            return false
        }
        return true
    }

    /**
     * Built from content hashes so that converters that are equal under equals also hash alike.
     */
    override fun hashCode(): Int = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String {
        val fromSpValues = fromSpValues.contentToString()
        val toDpValues = toDpValues.contentToString()
        return "FontScaleConverter{" + "fromSpValues=" + fromSpValues + ", toDpValues=" + toDpValues + "}"
    }
}
