package helpers

object ActivityWindowHelper {
    /** [value] limited to [minimum]..[maximum]. */
    @JvmStatic
    fun clamp(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)
}
