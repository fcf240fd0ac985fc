/*
 * Makes the key-hash update callable from Java as a static method; all four arguments, including
 * the setter lambda, pass through unchanged.
 */
package outline

import androidx.compose.runtime.Composer

/** The layout node's key-hash update ([nodes.setCompositeKeyHash]). */
object ComposeOutlines {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}
