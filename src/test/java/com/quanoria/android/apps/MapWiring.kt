/*
 * Builds the map screen's view models by hand for Robolectric tests, and finds the osmdroid view
 * that a screen draws into. mapViewModels creates one Retrofit-backed map source and one fresh
 * in-memory offline-maps database. It wires them into a factory and then asks a ViewModelProvider
 * over owner for each view model. Both view models therefore already sit in owner's store before
 * any screen reads them. findMap walks a view tree depth first and returns the first MapView it
 * meets, or null when there is none.
 */
package com.quanoria.android.apps

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.Room
import app.format.UnitFormatter
import clock.ClockSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.datamap.MapRepositoryImpl
import com.quanoria.android.apps.datatrip.ParkResortsRepository
import com.quanoria.android.apps.map.AttributionViewModel
import com.quanoria.android.apps.map.MapViewModel
import com.quanoria.android.apps.networkmap.MapSourceApi
import com.quanoria.android.apps.networkmap.RetrofitMapDataSource
import com.quanoria.android.apps.room.AppDatabase
import com.quanoria.android.apps.roomofflinemaps.OfflineMapsDatabase
import com.quanoria.android.apps.roomofflinemaps.RoomOfflineMapsDataSource
import com.quanoria.android.apps.roomtrip.RoomParkResortsDataSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.uishare.ShareDataSource
import kotlinx.coroutines.Dispatchers
import org.osmdroid.views.MapView

/**
 * The view models that the app's maps (the general map, its attribution) take from the app's component, put in
 * [owner]'s store for a screen that a test shows without that component: provide [owner] as the screen's
 * LocalViewModelStoreOwner. No map source is fetched without the stand-in server, so the map stays dark.
 */
fun mapViewModels(
    context: Context,
    preferences: TrackerDataStore,
    database: AppDatabase,
    locations: LocationRepositoryImpl = testLocationRepository(),
    owner: ViewModelStoreOwner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() },
): ViewModelStoreOwner {
    // This single source instance is handed both to MapRepositoryImpl and directly to
    // MapViewModel, so the repository and the view model work on the same object.
    val source = RetrofitMapDataSource(signedOutRetrofit().create(MapSourceApi::class.java), context)
    // Every call builds a new in-memory database, so offline maps saved in one call or test are
    // never seen by the next.
    val maps = Room.inMemoryDatabaseBuilder(context, OfflineMapsDatabase::class.java).build().getOfflineMapDao()
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            // Every class other than MapViewModel gets an AttributionViewModel. The unchecked cast
            // to T matches only because the two requests below ask for no other class.
            MapViewModel::class.java -> MapViewModel(
                MapRepositoryImpl(source, RoomOfflineMapsDataSource(maps), preferences, context), locations, preferences,
                ParkResortsRepository(unused(), RoomParkResortsDataSource(database.getParkResortDao(), context), preferences, Dispatchers.IO),
                source, unused(), context,
            )
            else -> AttributionViewModel(ShareDataSource(UnitFormatter(context), preferences, context, Dispatchers.IO, ClockSource(15)))
        } as T
    }
    // Requesting a view model here creates it at once and keeps it in owner's store. A later
    // lookup through the same owner returns this instance instead of calling the factory again.
    ViewModelProvider(owner, factory)[MapViewModel::class.java]
    ViewModelProvider(owner, factory)[AttributionViewModel::class.java]
    return owner
}

/** The osmdroid map view under [view], where a screen's map draws. */
fun findMap(view: View): MapView? = when (view) {
    is MapView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMap(view.getChildAt(it)) }
    else -> null
}
