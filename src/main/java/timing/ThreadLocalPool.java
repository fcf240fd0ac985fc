/*
 * Holds a zero constant; its static initializer builds four ThreadLocal objects in a local array.
 */
package timing;

public abstract class ThreadLocalPool {

    public static final int DEFAULT_VALUE = 0;

    static {
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
