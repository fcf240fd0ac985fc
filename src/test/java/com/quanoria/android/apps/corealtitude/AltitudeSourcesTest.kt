/*
 * Builds the altitude repository under Robolectric and records every Altitude its average flow
 * emits. Its inputs are the test location repository, Retrofit sources on the stub server, a
 * barometer source with no pressure sensor registered, and the weather repository. fix() advances
 * the shadow clock, pushes a GPS location through the shadow LocationManager and idles the main
 * looper, so each call can produce new emissions. items() then filters the record by source type.
 * The stub server runs for the whole class, while each test's collecting coroutine is cancelled
 * after it.
 */
package com.quanoria.android.apps.corealtitude

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import altitudestate.MslPressureChecker
import androidx.test.core.app.ApplicationProvider
import builder.ApiClientBuilder
import com.google.gson.Gson
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.apps.webcam.coremodel.AverageAltitudeType
import converter.JsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The altitude sources as ProviderFactory 40 builds the repository on a phone without a
 * barometer: each source's state, and the elevation service's altitude, looked up again only after
 * the set distance.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AltitudeSourcesTest {
    /**
     * The stub server is started once for the class and stopped after its last test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Unconfined runs the collector in the caller's thread until it suspends, so emissions are
     * recorded while fix() and the idles run.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Written by the collector and read by the test, possibly from different threads (the weather
     * repository works on Dispatchers.IO), so every access takes its lock.
     */
    private val received = mutableListOf<Altitude>()

    /**
     * Builds a client for the given API interface with one base URL, a plain OkHttp call factory
     * and Gson JSON conversion.
     */
    private fun <T> api(type: Class<T>): T {
        val apiBuilder = ApiClientBuilder(12)
        apiBuilder.baseUrl("https://api.service.example")
        apiBuilder.callFactory = OkHttpClient.Builder().build()
        apiBuilder.converterFactories.add(JsonConverterFactory(Gson()))
        return apiBuilder.build().create(type)
    }

    private fun repository(): AltitudeRepositoryImpl {
        // Fine-location permission is granted before the repository is built, so location updates
        // can reach it.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return AltitudeRepositoryImpl(
            testLocationRepository(),
            RetrofitAltitudeDataSource(api(AltitudeApi::class.java), context),
            BarometerSensorDataSourceImpl(context),
            WeatherRepositoryImpl(RetrofitWeatherDataSource(api(WeatherApi::class.java), context), Dispatchers.IO),
            MslPressureChecker(),
            context,
            Dispatchers.Unconfined
        )
    }

    /**
     * Launched, not awaited: the collection runs until stop() cancels the scope.
     */
    private fun collect(repository: AltitudeRepositoryImpl) =
        scope.launch { repository.getAverageAltitudeFlow().collect { synchronized(received) { received += it } } }

    /** A GPS fix at [latitude], [longitude], 120 m up, its altitude an accurate one (after the GPS request's interval). */
    private fun fix(latitude: Double, longitude: Double = 10.75) {
        // Advancing the clock 5 s first lets the GPS request's interval pass, so the new location
        // is taken as a fresh update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            altitude = 120.0
            time = System.currentTimeMillis()
            // Wall time and elapsed realtime are both set to now, so the location carries current
            // times on both clocks.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // The "acc" extra set to true is what marks this location's altitude as an accurate
            // one.
            extras = Bundle().apply { putBoolean("acc", true) }
        })
        // Idling delivers the simulated location to the listeners on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * filter builds a new list under the lock, so later emissions cannot change a list the test is
     * iterating.
     */
    private fun items(type: AltitudeType) = synchronized(received) { received.filter { it.type == type } }

    /**
     * Ends the collection started by collect().
     */
    @After
    fun stop() = scope.cancel()

    @Test
    fun eachSourceShowsItsStateAndASourceSwitchedOffIsDisabled() {
        val repository = repository()
        // Turned off before collecting, so the network source is already off in the first state it
        // emits.
        repository.sensorReader.networkOn = false
        collect(repository)
        fix(59.91)

        // The first GPS item is a loading placeholder; the last carries the 120 m from the
        // location.
        assertTrue(items(AltitudeType.GPS).first().isLoading)
        assertEquals(120f, items(AltitudeType.GPS).last().value)
        // With the network off and no barometer, the average comes from GPS alone.
        assertEquals(AverageAltitudeType.GPS, items(AltitudeType.AVERAGE).last().avgAltitudeType)
        assertFalse(items(AltitudeType.NETWORK).last().isOn)
        assertFalse(items(AltitudeType.BAROMETER).last().isAvailable)

        // With gpsOn cleared, the next location yields a GPS item that is off.
        repository.sensorReader.gpsOn = false
        fix(59.92)
        assertFalse(items(AltitudeType.GPS).last().isOn)
    }

    @Test
    fun theElevationServiceIsAskedAgainOnlyAfterTheSetDistance() {
        // Giving the active network the INTERNET capability makes the phone count as online, so
        // the elevation service is asked.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        collect(repository())
        // A lookup is a NETWORK item that is available and has finished loading; the lambda
        // recomputes the list on every call.
        val lookups = { items(AltitudeType.NETWORK).filter { it.isAvailable && !it.isLoading } }

        fix(54.35, 18.65)
        idleUntil("the elevation of the place", stepMillis = 50) { lookups().isNotEmpty() }
        // 4 m is the elevation the stub returns for this place.
        assertEquals(4f, lookups().last().value)
        // 0.0003° of latitude is about 33 m.
        fix(54.3503, 18.65) // 33 m on: the altitude of the last lookup stands
        // 0.01° of latitude is about 1.1 km, beyond the set distance.
        fix(54.36, 18.65) // 1.1 km on: looked up again
        idleUntil("the elevation of the new place", stepMillis = 50) { lookups().last().fromLatitude == 54.36 }

        // distinct() folds repeated emissions of one lookup; exactly two latitudes shows the 33 m
        // move caused no new lookup.
        assertEquals(listOf(54.35, 54.36), lookups().map { it.fromLatitude }.distinct())
    }
}
