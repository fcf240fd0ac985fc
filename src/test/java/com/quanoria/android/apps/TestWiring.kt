/*
 * Builds the app's shared test collaborators the way the dependency injection does, but without
 * its graph: the settings store, the location repository, a signed-out Retrofit, a backend process
 * and osmdroid's file setup. Each builder reads the Robolectric application context, so it can
 * only run inside a Robolectric test. StubServer keeps its process in a static lateinit field and
 * publishes the address through a system property. start must therefore come before stop, and
 * calling stop first throws because the field was never set.
 */
package com.quanoria.android.apps

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.prefs.holder.PrefsHolder
import clock.ClockSource
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import com.quanoria.android.apps.tracker.corenetwork.di.NetworkModule
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.quanoria.android.barometer.corebluetooth.BluetoothDataSource
import com.quanoria.android.barometer.corenmea.NmeaParserImpl
import com.quanoria.android.barometer.corenmea.NmeaParserLocationImpl
import com.quanoria.android.barometer.corenmea.NmeaUnitsConverterImpl
import com.quanoria.android.barometer.coretcpip.TcpClientImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.osmdroid.config.Configuration
import preferences.UserPreferencesSerializer

/**
 * The settings store as the DI builds it: one DataStore on user_preferences.pb (run on [scope]; cancel
 * it after the test) and the shared preferences [name].
 */
fun testPreferences(scope: CoroutineScope, name: String = "settings-test"): TrackerDataStore {
    val context: Context = ApplicationProvider.getApplicationContext()
    // DataStore allows one active instance per file in a process, and the file name here is fixed.
    // So build this once per test and cancel scope before another store is built on
    // user_preferences.pb. Only the shared-preferences name can vary.
    return TrackerDataStore(
        DataStoreFactory.create(UserPreferencesSerializer(), scope = scope) { context.dataStoreFile("user_preferences.pb") },
        PrefsHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE)),
        ClockSource(15),
    )
}

/**
 * The location repository as the DI builds it: the phone's GPS (Robolectric's location manager), a
 * Bluetooth and a TCP NMEA source, [nmeaParser] for their sentences.
 */
fun testLocationRepository(
    tcpClient: TcpClientImpl = TcpClientImpl(Dispatchers.IO),
    converter: NmeaUnitsConverterImpl = NmeaUnitsConverterImpl(),
    nmeaParser: NmeaParserImpl = NmeaParserImpl(converter, Dispatchers.Unconfined),
): LocationRepositoryImpl {
    val context: Context = ApplicationProvider.getApplicationContext()
    // converter feeds both the default nmeaParser and the GPS side's NmeaParserLocationImpl.
    // Overriding nmeaParser alone leaves the GPS side on converter. Unconfined makes emissions run
    // on the caller's thread until their first suspension.
    return LocationRepositoryImpl(
        SharedLocationManager(context, NmeaParserLocationImpl(converter, Dispatchers.Unconfined), Dispatchers.Unconfined),
        BluetoothDataSource(context, Dispatchers.IO),
        nmeaParser,
        tcpClient,
        Dispatchers.Unconfined,
    )
}

/** The boat app's Retrofit (NetworkModule) for a signed-out user. */
fun signedOutRetrofit() = NetworkModule.providesRetrofit(object : AuthenticationInfo {
    // Answers every request for credentials as a signed-out user would: no token, and not logged
    // in.
    override suspend fun getAuthToken(): String? = null
    override suspend fun isLoggedIn() = false
}, "boat")

/** The stand-in backend (stubs/server.py) on a free port, as the app's backend URL: start in @BeforeClass, stop in @AfterClass. */
object StubServer {
    private lateinit var server: Process

    fun start() {
        // Port 0 lets the server bind any free port. stderr is inherited so the script's errors
        // appear in the test output, and the script path is resolved against the working
        // directory.
        server = ProcessBuilder("python3", "stubs/server.py", "--port", "0")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // readLine blocks until the server prints its first line. Everything after "listening on "
        // becomes the backend URL, and a line without that marker is used whole.
        val address = server.inputStream.bufferedReader().readLine().substringAfter("listening on ")
        System.setProperty(BackendUrl.PROPERTY, address)
    }

    fun stop() {
        // The property is cleared before the process is destroyed, so nothing built after stop
        // reads the address of a server that is gone.
        System.clearProperty(BackendUrl.PROPERTY)
        server.destroy()
    }
}

/** The map tiles' cache in the app's files, as TrackerApp sets osmdroid up. */
fun osmdroidTileCache() {
    val context: Context = ApplicationProvider.getApplicationContext()
    // getExternalFilesDir(null) returns null when external storage is unavailable, and the !!
    // turns that into an exception here.
    val base = context.getExternalFilesDir(null)!!.resolve("osmdroid_base")
    Configuration.getInstance().osmdroidBasePath = base
    // mkdirs creates both the cache folder and the base folder before osmdroid writes any tiles;
    // it does nothing if they already exist.
    Configuration.getInstance().osmdroidTileCache = base.resolve("cache").apply { mkdirs() }
    // osmdroid sends this user agent with its tile requests, so here that is the test package's
    // name.
    Configuration.getInstance().userAgentValue = context.packageName
}
