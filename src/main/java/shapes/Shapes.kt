/*
 * Three ways to build the same uniformly rounded shape: roundedShape takes an Int, while
 * CornerShapes.rounded and ShapeFactory.create take a Float as Java-static methods. Each reads the
 * radius as dp.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A shape with all four corners rounded by [radius] dp. */
fun roundedShape(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

object CornerShapes {
    /** A shape with all four corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

object ShapeFactory {
    /** A shape with all four corners rounded by [radius] dp. */
    @JvmStatic
    fun create(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
