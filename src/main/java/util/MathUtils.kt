/*
 * Helpers for code that calls composables with an explicit Composer. roundToInt passes straight to
 * the standard function, and colorResource reads the theme colour through composition locals.
 */
package util

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToInt

/** Number rounding and colour lookups for lambdas that hold their composer explicitly. */
@OptIn(InternalComposeApi::class)
object MathUtils {
    /** Rounds half away from zero, as kotlin.math.roundToInt does. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /** What colorResource(id) gives inside a composable: the colour of [id] in the current theme. */
    @JvmStatic
    fun colorResource(composer: Composer, id: Int): Color {
        // Reading LocalConfiguration ties the caller to configuration changes, so a change
        // recomposes it and the colour is looked up again.
        composer.consume(LocalConfiguration)
        val context = composer.consume(LocalContext) as Context
        // getColor returns an ARGB Int, which Color(Int) takes as it is.
        return Color(context.resources.getColor(id, context.theme))
    }
}
