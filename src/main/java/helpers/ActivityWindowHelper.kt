/*
 * Static helpers for Java: ad results go to Logger at info level under tag halo_ads; clamp(15, 0,
 * 10) gives 10, and coerceIn throws when minimum exceeds maximum.
 */
package helpers

import admodel.AdResult
import logging.Logger

object ActivityWindowHelper {
    /** Logs what became of one request to show a full-screen ad. */
    @JvmStatic
    fun handleResult(result: AdResult) = Logger.instance.log("halo_ads", "Ad result $result")

    /** [value] limited to [minimum]..[maximum]. */
    @JvmStatic
    fun clamp(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}
