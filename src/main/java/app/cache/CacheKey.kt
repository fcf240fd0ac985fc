/*
 * Pairs a key string with a copy of its extras map, so later changes to the caller's map never
 * alter this key's equality or hash.
 */
package app.cache


/**
 * A key string together with its extras.
 */
class CacheKey(
    val key: String,
    extras: Map<String, String>,
) {
    val extras: Map<String, String> = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheKey && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int = 31 * key.hashCode() + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
