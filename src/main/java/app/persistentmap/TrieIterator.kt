/*
 * Walks a hash trie depth first with one cursor per level. A node's buffer holds entries as
 * key/value pairs in its first dataSize slots, which is twice the bitmap's bit count, and holds
 * child nodes after them. advance keeps currentIndex on a level whose cursor points at an entry,
 * or clears hasMore.
 */
package app.persistentmap

abstract class TrieIterator<K, V, T>(root: TrieNode<K, V>, val iterators: Array<TrieNodeIterator<K, V>>) :
    Iterator<T> {
    var hasMore: Boolean = true
    var currentIndex: Int = 0

    /**
     * Positioning the cursor at construction means an empty root leaves hasMore false at once.
     */
    init {
        iterators[0].reset(root.buffer, root.bitmap.countOneBits() * 2, 0)
        currentIndex = 0
        advance()
    }

    fun advance() {
        if (iterators[currentIndex].index < iterators[currentIndex].dataSize) return

        // Climbs from the current level toward the root. Each level first tries to descend into
        // its next child, then skips one child that yielded nothing, and otherwise steps its
        // parent past it and clears itself.
        for (i in currentIndex downTo 0) {
            var i2: Int = findNextIndex(i)

            if (i2 == -1 && iterators[i].index < iterators[i].buffer.size) {
                iterators[i].index++
                i2 = findNextIndex(i)
            }

            if (i2 != -1) {
                currentIndex = i2
                return
            }

            if (i > 0) iterators[i - 1].index++
            iterators[i].reset(TrieNode.EMPTY.buffer, 0, 0)
        }

        hasMore = false
    }

    fun findNextIndex(i: Int): Int {
        if (iterators[i].index < iterators[i].dataSize) return i

        if (iterators[i].index < iterators[i].buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val node = iterators[i].buffer[iterators[i].index] as TrieNode<K, V>

            // the node below the last level is walked over its whole buffer
            if (i == 6) iterators[i + 1].reset(node.buffer, node.buffer.size, 0)
            else iterators[i + 1].reset(node.buffer, node.bitmap.countOneBits() * 2, 0)

            return findNextIndex(i + 1)
        }

        return -1
    }

    public override final fun hasNext(): Boolean = hasMore

    public override fun next(): T {
        if (!hasMore) throw NoSuchElementException()

        @Suppress("UNCHECKED_CAST")
        val result = iterators[currentIndex].next() as T
        advance()
        return result
    }
}
