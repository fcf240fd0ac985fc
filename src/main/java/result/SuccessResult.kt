package result

/**
 * Success case of Result2; data is untyped and may be null.
 */
data class SuccessResult<out T>(
    val data: T
): Result2<T> {
    // Printed under the short type name
    override fun toString(): String = "Success(data=$data)"
}
