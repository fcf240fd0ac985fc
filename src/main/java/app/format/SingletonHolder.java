/*
 * Holds one shared instance, created when the class loads and exposed through INSTANCE.
 */
package app.format;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
