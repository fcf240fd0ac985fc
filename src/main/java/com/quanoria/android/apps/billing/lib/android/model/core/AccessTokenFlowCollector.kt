/*
 * Implementers supply provideUserData; getUserData casts its result without a check, so a result
 * that is not a List throws ClassCastException there.
 */
package com.quanoria.android.apps.billing.lib.android.model.core

import analytics.UserDataProvider

/** Hands its pairs to the analytics' user data. */
interface AccessTokenFlowCollector : UserDataProvider {
    suspend fun provideUserData(): Any

    @Suppress("UNCHECKED_CAST")
    override suspend fun getUserData(): List<Pair<String, Any?>> = provideUserData() as List<Pair<String, Any?>>
}
