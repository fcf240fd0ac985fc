/*
 * Runs real loopback TCP servers on threads, connects the app's TCP client to them, and checks
 * what reaches the location repository and what the view models and dialog show. One TcpClientImpl
 * backs both the repository and LocationDataSource. A connection made through the dialog's view
 * model therefore feeds repository.locationsFlow, which DataSourceViewModel's gpsState and
 * ServicesRepositoryImpl also read. serve and serveUntilClosed count connections and closes in
 * atomics, since their threads run beside the test thread. The last test instead launches the
 * whole app and drives the settings dialog through Compose. After each test the collector and IO
 * scopes are cancelled and the server socket is closed, which ends the accept loops.
 */
package com.quanoria.android.barometer.datasource

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.format.ErrorAlerter
import com.quanoria.android.apps.webcam.coremodel.LabLocationSource
import com.quanoria.android.barometer.coretcpip.TcpClient
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import app.di.tcpClient
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import com.quanoria.android.apps.coredataservices.ServicesRepositoryImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.unused
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.app.Activity
import com.telvilor.coreui.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.app.introSeen

/**
 * The TCP NMEA dialog's view model (LocationDataSource) and the data-source sheet's view model over
 * one location repository and TCP client, as the singleton component shares them; the dialog in the
 * started app's settings.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class TcpDataSourceTest {
    /**
     * An empty rule makes no activity. The last test launches MainActivity itself, and the rule
     * finds its content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope)
    /**
     * The client runs its work on Dispatchers.IO. The same instance goes into the repository and
     * into the dialog's view model.
     */
    private val tcpClient = TcpClientImpl(Dispatchers.IO)
    private val repository = testLocationRepository(tcpClient)
    /**
     * Shows errors as toasts once its activity is set, as the address test does.
     */
    private val alerter = ErrorAlerter()
    private val dialogViewModel = LocationDataSource(repository, tcpClient, preferences, alerter)
    private val sheetViewModel = DataSourceViewModel(repository, preferences)
    /**
     * Collects on the main looper, which runs under Robolectric only when it is idled, hence the
     * idling in shownSource.
     */
    private val collector = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @After
    fun close() {
        collector.cancel()
        scope.cancel()
        // Closing the server makes a blocked accept throw, which ends the accept loops of serve
        // and serveUntilClosed.
        server.close()
    }

    private fun shownSource(): Any? {
        var shown: Any? = null
        // Each call starts a new collection, which stays active until close() cancels collector.
        collector.launch { sheetViewModel.gpsState.collect { shown = it } }
        idleUntil("the shown source", 5_000, 50) { shown != null }
        // Runs what is still queued on the main looper before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shown
    }

    /** A boat's NMEA server on a free port: sends a position every 100 ms to each client; counts the clients. */
    private val server = ServerSocket(0, 5, InetAddress.getLoopbackAddress())
    /**
     * Incremented for each accepted client by both servers. serveUntilClosed also uses the old
     * value to tell the first client apart.
     */
    private val connections = AtomicInteger()

    /**
     * POSITION's latitude 3459.257115 S is 34 + 59.257115 / 60 = 34.98762 degrees, negative
     * because it is south, which is what the first test expects. Its speed field is 7.9 knots.
     */
    private companion object {
        /** The position that the test servers send. */
        const val POSITION = "\$GPRMC,100720.926,A,3459.257115,S,13830.639524,E,7.9,48.4,081024,,,*0A\r\n"
    }

    /**
     * Accepts until the server closes. Each client gets its own daemon thread, so a slow client
     * never holds up the next accept, and no thread keeps the JVM alive.
     */
    private fun serve() = thread(isDaemon = true) {
        while (true) {
            // accept throws once close() shuts the server. runCatching turns that into null, and
            // the loop ends.
            val client = runCatching { server.accept() }.getOrNull() ?: break
            connections.incrementAndGet()
            thread(isDaemon = true) {
                // Errors from a client that hangs up are swallowed, and the thread just ends.
                runCatching {
                    client.use {
                        val out = it.getOutputStream().bufferedWriter()
                        // 50 sentences 100 ms apart, about 5 s of data, after which use closes the
                        // socket.
                        repeat(50) {
                            out.write(POSITION)
                            out.flush()
                            Thread.sleep(100)
                        }
                    }
                }
            }
        }
    }

    @Test
    fun hostAndPortEnteredConnectToTheBoatsNmeaServer() {
        serve()
        // The port is passed as text, as typed in the dialog. The view model parses it, and the
        // refusal test shows text that is not a number being rejected.
        dialogViewModel.connect("localhost", server.localPort.toString())

        // The first location decoded from the server's sentences. The test fails after 10 s
        // without one.
        val location = runBlocking { withTimeout(10000) { repository.locationsFlow.first() } }
        assertEquals(-34.98762, location.latitude, 1e-5)
        assertEquals(LabLocationSource.NMEA, location.source)
        // The sheet's state follows the repository's source, which connect set to NMEA.
        assertEquals(DataSource.NMEA, shownSource())
    }

    /** Every listener of the positions (here the recording's and the map tab's speed panel's) shares one connection. */
    @Test
    fun allListenersShareOneConnectionAndThePanelGetsTheSpeed() {
        serve()
        dialogViewModel.connect("localhost", server.localPort.toString())
        // Built only because ServicesRepositoryImpl needs a weather repository. The test reads
        // nothing but speed.
        val weather = WeatherRepositoryImpl(RetrofitWeatherDataSource(unused<WeatherApi>(), context), Dispatchers.IO)
        // Shares the repository and its nmeaParser, so the panel's data comes over the same
        // connection as the recorded positions.
        val services = ServicesRepositoryImpl(repository, repository.nmeaParser, weather, Dispatchers.IO)

        val (position, speed) = runBlocking {
            withTimeout(10000) {
                // async starts the first listener while the panel's flow below is collected, so
                // both listen at the same time.
                val recorded = async { repository.locationsFlow.first() }
                val panel = services.allDataFlow.first { it.speed != null }
                recorded.await() to panel.speed!!
            }
        }
        // Both listeners must report the same speed, about 7.9 × 0.514444 = 4.06 m/s, within 0.01.
        assertEquals(position.speed!!, speed.speedInMs, 0.01f)
        // One accepted client shows that the two listeners share one connection rather than each
        // opening its own.
        assertEquals(1, connections.get())
    }

    @Test
    fun anEmptyAddressOrAPortThatIsNotANumberIsRefusedWithAnAlertAndKeepsThePhonesGps() {
        // The alerter needs an activity to show its toast, and a bare Activity that has been set
        // up is enough. No server is started in this test.
        alerter.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        dialogViewModel.connect("", "80a")

        // The toast joins the generic error title and the address message with a newline.
        assertEquals(context.getString(R.string.error) + "\n" + context.getString(R.string.tcp_wrong_address), ShadowToast.getTextOfLatestToast())
        // After the refusal, the source is still the phone's GPS.
        assertEquals(DataSource.GPS, shownSource())
    }

    /** The connections that the app closed. */
    private val closed = AtomicInteger()

    /** A server that keeps each connection open until the app closes it: the first sends a position every 100 ms, the next nothing. */
    private fun serveUntilClosed() = thread(isDaemon = true) {
        while (true) {
            val client = runCatching { server.accept() }.getOrNull() ?: break
            // getAndIncrement returns the count before this client, so only the first client (0)
            // gets a sender thread. Later clients stay silent, which checks that Disconnect also
            // works on a quiet connection.
            if (connections.getAndIncrement() == 0) thread(isDaemon = true) {
                runCatching {
                    val out = client.getOutputStream().bufferedWriter()
                    // Sends until a write fails, which happens once the app has closed the socket.
                    // runCatching swallows that failure.
                    while (true) {
                        out.write(POSITION)
                        out.flush()
                        Thread.sleep(100)
                    }
                }
            }
            // Reads until end of stream or an error; either one means the app closed its end.
            // closed is then incremented once per connection, which the last test compares against
            // the round number.
            thread(isDaemon = true) { runCatching { while (client.getInputStream().read() >= 0) Unit }; closed.incrementAndGet() }
        }
    }

    /**
     * Polls the Compose tree for up to 10 s until some node shows the string resource's text.
     */
    private fun waitFor(text: Int) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(context.getString(text))).fetchSemanticsNodes().isNotEmpty() }

    /** Settings' data source row, then TCP NMEA: the dialog's form shows. */
    private fun openTcpDialog() {
        // The settings list scrolls. The first scrollable node is scrolled until the data source
        // row is composed and can be clicked.
        compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(context.getString(R.string.data_source)))
        compose.onNodeWithText(context.getString(R.string.data_source)).performClick()
        compose.onNodeWithText(context.getString(R.string.tcp_nmea)).performClick()
        // The Connect button shows that the form is open.
        waitFor(R.string.connect)
    }

    /** The address typed and Connect: the dialog shows [status], then Disconnect. */
    private fun connectAndDisconnect(port: Int, status: Int) {
        openTcpDialog()
        compose.onNodeWithText(context.getString(R.string.ip_address)).performTextInput("localhost")
        // Replacement clears whatever the port field already holds before the new text goes in.
        compose.onNodeWithText(context.getString(R.string.port)).performTextReplacement(port.toString())
        compose.onNodeWithText(context.getString(R.string.connect)).performClick()
        // status is a string resource: the error text for the closed port, or Connected for the
        // server.
        waitFor(status)
        compose.onNodeWithText(context.getString(R.string.disconnect)).performClick()
    }

    /**
     * From the started app's settings, with the map tab not shown: Connect opens the connection and the
     * dialog follows it (the error for a closed port, Connected for the server); Disconnect closes a connection
     * that the server keeps open, sending or quiet: its status is NotConnected and the form shows again.
     */
    @Test
    @Config(application = HostTrackerApp::class)
    fun connectFromSettingsShowsTheConnectionAndDisconnectShowsTheFormAgain() {
        // The accept thread must run before Connect is clicked, and the daemon threads end with
        // the JVM.
        serveUntilClosed()
        // Binds a free port and closes it at once, so a connection there is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // tcpClient.get() gives the app's own client, cast to TcpClient so its connection status
        // can be read directly below.
        val appTcpClient = introSeen().tcpClient.get() as TcpClient
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java)).use {
            // Settings is matched as a tab, since the same text could appear in other nodes.
            compose.onNode(hasText(context.getString(R.string.settings)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
            waitFor(R.string.theme)
            // The map tab shown at the start stops listening for positions 5 s after it goes (its view models, then the repository).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(5_500)
            // A refused port first: the dialog shows the error, and Disconnect still brings back
            // the form.
            connectAndDisconnect(closedPort, R.string.tcp_error)
            // Twice: the first connection sends positions and the second stays quiet, as
            // serveUntilClosed arranges.
            for (connection in 1..2) {
                connectAndDisconnect(server.localPort, R.string.tcp_connected)
                idleUntil("the server's connection $connection closed, and the status NotConnected", 5_000, 50) {
                    // After round n, closed must equal n, and the status must be back to
                    // NotConnected.
                    closed.get() == connection && appTcpClient.currentConnectionStatus == TcpConnectionStatus.NotConnected
                }
                openTcpDialog()
                // Opening the dialog again checks that the form shows after Disconnect. Dismissing
                // it makes the next round start from the settings screen.
                compose.onNodeWithText(context.getString(R.string.dismiss)).performClick()
            }
        }
    }
}
