/*
 * Offers the same key-hash forward twice, as a top-level function and as the static
 * ComposerOutlines.setKeyHash; both hand every argument unchanged to nodes.setCompositeKeyHash.
 */
package outlines

import androidx.compose.runtime.Composer

/** The layout node's key-hash update ([nodes.setCompositeKeyHash]). */
fun <T> setCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
    nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

object ComposerOutlines {
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}
