/*
 * Declares one suspending call that returns key/value pairs, whose values may be null.
 */
package analytics

/** Adds its own key/value pairs to the user data sent with an issue report. */
interface UserDataProvider {
    suspend fun getUserData(): List<Pair<String, Any?>>
}
