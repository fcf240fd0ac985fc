package result

/**
 * Failure case of Result2; exception may be null, printed as "null" in the string.
 */
data class ErrorResult(
    val exception: Throwable?
): Result2<Nothing> {
    // Printed under the short type name
    override fun toString(): String = "Error(exception=$exception)"
}
