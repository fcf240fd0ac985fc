/*
 * Adds removal to the depth-first TrieIterator walk over a mutable map. next records the key under
 * the cursor, and remove deletes it through the map and then re-aims the per-level cursors with
 * rebuildPath, because removal can reshape the nodes they held. modCount mirrors map.d, so changes
 * made outside this iterator make next throw.
 */
package app.persistentmap

import androidx.compose.runtime.internal.c_2
import java.util.ConcurrentModificationException

open class MutableTrieIterator<K, V>(val map: c_2<K, V>, iterators: Array<TrieNodeIterator<K, V>>) :
    TrieIterator<K, V, MutableMap.MutableEntry<K, V>>(map.b, iterators), MutableIterator<MutableMap.MutableEntry<K, V>> {
    var lastReturned: K? = null
    var canRemove: Boolean = false
    var modCount: Int = map.d

    /**
     * Descends by the key's hash from the given node, setting each level's cursor along the path,
     * until it reaches the slot holding the key. Each level uses five hash bits, so depth 2 uses
     * shift 10, depth 6 uses shift 30, and depth 7 (shift 35) is scanned as a collision level.
     */
    fun rebuildPath(hash: Int, node: TrieNode<K, V>, key: K, depth: Int) {
        val shift: Int = depth * 5

        // beyond the last level: scan the node's buffer for the key
        if (shift > 30) {
            iterators[depth].reset(node.buffer, node.buffer.size, 0)

            // Keys sit at even slots with their values after them, so the scan steps by 2.
            while (iterators[depth].buffer[iterators[depth].index] != key) {
                iterators[depth].index += 2
            }

            currentIndex = depth
            return
        }

        val bit: Int = (1 shl org.osmdroid.tileprovider.modules.b_2.y(hash, shift))

        if (node.hasEntryAt(bit)) {
            val entryIdx: Int = node.entryIndex(bit)
            iterators[depth].reset(node.buffer, node.bitmap.countOneBits() * 2, entryIdx)
            currentIndex = depth
            return
        } else {
            val nodeIdx: Int = node.nodeIndex(bit)
            val childNode: TrieNode<K, V> = node.getNodeAt(nodeIdx)

            iterators[depth].reset(node.buffer, node.bitmap.countOneBits() * 2, nodeIdx)
            rebuildPath(hash, childNode, key, depth + 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun next(): MutableMap.MutableEntry<K, V> {
        if (map.d != modCount) throw ConcurrentModificationException()
        if (!hasMore) throw NoSuchElementException()

        lastReturned = iterators[currentIndex].buffer[iterators[currentIndex].index] as K
        canRemove = true
        return super.next()
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun remove() {
        if (!canRemove) throw IllegalStateException()

        if (hasMore) {
            if (!hasMore) throw NoSuchElementException()
            // This key is read before the removal, so the cursors can be rebuilt on the entry that
            // was to come next.
            val currentKey: K = iterators[currentIndex].buffer[iterators[currentIndex].index] as K
            (map as MutableMap<K?, V>).remove(lastReturned)
            rebuildPath(currentKey.hashCode(), map.b, currentKey, 0)
        } else {
            (map as MutableMap<K?, V>).remove(lastReturned)
        }

        lastReturned = null
        canRemove = false
        // Resynchronizing after this iterator's own removal keeps the next call to next from
        // throwing.
        modCount = map.d
    }
}
