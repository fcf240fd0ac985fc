/*
 * getUserData is answered by getDebugInfo, so implementers supply only debug pairs;
 * onRemoteConfigUpdated does nothing unless overridden.
 */
package analytics

/** A [UserDataProvider] whose pairs are its debug information. */
interface AnalyticsListener : UserDataProvider {
    suspend fun getDebugInfo(): List<Pair<String, Any?>>

    override suspend fun getUserData(): List<Pair<String, Any?>> = getDebugInfo()

    /** Told of each new remote-config map (the ads viewer registers through Analytics.addAdsListener). */
    fun onRemoteConfigUpdated(remoteConfig: Map<String, String>) {}
}
