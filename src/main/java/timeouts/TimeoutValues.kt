/*
 * Converts a fixed count of 10 in the given unit to milliseconds, e.g. SECONDS gives 10000 and
 * MINUTES gives 600000.
 */
package timeouts

import java.util.concurrent.TimeUnit

/** Timeouts of the HTTP clients the component builds: 10 of [unit], as milliseconds (like NetworkModule's client). */
object TimeoutValues {
    private const val TIMEOUT = 10L

    @JvmStatic
    fun fromUnit(unit: TimeUnit): Int = unit.toMillis(TIMEOUT).toInt()
}
