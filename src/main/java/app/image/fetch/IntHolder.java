/*
 * Immutable wrapper around one int value, set once in the constructor.
 */
package app.image.fetch;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
