/*
 * Builds a DataStore over the given serializer, stored in a fixed file of the app's datastore
 * directory, with its reads and writes run on the caller's dispatcher.
 */
package com.quanoria.android.apps.webcam.coredatastore.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the webcam preferences store (binding 61). It has a file of its own, apart from the
 * settings in user_preferences.pb: the DataStore library allows one active store per file.
 */
object PreferencesDataStoreProvider {
    private const val FILE_NAME = "webcam_preferences.pb"

    /**
     * Each call makes a new store on that same file, so create it once and share it; the
     * SupervisorJob stops one failed child coroutine from cancelling the store's scope.
     */
    @JvmStatic
    fun <T> createDataStore(context: Context, dispatcher: CoroutineDispatcher, serializer: Serializer<T>): DataStore<T> =
        DataStoreFactory.create(
            serializer = serializer,
            scope = CoroutineScope(dispatcher + SupervisorJob()),
            produceFile = { context.dataStoreFile(FILE_NAME) }
        )
}
