/*
 * Static helpers callable from Java: string joining, plus three key-hash entry points that pass
 * every argument on unchanged.
 */
package app.dispatch

import androidx.compose.runtime.Composer

/**
 * The outlined helpers the decompiled code calls under this name: string joins (R8's outlined
 * StringBuilder chains) and the tail of a layout node's key-hash update (remember the hash, apply
 * it to the node through the setter).
 */
object StringUtils {
    /** The parts' string forms joined in order ("null" for a null part). */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** [text] followed by [suffix]. */
    @JvmStatic
    fun append(text: String, suffix: String): String = text + suffix

    /**
     * All three entry points make the same call to nodes.setCompositeKeyHash with the same
     * arguments, so they behave alike whichever one a caller uses.
     */
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}
