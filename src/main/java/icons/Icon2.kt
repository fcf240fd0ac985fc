package icons

import androidx.annotation.DrawableRes

/** A bottom-bar tab icon: a drawable resource. */
class Icon2(@JvmField @DrawableRes val drawableId: Int)
