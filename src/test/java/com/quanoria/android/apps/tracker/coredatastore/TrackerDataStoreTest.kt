/*
 * Tests the settings store built over a real DataStore file in Robolectric's app storage, using
 * the proto serializer, a SharedPreferences holder and ClockSource(15). Each test builds its store
 * through createStore, waits in awaitDefaults until the background defaults pass shows in the data
 * flow, and then goes through the store's getters, setters and SelectorFlow readers. The
 * DataStore's scope is cancelled after every test. The last test bypasses the store and
 * round-trips AppSettings through the serializer alone.
 */
package com.quanoria.android.apps.tracker.coredatastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import app.settings.AppSettings
import boat.AnchorChecklistItem
import boat.Sailboat
import clock.ClockSource
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/** The settings store as ProviderFactory builds it (branches 14 and 15) over user_preferences.pb. */
// A plain Application until TrackerApp is in the build.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TrackerDataStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failing child from cancelling the others. This scope owns the
     * DataStore's work and is cancelled in closeStore.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun createStore(): TrackerDataStore {
        // DataStore allows a single active instance per file, so a test must call this only once
        // while the scope is alive.
        val dataStore = DataStoreFactory.create(
            serializer = UserPreferencesSerializer(),
            scope = scope,
            produceFile = { context.dataStoreFile("user_preferences.pb") }
        )
        return TrackerDataStore(
            dataStore,
            PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
            ClockSource(15)
        )
    }

    /** The defaults pass runs in the background from the store's creation; this waits for its end. */
    private suspend fun TrackerDataStore.awaitDefaults(): AppSettings = withTimeout(10_000) {
        // first suspends until an emitted AppSettings carries both markers of the finished pass.
        // If they never appear, withTimeout throws after 10 s instead of hanging the test.
        dataStore.data.first { it.wasFirstTimeSettings && it.tripUIDisplayType == TripUIDisplayType.BOAT.value }
    }

    @After
    fun closeStore() {
        // Ends this test's DataStore so the next test's store over the same file does not meet a
        // live instance.
        scope.cancel()
    }

    @Test
    fun emptyFileReadsAsFirstRunDefaultsOfTheBoatApp() = runBlocking {
        val store = createStore()
        store.awaitDefaults()

        assertTrue(store.showIntro.first())
        assertEquals(ActivityType.BOAT, store.activityType())
        assertEquals(TripUIDisplayType.BOAT, SecondarySelectorFlow(4, store.dataStore.data).first())
        assertEquals(Unit.METRIC, store.getDistanceUnit())
        assertEquals(SpeedUnit.KNOT, store.getBoatSpeedUnit())
        assertEquals(DistanceUnit.NAUTICAL_MILES, store.getBoatDistanceUnit())
        assertNull(store.getUserId())
    }

    @Test
    fun distanceUnitSetInSettingsReachesTheFlowsTheViewModelsRead() = runBlocking {
        val store = createStore()
        store.awaitDefaults()

        store.setDistanceUnit(Unit.IMPERIAL)

        assertEquals(Unit.IMPERIAL, SelectorFlow(15, store.dataStore.data).first())
        // store.data exposes the raw proto, where the unit is kept as its ordinal.
        assertEquals(Unit.IMPERIAL.ordinal, store.data.map { it.distanceUnit }.first())
    }

    @Test
    fun boatChosenInTheIntroIsReadBackAndMarksTheBoatConfigured() = runBlocking {
        val store = createStore()
        store.awaitDefaults()

        // Two sail types and one checklist item are saved, so the read below can check both lists
        // survive.
        store.saveBoat(Sailboat(listOf(SailType.JIB, SailType.MAIN), listOf(AnchorChecklistItem("anchor"))))

        val boat = store.readBoat() as Sailboat
        assertEquals(listOf(SailType.JIB, SailType.MAIN), boat.sailTypes)
        assertTrue(boat.equipments.any { it is AnchorChecklistItem })
        // SelectorFlow(25, …) is expected to yield true once a boat has been saved.
        assertEquals(true, SelectorFlow(25, store.dataStore.data).first())
    }

    @Test
    fun lowBatteryPauseToggledInSettingsIsSeenByTheTripService() = runBlocking {
        val store = createStore()
        store.awaitDefaults()
        // The pause starts out false. The toggle below flips the low-battery setting from whatever
        // it reads, and the pause flag is expected to follow.
        assertFalse(store.isLowBatteryPauseEnabled())

        store.setLowBatteryEnabled(!store.isLowBatteryEnabled())

        assertTrue(store.isLowBatteryPauseEnabled())
    }

    @Test
    fun bluetoothSourceChosenIsTheOneTheTripRepositoryRestores() = runBlocking {
        val store = createStore()
        store.awaitDefaults()

        store.setBluetoothAddress("NMEA receiver")
        assertEquals("NMEA receiver", store.readBluetoothName())

        // Setting an empty address reads back as null, not as an empty name.
        store.setBluetoothAddress("")
        assertNull(store.readBluetoothName())
    }

    @Test
    fun audioCueDistanceSetInSettingsIsTheOneTheCuesUse() = runBlocking {
        val store = createStore()
        store.awaitDefaults()

        store.setAudioCuesByDistance(cues = AudioCuesDistance.EVERY_500_M)

        assertEquals(AudioCuesDistance.EVERY_500_M, store.getAudioCuesDistance())
    }

    @Test
    fun corruptFileIsReportedAsCorruption() = runBlocking {
        context.dataStoreFile("user_preferences.pb").apply {
            parentFile!!.mkdirs()
            // Bytes the serializer is expected to reject, written before the store opens so its
            // first read meets them.
            writeBytes(byteArrayOf(0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte()))
        }
        val store = createStore()

        try {
            // The first read must surface the CorruptionException; reaching fail means the bytes
            // were accepted as settings.
            store.getDistanceUnit()
            fail("a corrupt settings file must not read as settings")
        } catch (expected: CorruptionException) {
        }
    }

    @Test
    fun settingsSurviveTheSerializerRoundTrip() = runBlocking {
        // The builder setters named here differ from the getters read below (setRescueNumber and
        // smsRescueNumber, setBoatIsConfigured and boatConfigured, setWasParkResortsFetched and
        // fetchedParkResorts2), so the test pins that each pair reaches the same field.
        val settings = AppSettings.getDefaultInstance().toBuilder()
            .setAccessToken("token")
            .setCurrentUserId(42L)
            .setSpeedUnit(Unit.IMPERIAL.ordinal)
            .setRescueNumber("112")
            .setShowIntro(true)
            .setWasParkResortsFetched(true)
            .setBoatIsConfigured(true)
            .build()
        val serializer = UserPreferencesSerializer()
        val bytes = ByteArrayOutputStream().also { serializer.writeTo(settings, it) }.toByteArray()

        val read = serializer.readFrom(ByteArrayInputStream(bytes))

        assertEquals(settings, read)
        assertEquals("token", read.accessToken)
        assertEquals(42L, read.currentUserId)
        assertEquals("112", read.smsRescueNumber)
        assertTrue(read.boatConfigured)
        assertTrue(read.fetchedParkResorts2)
    }
}
