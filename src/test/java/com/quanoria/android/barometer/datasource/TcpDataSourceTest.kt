package com.quanoria.android.barometer.datasource

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.format.ErrorAlerter
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import java.net.InetAddress
import java.net.ServerSocket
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository

/**
 * The TCP NMEA dialog's view model (LocationDataSource) and the data-source sheet's view model over
 * one location repository and TCP client, as the singleton component shares them.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TcpDataSourceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    private val tcpClient = TcpClientImpl(Dispatchers.IO)
    private val repository = testLocationRepository(tcpClient)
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
        idleUntil("the shown source", 5_000, 50) { shown != null }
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
