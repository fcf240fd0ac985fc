package result

/**
 * Failure case of Result3; prints identically to ErrorResult, so logs cannot tell them apart.
 */
data class ErrorResponse<out T>(
    val exception: Throwable?
): Result3<T> {
    // Printed under the short type name
    override fun toString(): String = "Error(exception=$exception)"
}
