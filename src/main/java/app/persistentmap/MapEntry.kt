/*
 * A read-only key/value pair whose final equals and hash follow the Map.Entry rule: it matches any
 * entry with an equal key and value, and hashes to key hash xor value hash, with null parts
 * counting as 0.
 */
package app.persistentmap

open class MapEntry<K, out V>(final override val key: K, override val value: V) : Map.Entry<K, V> {
    public final override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    public final override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    public final override fun toString(): String = "$key=$value"
}
