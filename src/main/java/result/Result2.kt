package result

/**
 * Outcome of a network call: [SuccessResult] with the mapped body or [ErrorResult] with the failure.
 */
sealed interface Result2<out T>
