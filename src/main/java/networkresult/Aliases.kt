/*
 * Gives the result types the names the park download uses. Failure here takes no type parameter.
 */
package networkresult

/** The park download's names for a catalogue call's outcome. */
typealias Success<T> = result.SuccessResult<T>
typealias Failure = result.ErrorResult
