/*
 * Holds one Builder reference in a final field, fixed at construction.
 */
package app.settings;

public final class BuilderHolder {
    public final Builder builder;

    public BuilderHolder(Builder builder) {
        this.builder = builder;
    }
}
