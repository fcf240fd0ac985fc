/*
 * Holds a flag set plus a name-keyed map copied into a LinkedHashMap that keeps the source map's
 * order.
 */
package app.flags

class FeatureFlags(
    val flags: Set<*>,
    map: Map<String, Set<*>>,
) {
    val byName: LinkedHashMap<String, Set<*>> = LinkedHashMap()

    init {
        for ((key, value) in map) {
            byName[key] = value
        }
    }

    companion object {
        @JvmField
        val EMPTY: FeatureFlags = FeatureFlags(emptySet<Any>(), emptyMap())
    }
}
