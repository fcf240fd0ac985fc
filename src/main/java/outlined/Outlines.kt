/*
 * Gives Java callers static entry points. ComposeOutlines.setCompositeKeyHash,
 * updateCompositeKeyHash and applyCompositeKeyHash differ only in name, and each passes every
 * argument unchanged to nodes.setCompositeKeyHash. concat appends into the caller's builder and
 * returns its whole contents, so a builder already holding "A" makes concat(builder, 1, null)
 * return "A1null" and still holds that text afterwards.
 */
package outlined

import androidx.compose.runtime.Composer

/** The layout node's key-hash update ([nodes.setCompositeKeyHash]). */
object ComposeOutlines {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}

/** The key-hash update and a string join the segment rows use. */
object Outlines {
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

    /** Appends [first] and [second] to [builder] and returns the text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: Any?, second: Any?): String =
        builder.append(first).append(second).toString()
}
