/*
 * Immutable value pair of a name and an index, compared by both fields.
 */
package app.work;

public final class StringIntPair {
    public final String name;
    public final int index;

    public StringIntPair(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Checks the cheap int index before comparing the name strings.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringIntPair)) {
            return false;
        }
        StringIntPair stringIntPair = (StringIntPair) obj;
        int otherIndex = stringIntPair.index;
        if (this.index != otherIndex) {
            return false;
        }
        return this.name.equals(stringIntPair.name);
    }

    /**
     * Name hash times 31 plus index: name "a" (hash 97) with index 2 gives 3009.
     */
    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.index;
    }
}
