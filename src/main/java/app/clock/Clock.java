/*
 * Supplies the current time as a long through an injectable interface.
 */
package app.clock;

public interface Clock {

    long getTime();
}
