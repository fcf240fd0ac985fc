package com.quanoria.android.barometer.datasource

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.format.ErrorAlerter
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.UserPreferencesSerializer

/**
 * The TCP NMEA dialog's view model (LocationDataSource) and the data-source sheet's view model over
 * one location repository and TCP client, as the singleton component shares them.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TcpDataSourceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences("settings-test", Context.MODE_PRIVATE)),
        ClockSource(15)
    )
    private val tcpClient = TcpClientImpl(Dispatchers.IO)
    private val repository = NmeaUnitsConverterImpl().let { converter ->
        LocationRepositoryImpl(
            SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
            BluetoothDataSource(context, Dispatchers.IO),
            NmeaParserImpl(converter, Dispatchers.Unconfined),
            tcpClient,
            Dispatchers.Unconfined,
        )
    }
    private val dialogViewModel = LocationDataSource(repository, tcpClient, preferences, ErrorAlerter())
    private val sheetViewModel = DataSourceViewModel(repository, preferences)
    private val collector = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @After
    fun close() {
        collector.cancel()
        scope.cancel()
    }

    private fun shownSource(): Any? {
        var shown: Any? = null
        collector.launch { sheetViewModel.gpsState.collect { shown = it } }
        val end = System.currentTimeMillis() + 5_000
        while (shown == null) {
            assertTrue(System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    @Test
    fun hostAndPortEnteredConnectToTheBoatsNmeaServer() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.accept().use { client ->
                val out = client.getOutputStream().bufferedWriter()
                repeat(50) {
                    out.write("\$GPRMC,100720.926,A,3459.257115,S,13830.639524,E,7.9,48.4,081024,,,*0A\r\n")
                    out.flush()
                    Thread.sleep(100)
                }
            }
        }

        dialogViewModel.connect("localhost", server.localPort.toString())

        val location = runBlocking { withTimeout(10000) { repository.locationsFlow.first() } }
        server.close()
        assertEquals(-34.98762, location.latitude, 1e-5)
        assertEquals(LabLocationSource.NMEA, location.source)
        assertEquals(DataSource.NMEA, shownSource())
    }

    @Test
    fun aPortThatIsNotANumberKeepsThePhonesGps() {
        dialogViewModel.connect("localhost", "80a")

        assertEquals(DataSource.GPS, shownSource())
    }
}
