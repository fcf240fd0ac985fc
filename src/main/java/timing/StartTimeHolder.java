/*
 * Captures System.nanoTime once, at class initialization, as START_NANOS.
 */
package timing;

public abstract class StartTimeHolder {

    public static final int DEFAULT_INT = 0;

    public static final long START_NANOS = System.nanoTime();

}
