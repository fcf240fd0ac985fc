package outcome

/**
 * The result of a trips-repository request as the screens read it: [result.SuccessResponse] with
 * the data or [result.ErrorResponse] with the failure (the same type as [result.Result3]).
 */
typealias Result<T> = result.Result3<T>
