/*
 * Drives the data-source dialog through its Bluetooth option under Robolectric. Shadows grant the
 * Bluetooth permissions, switch the adapter on or off, name remote devices and feed bytes into a
 * device's RFCOMM socket. Each test shows DataSourceDialog with a DataSourceViewModel over one
 * test location repository. The dialog's device list gets its BluetoothDevicesViewModel from the
 * hand-made viewModels store through LocalViewModelStoreOwner. The tests then read the
 * repository's sourceFlow and locationsFlow to see which source was chosen and what positions it
 * gives. The IO scope also runs the tests' own collectors and is cancelled after each test.
 */
package com.quanoria.android.barometer.datasource

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.webcam.coremodel.BluetoothLocalDevice
import com.quanoria.android.apps.webcam.coremodel.LabLocation
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.quanoria.android.barometer.databluetooth.BluetoothDeviceRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testPreferences
import com.quanoria.android.apps.testLocationRepository

/**
 * A boat's Bluetooth NMEA device as the data source: the data-source dialog's Bluetooth option
 * asks to turn Bluetooth on, lists the devices discovery finds (the one picked becomes the location
 * source, its sentences the positions) or offers to disconnect the device in use.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BluetoothSourceTest {
    /**
     * An Android compose rule with a real ComponentActivity, so the enable-Bluetooth request in
     * one test can be read from that activity's shadow.
     */
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. close() cancels the whole
     * scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = testPreferences(scope, "bluetooth-source-test")
    private val repository = testLocationRepository()

    /**
     * Holds the dialog's device list view model, made as the DI's ComponentProvider 7 makes it
     * (the dialog's hiltViewModel() finds it in this store).
     */
    private val viewModels = object : ViewModelStoreOwner {
        // Starts empty. The also block right below creates the view model in it as soon as the
        // test instance is built, before any dialog is shown.
        override val viewModelStore = ViewModelStore()
    }.also { owner ->
        ViewModelProvider(owner, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always returns a BluetoothDevicesViewModel, hence
            // the unchecked cast. The indexed get right after stores that instance under its
            // class's key, where later lookups of that class find it.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BluetoothDevicesViewModel(BluetoothDeviceRepository(context)) as T
        })[BluetoothDevicesViewModel::class.java]
    }

    @After
    fun close() {
        // Cancels every coroutine started in scope, such as the location collector in
        // leavingTheDeviceInUseClosesItsConnection, so none runs on into the next test.
        scope.cancel()
    }

    // Compose recomposes when the rule syncs with it, the view models' flows run on the main looper.
    private fun composedUntil(what: String, condition: () -> Boolean) =
        idleUntil(what, 15_000, 50) { composeRule.waitForIdle(); condition() }

    @Test
    fun aDiscoveredDevicePickedBecomesTheLocationSource() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions on newer Android. The
        // shadow grants them so the dialog's checks pass without a prompt.
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // Enabled, so the option goes on to discovery instead of asking to turn Bluetooth on, as
        // in withBluetoothOffTheOptionAsksToTurnItOn.
        shadowOf(adapter).setEnabled(true)
        // A count rather than a flag, checked only as above zero, since the dialog may report
        // closing more than once.
        var dismissed = 0
        show { dismissed++ }

        composeRule.onNodeWithText("Bluetooth device").performClick()
        // Waiting until isDiscovering makes sure the dialog has started its scan before the
        // found-device broadcast below is sent. Sent earlier, it could arrive before anything
        // listens.
        composedUntil("discovery not started") { adapter.isDiscovering }
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("NMEA GPS")
        // ACTION_FOUND, with the device in EXTRA_DEVICE, is the broadcast Android sends when
        // discovery finds a device. Sending it by hand makes the dialog list this one under the
        // name set on its shadow.
        context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        composedUntil("device not listed") { composeRule.onAllNodes(hasText("NMEA GPS")).fetchSemanticsNodes().isNotEmpty() }

        // The address shows in parentheses as its own text node, apart from the name.
        composeRule.onNodeWithText("(00:11:22:33:44:55)").assertExists()
        composeRule.onNodeWithText("NMEA GPS").performClick()

        // The click sets the repository's source at once. The cast fails the test if any other
        // kind of source was set.
        val source = repository.sourceFlow.value as LocationSource.BluetoothSource
        assertEquals("00:11:22:33:44:55", source.device.macAddress)
        assertEquals(device, source.device.androidDevice)
        // The dialog closes (the pick and the list's own close both report it).
        assertTrue(dismissed > 0)

        // The device's sentences give the positions (here one, then it hangs up): RMC's 5.2 kn is 2.68 m/s.
        shadowOf(device.createRfcommSocketToServiceRecord(null)).inputStreamFeeder.use {
            // These bytes go into the input stream of the device's socket, which the Bluetooth
            // source reads once it has connected.
            it.write(RMC.toByteArray())
        }
        // first() waits for the first parsed position. The timeout turns a connection that never
        // yields one into a failure after 10 s instead of a hang.
        val location = runBlocking { withTimeout(10_000) { repository.locationsFlow.first() } }
        // 0.514444 converts knots to m/s: 5.2 × 0.514444 = 2.675 m/s. The 1e-3 tolerance covers
        // float rounding.
        assertEquals(5.2f * 0.514444f, location.speed!!, 1e-3f)
    }

    /** The data source dialog, its device list's view model from [viewModels]; [onDismiss] hears it close. */
    private fun show(onDismiss: () -> Unit = {}) = composeRule.setContent {
        // Providing the owner makes the dialog's view-model lookups go to viewModels, where the
        // device list's view model already sits.
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModels) {
            // A new DataSourceViewModel over the test's repository, so source changes made through
            // the dialog can be read from repository afterwards.
            DataSourceDialog(true, true, onDismiss, null, DataSourceViewModel(repository, preferences))
        }
    }

    @Test
    fun withBluetoothOffTheOptionAsksToTurnItOn() {
        // No permissions are granted here. With the adapter off, clicking the option must start
        // the enable request instead of discovery.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)
        show()

        composeRule.onNodeWithText("Bluetooth device").performClick()
        // Lets the click's effects run before the started activity is read.
        composeRule.waitForIdle()

        // The request goes out as an activity started for result with ACTION_REQUEST_ENABLE, which
        // the activity's shadow records.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(composeRule.activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun theDeviceInUseIsDisconnectedBackToGps() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        // Starts with this device already chosen, so the option shows it as in use with Disconnect
        // rather than a discovery list.
        repository.setSource(LocationSource.BluetoothSource(BluetoothLocalDevice("NMEA GPS", "00:11:22:33:44:55", device)))
        show()

        composeRule.onNodeWithText("Bluetooth device").performClick()
        // The address text marks the in-use device as shown. Disconnect is clicked only after it
        // appears.
        composedUntil("the device in use shown") { composeRule.onAllNodes(hasText("(00:11:22:33:44:55)")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Disconnect").performClick()

        // Disconnecting sets the source back to the phone's GPS.
        assertEquals(LocationSource.GPSSource, repository.sourceFlow.value)
    }

    @Test
    fun leavingTheDeviceInUseClosesItsConnection() {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        // Taken before the source is set, so the test can feed this socket's input and later check
        // its isConnected.
        val socket = device.createRfcommSocketToServiceRecord(null)
        repository.setSource(LocationSource.BluetoothSource(BluetoothLocalDevice("NMEA GPS", "00:11:22:33:44:55", device)))
        // Completed by the collector with the first position. complete has no effect on later
        // ones.
        val first = CompletableDeferred<LabLocation>()
        // Collected on Dispatchers.IO, the dispatcher the device's reads run on, as the app's location scope does.
        scope.launch { repository.locationsFlow.collect { first.complete(it) } }

        // The device sends a sentence and then keeps the connection open, quiet.
        shadowOf(socket).inputStreamFeeder.use {
            it.write(RMC.toByteArray())
            // Waits, with the feeder still open, until the sentence arrives as a location, so the
            // connection is known to be open before the source changes.
            runBlocking { withTimeout(10_000) { first.await() } }
            // The source change alone must close the connection. The feeder is still open, so the
            // device never hangs up by itself.
            repository.setSource(LocationSource.GPSSource)
            // Polls until the socket reports it is no longer connected, and fails after 10 s.
            idleUntil("the device's connection closed", 10_000) { !socket.isConnected }
        }
    }

    private companion object {
        /**
         * An RMC sentence with 5.2 knots in its speed field. The dollar sign is escaped because
         * Kotlin would otherwise read it as a string template.
         */
        const val RMC = "\$GPRMC,100720.926,A,3459.257115,S,13830.639524,E,5.2,48.4,081024,,,*03\r\n"
    }
}
