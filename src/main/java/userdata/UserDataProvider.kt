/*
 * Adapts a Bundle answer to the list form the analytics interface wants. getUserData awaits
 * provideUserData and turns each key into a key/value pair.
 */
package userdata

import android.os.Bundle

/**
 * A user-data provider that answers a Bundle (FirebaseUserDataProviderImpl); the analytics' issue
 * report takes its entries as key/value pairs.
 */
interface UserDataProvider : analytics.UserDataProvider {
    suspend fun provideUserData(): Bundle

    override suspend fun getUserData(): List<Pair<String, Any?>> =
        provideUserData().let { bundle -> bundle.keySet().map { key -> key to bundle.get(key) } }
}
