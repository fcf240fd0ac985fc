package result

/**
 * Success case of Result3; prints identically to SuccessResult despite being a distinct type.
 */
data class SuccessResponse<out T>(
    val data: T
): Result3<T> {
    // Printed under the short type name
    override fun toString(): String = "Success(data=$data)"
}
