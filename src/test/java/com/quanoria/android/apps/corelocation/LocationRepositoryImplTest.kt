/*
 * Feeds the location repository from testLocationRepository through its two inputs and reads what
 * locationsFlow emits. The first input is a GPS location pushed through the shadow
 * LocationManager. The second is RMC sentences served over a loopback socket once setSource
 * selects a TCP NMEA source. Each test checks position, speed, heading where present, and the
 * source tag.
 */
package com.quanoria.android.apps.corelocation

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpServerConfig
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.testLocationRepository

/** Positions reach the repository's stream from the phone's GPS and from a boat's TCP NMEA server. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryImplTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aFixFedToTheLocationManagerReachesTheLocationFlow() {
        // Permission is granted before the repository is built, so it can receive GPS updates.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        val repository = testLocationRepository()
        val received = mutableListOf<LabLocation>()
        // The Unconfined collector records each location as it is emitted, so after the idle the
        // location is already in received.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { repository.locationsFlow.collect { received += it } }

        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.91
            longitude = 10.75
            speed = 4f
            time = System.currentTimeMillis()
        })
        // Idling delivers the simulated location to the repository's listener on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        // single() also shows the location arrived exactly once.
        val location = received.single()
        assertEquals(59.91, location.latitude, 1e-9)
        // GPS speed passes through in m/s unchanged.
        assertEquals(4f, location.speed!!, 0f)
        assertEquals(LabLocationSource.GPS, location.source)
    }

    @Test
    fun nmeaSentencesFromATcpServerBecomeLocationsWithSpeedAndHeading() {
        // Port 0 takes any free port, with a backlog of 1 and loopback only; localPort tells the
        // repository where to connect.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread serves one client and cannot keep the JVM alive if the test ends early.
        thread(isDaemon = true) {
            server.accept().use { client ->
                val out = client.getOutputStream().bufferedWriter()
                // Fifty sentences 100 ms apart keep the stream open for about 5 s, long enough for
                // the repository to connect and parse one.
                repeat(50) {
                    // RMC fields: time, status A, latitude as ddmm.mmmm with S, longitude as
                    // dddmm.mmmm with E, speed in knots, then course. 3459.257115 S is −(34 +
                    // 59.257115/60) = −34.98762.
                    out.write("\$GPRMC,100720.926,A,3459.257115,S,13830.639524,E,7.9,48.4,081024,,,*0A\r\n")
                    out.flush()
                    Thread.sleep(100)
                }
            }
        }
        val repository = testLocationRepository()
        repository.setSource(LocationSource.TcpNmeaSource(TcpServerConfig("localhost", server.localPort)))

        // withTimeout caps the wait at 10 s, so a stream that never yields a location fails the
        // test instead of hanging.
        val location = runBlocking { withTimeout(10000) { repository.locationsFlow.first() } }
        server.close()

        assertEquals(-34.98762, location.latitude, 1e-5)
        // 13830.639524 E is 138 + 30.639524/60 = 138.51066.
        assertEquals(138.51066, location.longitude, 1e-5)
        // RMC's 7.9 kn in m/s
        assertEquals(7.9f * 0.514444f, location.speed!!, 1e-4f)
        // RMC's course is taken over as the heading unchanged.
        assertEquals(48.4f, location.heading!!, 1e-4f)
        assertEquals(LabLocationSource.NMEA, location.source)
    }
}
