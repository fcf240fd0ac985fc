/*
 * Turns the debug parameter map into the pair list that UserDataProvider expects, in the map's
 * iteration order.
 */
package analytics

/** A [UserDataProvider] whose pairs are its debug parameters. */
interface DebugParamsProvider : UserDataProvider {
    suspend fun debugParams(): Map<String, Any?>

    override suspend fun getUserData(): List<Pair<String, Any?>> = debugParams().toList()
}
