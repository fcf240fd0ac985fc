/*
 * Presents one of two sources as a read-only collection and picks every operation by kind. Kind 0
 * forwards to a PersistentMap's values, walked with a trie value iterator, while other kinds
 * expose indexed groups built by groupAt.
 */
package app.persistentmap

// kind 0: the values of a PersistentMap; any other kind: the groups of a regex match result
class MultiCollection<K, V>(val source: Any, val kind: Int) : AbstractCollection<Any?>() {
    fun groupAt(i: Int): MatchGroup? {
        val matchResult: kotlin.text.l = source as kotlin.text.l
        // until drops the end, so a start of 3 and an end of 7 give the range 3..6.
        val range = matchResult.a.start(i) until matchResult.a.end(i)

        return if (range.first < 0) null else MatchGroup(matchResult.a.group(i), range)
    }

    /**
     * Kind 0 asks the map directly; other kinds reject anything that is neither null nor a
     * MatchGroup, and otherwise scan every group by iteration.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun contains(element: Any?): Boolean = when (kind) {
        0 -> (source as PersistentMap<K, V>).containsValue(element as V)
        else -> if (element == null || element is MatchGroup) super.contains(element) else false
    }

    /**
     * Eight per-level cursors cover trie depths 0 through 7; TrieIterator walks the deepest one
     * over a whole collision buffer.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> TrieValuesIterator(
            (source as PersistentMap<K, V>).root,
            Array<TrieNodeIterator<K, V>>(8) { TrieNodeKindIterator(2) }
        )
        else -> indices.asSequence().map { index: Int -> groupAt(index) }.iterator()
    }

    @Suppress("UNCHECKED_CAST")
    final override val size: Int get() = when (kind) {
        0 -> (source as PersistentMap<K, V>).size
        else -> (source as kotlin.text.l).a.groupCount() + 1
    }

    /**
     * Kind 1 always reports non-empty without reading the source; every other kind falls back to
     * checking size.
     */
    override fun isEmpty(): Boolean = when (kind) {
        1 -> false
        else -> super.isEmpty()
    }
}
