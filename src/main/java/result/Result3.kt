/*
 * Every alias below is the same type, so values pass between layers without conversion. Success
 * alone names the success subtype rather than the whole result.
 */
package result

/**
 * Outcome of a data request as the screens read it: [SuccessResponse] with the data,
 * [ErrorResponse] with the cause, or [EmptyResult] while nothing has arrived yet.
 */
sealed interface Result3<out T>

/** The same result under the names other layers import. */
typealias Result<T> = Result3<T>
typealias ResultState<T> = Result3<T>
typealias Response<T> = Result3<T>
typealias LoadResult<T> = Result3<T>
typealias LoginResponse<T> = Result3<T>
typealias Success<T> = SuccessResponse<T>
