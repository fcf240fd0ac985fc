package analytics

/** A [UserDataProvider] whose pairs are its debug information. */
interface AnalyticsListener : UserDataProvider {
    suspend fun getDebugInfo(): List<Pair<String, Any?>>

    override suspend fun getUserData(): List<Pair<String, Any?>> = getDebugInfo()
}
