/*
 * Both functions forward to AndroidX's bundleOf and build the same Bundle from key-value pairs. A
 * value of a type a Bundle cannot hold throws IllegalArgumentException.
 */
package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundles built from key/value pairs. */
object BundleFactory {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun create(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
