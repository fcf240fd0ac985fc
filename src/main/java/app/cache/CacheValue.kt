/*
 * Pairs an image with a copy of its extras map. Equality compares both, and the hash is 31 times
 * the image hash plus the extras hash.
 */
package app.cache

import coil3.k_2

/**
 * An image together with its extras.
 */
class CacheValue(
    val image: k_2,
    extras: Map<String, Any>,
) {
    val extras: Map<String, Any> = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int = 31 * image.hashCode() + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
