/*
 * Builds the user preferences DataStore. It uses the given serializer, no migrations and the file
 * user_preferences.pb. Its scope runs on the given dispatcher. The new store goes to
 * DataStoreHooks.onCreated before it is returned.
 */
package com.quanoria.android.apps.webcam.coredatastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import datastoreutil.DataStoreHooks
import inject.DependencyModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import preferences.UserPreferencesSerializer

 abstract class DataStoreUserPreferencesModule : DependencyModule {
    companion object {
         @JvmStatic
         fun providesUserPreferencesDataStore(context: Context, dispatcher: CoroutineDispatcher, coreEncryptedPrefs: UserPreferencesSerializer): DataStore<*> {
          // Create datastore scope with required dispatcher
            val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
            // Create datastore
            val datastore = DataStoreFactory.create(
                serializer = coreEncryptedPrefs,
                migrations = listOf(),
                scope = scope,
                produceFile = { context.dataStoreFile("user_preferences.pb") }
            )

            // Called with the same instance that is returned.
            DataStoreHooks.onCreated(datastore)
            return datastore
        }
    }
}
