package com.quanoria.android.apps.tracker.app

import android.app.Application
import android.app.NotificationManager
import android.net.Uri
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
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.gson.Gson
import com.quanoria.android.apps.datatrip.TripsRepositoryImplementation
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.utils.WearConnectivityHandler
import com.zalrovia.legacylabtrip.LABTrip
import com.zalrovia.legacylabtrip.LABTripPoint
import com.zalrovia.legacylabtrip.TripState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trip.TripWithData
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import kotlin.concurrent.thread

/**
 * A trip the watch sends on the "trip" path, as the app's listener service hands it on to the
 * wear link that the app sets up at its start, reaches the link's handler: it is stored in the
 * journeys, the "open history" notice is posted and the watch is told it may delete its copy.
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

        val confirmed = sendFromWatch(watchTrip)
        // the watch is told once the trip and then its points are stored
        idleUntil("the watch told") { confirmed.isNotEmpty() }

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
        assertEquals(listOf("watch-1 /wear_datadelete_confirmation $tripId"), confirmed)
    }

    @Test
    fun aTripThePhoneCannotStoreIsNotConfirmedToTheWatch() {
        val tripId = UUID.randomUUID().toString()
        // an activity type the phone doesn't know (a newer watch's): the import fails
        val watchTrip = LABTrip(tripId = tripId, fromWatch = 1, name = "Watch paddle", date = 1_700_000_000_000, totalDistance = 111f, tripState = TripState.HISTORY, activityType = 99,
            tripPoints = mutableListOf(LABTripPoint(id = 0, tripId = tripId, timestamp = 1_700_000_000_000, latitude = 59.9, longitude = 10.75, horizontalAccuracy = 3f, verticalAccuracy = 5f)))

        val confirmed = sendFromWatch(watchTrip)

        // the handler's work on the trip is over, and whatever it sent on has been delivered
        val scope = (FirebaseInstanceHolder.instance!!.listener as WearConnectivityHandler).scope
        idleUntil("the import's end") { scope.coroutineContext.job.children.none() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), confirmed)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(5000))
    }

    /** The watch sends [watchTrip] on the "trip" path; the list fills with the messages the watch is sent back. */
    private fun sendFromWatch(watchTrip: LABTrip): List<String> {
        val holder = FirebaseInstanceHolder.instance!!
        val sent = File(app.cacheDir, "watch-trip.json").apply { writeText(Gson().toJson(watchTrip)) }
        // a watch's asset carries only its digest: the data client hands out the file behind it
        holder.dataClient = WatchFiles(mapOf("trip-digest" to sent))
        val confirmed = mutableListOf<String>()
        holder.nodeClient = OneWatch()
        holder.messageClient = WatchMessages(confirmed)
        val asset = answering<DataItemAsset>("getId" to "trip-digest")
        val item = answering<DataItem>("getUri" to Uri.parse("wear://watch-1/trip"), "getAssets" to mapOf("trip" to asset))
        // what the app's WearListenerService is handed (a DataEventBuffer, which this host can't build)
        val events = listOf(answering<DataEvent>("getType" to DataEvent.TYPE_CHANGED, "getDataItem" to item))
        // the watch's data arrives on the library's thread, where the data client may block
        thread { holder.dispatch(events) }.join()
        return confirmed
    }

    /** A Wear node, data item, event or asset: each named getter answers its value. */
    private inline fun <reified T> answering(vararg values: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> values.toMap()[method.name] } as T

    /** Stand-in for the Wear node client: one watch is connected. */
    private inner class OneWatch : NodeClient(app, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun getConnectedNodes() = Tasks.forResult(listOf(answering<Node>("getId" to "watch-1")))
        override fun getLocalNode(): Nothing = TODO()
        override fun getCompanionPackageForNode(nodeId: String): Nothing = TODO()
        override fun getNodeId(nodeId: String): Nothing = TODO()
    }

    /** Stand-in for the Wear message client: keeps each message sent as "node path text". */
    private inner class WatchMessages(private val sent: MutableList<String>) : MessageClient(app, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?) = Tasks.forResult(sent.size).also { sent += "$nodeId $path ${String(data!!)}" }
        override fun sendRequest(nodeId: String, path: String, data: ByteArray?): Nothing = TODO()
        override fun addListener(listener: MessageClient.OnMessageReceivedListener): Nothing = TODO()
        override fun addListener(listener: MessageClient.OnMessageReceivedListener, uri: Uri, filter: Int): Nothing = TODO()
        override fun addRpcService(service: MessageClient.RpcService, path: String): Nothing = TODO()
        override fun addRpcService(service: MessageClient.RpcService, path: String, nodeId: String): Nothing = TODO()
        override fun removeListener(listener: MessageClient.OnMessageReceivedListener): Nothing = TODO()
        override fun removeRpcService(service: MessageClient.RpcService): Nothing = TODO()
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
