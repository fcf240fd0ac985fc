package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import ads.bridge.FirebaseInstanceHolder
import app.di.SingletonComponentImpl
import app.di.TrackerAppBase
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.gson.Gson
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.utils.WearConnectivityHandler
import com.zalrovia.legacylabtrip.LABTrip
import com.zalrovia.legacylabtrip.LABTripPoint
import com.zalrovia.legacylabtrip.TripState
import events.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trip.TripWithData
import java.io.File
import java.util.UUID
import kotlin.concurrent.thread

/**
 * J40: a trip the watch sends on the "trip" path reaches the handler the app registers at its start
 * (the wear link's listener), which stores it in the journeys and posts the "open history" notice.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class WearImportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aTripFromTheWatchIsStoredAndNotified() {
        val component = (app as TrackerAppBase).generatedComponent() as SingletonComponentImpl
        val tripId = UUID.randomUUID().toString()
        val point = { id: Int, latitude: Double -> LABTripPoint(id = id, tripId = tripId, timestamp = 1_700_000_000_000 + id * 1000L, latitude = latitude, longitude = 10.75, horizontalAccuracy = 3f, verticalAccuracy = 5f) }
        val watchTrip = LABTrip(tripId = tripId, fromWatch = 1, name = "Watch paddle", date = 1_700_000_000_000, totalDistance = 111f, tripState = TripState.HISTORY,
            tripPoints = mutableListOf(point(0, 59.900), point(1, 59.901)))

        val holder = FirebaseInstanceHolder.instance!!
        val listener = holder.listener as WearConnectivityHandler
        val sent = File(app.cacheDir, "watch-trip.json").apply { writeText(Gson().toJson(watchTrip)) }
        // a watch's asset carries only its digest: the data client hands out the file behind it
        holder.dataClient = WatchFiles(mapOf("trip-digest" to sent))
        val asset = Asset.createFromRef("trip-digest")
        // the watch's messages arrive on a binder thread, where the data client may block
        thread { listener.onDataReceived(MessageEvent("trip", tripId, listOf(asset))) }.join()

        val trips = component.provider0.get() as TripsRepositoryImplementation
        // read off the main thread, which the import posts to while it runs
        val read = { runBlocking { withTimeoutOrNull(500) { withContext(Dispatchers.IO) { trips.getTripFlow(tripId).first() } } } }
        var stored: TripWithData? = null
        idleUntil("the imported trip") { stored = read(); stored != null }
        val trip = stored!!
        assertEquals("Watch paddle", trip.trip.name)
        assertTrue(trip.trip.fromWatch)
        assertEquals(2, trip.tripPoints.size)
        shadowOf(Looper.getMainLooper()).idle()
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5000)
        assertTrue(shadowOf(notice.contentIntent).savedIntent.getBooleanExtra("show_history", false))
    }

    /** Stand-in for the Wear data client: answers getFdForAsset with the file of the asset's digest. */
    private inner class WatchFiles(private val files: Map<String, File>) : DataClient(app, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getFdForAsset(asset: Asset) = Tasks.forResult<DataClient.GetFdForAssetResponse>(object : DataClient.GetFdForAssetResponse() {
            override fun getFdForAsset() = ParcelFileDescriptor.open(files.getValue(asset.digest!!), ParcelFileDescriptor.MODE_READ_ONLY)
            override fun getInputStream() = ParcelFileDescriptor.AutoCloseInputStream(fdForAsset)
            override fun release() = Unit
        })
        override fun getFdForAsset(asset: com.google.android.gms.wearable.DataItemAsset): Nothing = TODO()
        override fun addListener(listener: DataClient.OnDataChangedListener): Nothing = TODO()
        override fun addListener(listener: DataClient.OnDataChangedListener, uri: android.net.Uri, filter: Int): Nothing = TODO()
        override fun deleteDataItems(uri: android.net.Uri): Nothing = TODO()
        override fun deleteDataItems(uri: android.net.Uri, filter: Int): Nothing = TODO()
        override fun getDataItem(uri: android.net.Uri): Nothing = TODO()
        override fun getDataItems(): Nothing = TODO()
        override fun getDataItems(uri: android.net.Uri): Nothing = TODO()
        override fun getDataItems(uri: android.net.Uri, filter: Int): Nothing = TODO()
        override fun putDataItem(request: com.google.android.gms.wearable.PutDataRequest): Nothing = TODO()
        override fun removeListener(listener: DataClient.OnDataChangedListener): Nothing = TODO()
    }
}
