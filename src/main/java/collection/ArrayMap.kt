package collection

/**
 * Keys and values share one array: entry i keeps its key at 2*i and its value at 2*i+1. hashes is
 * kept sorted so it can be binary searched, and size counts the live entries.
 */
class ArrayMap {
    var hashes = IntArray(0)
    var array = arrayOf<Any?>()
    var size = 0

    /**
     * Returns the entry index when found. Otherwise it returns a negative number whose complement
     * is an insertion point. Equal hashes sit in one contiguous run, so a miss scans both sides of
     * the hit.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val N = size
        if (N == 0) {
            return -1
        }
        val index = ContainerHelpers.binarySearch(N, hash, hashes)
        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }

        // Key not found -- return the complement of the end of the hash run.
        return end.inv()
    }

    /**
     * Works like indexOf, with null keys searched under hash 0. A non-null key whose hash is 0 can
     * share the run, so each slot's key is still compared against null.
     */
    fun indexOfNull(): Int {
        val N = size
        if (N == 0) {
            return -1
        }
        val index = ContainerHelpers.binarySearch(N, 0, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == array[i shl 1]) return i
            i--
        }

        // Key not found -- return the complement of the end of the hash run.
        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Looking up or comparing keys and values of foreign types may throw. Either exception is
        // reported as "not equal" instead of escaping.
        try {
            if (other is ArrayMap) {
                if (size != other.size) {
                    return false
                }
                val N = size
                for (i in 0 until N) {
                    val key = array[i shl 1]
                    val value = array[(i shl 1) + 1]
                    val index = if (key == null) other.indexOfNull() else other.indexOf(
                        key.hashCode(),
                        key
                    )
                    val otherValue: Any? = if (index >= 0) other.array[(index shl 1) + 1] else null
                    if (value == null) {
                        if (otherValue != null) {
                            return false
                        }
                        // otherValue is also null when the key is absent. The index check tells a
                        // missing key apart from a key mapped to null.
                        if (index < 0) {
                            return false
                        }
                    } else {
                        if (value != otherValue) {
                            return false
                        }
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                val N = size
                for (i in 0 until N) {
                    val key = array[i shl 1]
                    val value = array[(i shl 1) + 1]
                    val otherValue = other[key]
                    if (value == null) {
                        if (otherValue != null) {
                            return false
                        }
                        // The same rule as above: a null value only matches a key that other
                        // actually contains.
                        if (!other.containsKey(key)) {
                            return false
                        }
                    } else {
                        if (value != otherValue) {
                            return false
                        }
                    }
                }
                return true
            }
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
        return false
    }

    /**
     * This is an order-independent sum of (value hash xor key hash), so equal contents always hash
     * alike. For example, value hash 5 with key hash 3 adds 6, and a null value counts as 0.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        val array = array
        var result = 0
        var i = 0
        var v = 1
        val s = size
        while (i < s) {
            val value = array[v]
            val hash = hashes[i]
            result += (value?.hashCode() ?: 0) xor hash
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        // This is only an initial capacity guess of 28 characters per entry. The builder grows
        // past it as needed.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) buffer.append(", ")
            val key = array[i shl 1]
            // A map that contains itself is printed as a placeholder, which avoids endless
            // recursion.
            if (key !== this) buffer.append(key) else buffer.append("(this Map)")
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) buffer.append(value) else buffer.append("(this Map)")
        }
        buffer.append('}')
        return buffer.toString()
    }
}
