/*
 * S0 is set once when c_2 loads and then always refers to a_2.c.
 */
package D4

/** Holds the analytics handle the camera actions read (as a null check) before logging. */
object c_2 {
    @JvmField
    val S0: a_2 = a_2.c
}
