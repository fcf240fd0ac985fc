/*
 * Implementers return a map, which getUserData turns into key-value pairs in the map's iteration
 * order.
 */
package analytics

/** A [UserDataProvider] that provides its pairs as a map. */
interface AnalyticsProvider : UserDataProvider {
    suspend fun provide(): Map<String, Any?>

    override suspend fun getUserData(): List<Pair<String, Any?>> = provide().toList()

    companion object {
        @JvmField
        val tracker: AnalyticsTracker = AnalyticsTracker
    }
}
