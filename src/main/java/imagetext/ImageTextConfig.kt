/*
 * Holds placement, background, size and typeface settings for text, with equality based on values.
 * equals checks every constructor field. hashCode and toString also fold in two fixed constants
 * that are not fields, so these add the same amount to every instance's hash and never tell two
 * configs apart.
 */
package imagetext

import android.graphics.Typeface
import com.quanoria.android.apps.image.model.HorizontalGravity
import com.quanoria.android.apps.image.model.VerticalGravity

class ImageTextConfig(

    val verticalGravity: VerticalGravity,

    val horizontalGravity: HorizontalGravity,

    val background: Int?,

    val textSize: Float,

    val typeface: Typeface?
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ImageTextConfig) {
            return false
        } else if (this.verticalGravity != other.verticalGravity) {
            return false
        } else if (this.horizontalGravity != other.horizontalGravity) {
            return false
        } else if (this.background != other.background) {
            return false
        } else if (this.textSize.compareTo(other.textSize) != 0) {
            return false
        } else if (this.typeface != other.typeface) {
            return false
        } else {
            return true
        }
    }

    @Override
    override fun hashCode(): Int {
        var result = this.verticalGravity.hashCode()
        result = 31 * result + this.horizontalGravity.hashCode()
        // These two constant terms are identical for every instance; they shift all hashes by the
        // same amount without affecting which configs collide.
        result = 31 * result + false.hashCode()
        result = 31 * result + -16777216
        // background is nullable; Kotlin's hashCode on a null reference yields 0, so a missing
        // background hashes without throwing.
        result = 31 * result + this.background.hashCode()
        result = 31 * result + this.textSize.hashCode()
        // typeface may be null as well, and hashes as 0 in that case.
        result = 31 * result + this.typeface.hashCode()
        return result
    }

    @Override
    override fun toString(): String {
        // Prints the fixed false and -16777216 next to the real fields, and labels background as
        // withBackground.
        return "ImageTextConfig(verticalGravity=" + this.verticalGravity + ", horizontalGravity=" + this.horizontalGravity + ", isMultiline=" + false + ", textColor=" + -16777216 + ", withBackground=" + this.background + ", textSize=" + this.textSize + ", typeface=" + this.typeface + ")"
    }


}
