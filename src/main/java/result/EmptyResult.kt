package result

/**
 * No data yet: the loading state of a [Result3] stream, emitted before the first response.
 */
data object EmptyResult : Result3<Nothing>
