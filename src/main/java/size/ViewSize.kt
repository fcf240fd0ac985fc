/*
 * Pairs a width and height Dimension; ORIGINAL_SIZE uses OriginalDimension on both axes.
 */
package size

data class ViewSize(val width: Dimension, val height: Dimension) {

    override fun toString(): String {
        return "Size(width=" + width + ", height=" + height + ")"
    }

    companion object {
        @JvmField val ORIGINAL_SIZE = ViewSize(OriginalDimension, OriginalDimension)
    }
}
