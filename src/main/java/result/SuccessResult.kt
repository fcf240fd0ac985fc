package result

/**
 * Success case of Result2; data is untyped and may be null.
 */
data class SuccessResult(
    val data: Any?
): Result2 {
    // Printed under the short type name
    override fun toString(): String = "Success(data=$data)"
}
