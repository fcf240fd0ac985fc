/*
 * Re-exports the result types under other names; as aliases they add no types or behaviour.
 */
package S2

/** The data layer's results under the names the segment details view model imports. */
typealias Response<T> = result.Result3<T>
typealias SuccessResponse<T> = result.SuccessResponse<T>
typealias ErrorResponse<T> = result.ErrorResponse<T>
typealias EmptyResult = result.EmptyResult
