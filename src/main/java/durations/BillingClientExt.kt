/*
 * Java-callable Duration builder: convert(90, DurationUnit.SECONDS) gives 1m 30s.
 */
package durations

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object BillingClientExt {
    /** [value] in [unit] as a Duration. */
    @JvmStatic
    @JvmName("convert")
    fun convert(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
