/*
 * Value pair of a key and a boxed timestamp, compared and hashed on both fields, with a null
 * timestamp allowed for.
 */
package app.work;

public final class StringLongPair {

    public final String key;
    public final Long timestamp;

    public StringLongPair(String key, long timestamp) {
        this.key = key;
        // The long is autoboxed, so this constructor never leaves timestamp null.
        this.timestamp = timestamp;
    }

    /**
     * Keys must match first. Two null timestamps then count as equal and null against non-null as
     * unequal; otherwise Long.equals decides.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringLongPair)) {
            return false;
        }
        StringLongPair stringLongPair = (StringLongPair) obj;
        String otherKey = stringLongPair.key;
        if (!this.key.equals(otherKey)) {
            return false;
        }
        Long otherTimestamp = stringLongPair.timestamp;
        Long ownTimestamp = this.timestamp;
        if (ownTimestamp == null) {
            if (otherTimestamp != null) {
                result = false;
            }
            return result;
        }
        return ownTimestamp.equals(otherTimestamp);
    }

    /**
     * A null timestamp adds 0, which agrees with equals treating two nulls as equal.
     */
    @Override
    public final int hashCode() {
        int hash = this.key.hashCode() * 31;
        Long ownTimestamp = this.timestamp;
        return hash + (ownTimestamp != null ? ownTimestamp.hashCode() : 0);
    }
}
