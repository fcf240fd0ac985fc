/*
 * Stores a compose node's composite key hash in the composer and applies it to the node. Three
 * wrapper objects expose this under several names. Each wrapper is a @JvmStatic forward with the
 * same arguments, so every name behaves exactly like setCompositeKeyHash.
 */
package nodes

import androidx.compose.runtime.Composer

/**
 * The outlined tail of a layout node's key-hash update (the caller has checked that the composer
 * is inserting or remembers another hash): remembers [hash] and applies [keyHash] to the node
 * through [setter] (ComposeUiNode.SetCompositeKeyHash; T is the node type).
 */
fun <T> setCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) {
    // Writes the hash into the current slot first, so a later comparison against the remembered
    // value sees the new one.
    composer.updateRememberedValue(hash)
    // Composer.apply records the change and runs setter on the node with keyHash when changes are
    // applied, not at once.
    composer.apply(keyHash, setter)
}

/** [setCompositeKeyHash] under the names these node builders call. */
object NodeUpdates {
    @JvmStatic
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)

    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}

object NodeUtils {
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}

object NodeKeyHelper {
    @JvmStatic
    fun <T> applyCompositeKeyHash(hash: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        nodes.setCompositeKeyHash(hash, composer, keyHash, setter)
}
