/*
 * Checks the barometer altitude the repository derives, with a pressure sensor added through
 * Robolectric shadows. barometerAltitude builds the repository around the given weather repository
 * and collects its average flow. It places a GPS location at 59.91 N, 10.75 E and can first wait
 * for the elevation service's altitude. It then sends one pressure event and returns the first
 * finished BAROMETER item. The first test has no fetched forecast, so the standard 1013.25 hPa
 * applies; the second fetches the forecast and waits for the network altitude, so the reading is
 * calibrated against the known height.
 */
package com.quanoria.android.apps.corealtitude

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import altitudestate.MslPressureChecker
import androidx.test.core.app.ApplicationProvider
import builder.ApiClientBuilder
import com.google.gson.Gson
import com.quanoria.android.apps.corealtitudenetwork.AltitudeApi
import com.quanoria.android.apps.corealtitudenetwork.RetrofitAltitudeDataSource
import com.quanoria.android.apps.corebarometersensor.BarometerSensorDataSourceImpl
import com.quanoria.android.apps.coreweatherbusiness.WeatherRepositoryImpl
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import com.quanoria.android.apps.webcam.coremodel.Altitude
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import converter.JsonConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.testLocationRepository
import com.quanoria.android.apps.StubServer

/**
 * The barometer's altitude, as ProviderFactory 40 builds the altitude repository: a pressure
 * reading at a place gives the altitude over the forecast's sea-level pressure, or over the
 * standard atmosphere's when no forecast is known.
 */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BarometerAltitudeTest {
    /**
     * The stub server is shared by every test in the class.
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
     * Same client setup as the other altitude test, with the builder's id passed in; every call
     * here passes 12.
     */
    private fun <T> api(type: Class<T>, id: Int): T {
        val apiBuilder = ApiClientBuilder(id)
        apiBuilder.baseUrl("https://api.service.example")
        apiBuilder.callFactory = OkHttpClient.Builder().build()
        apiBuilder.converterFactories.add(JsonConverterFactory(Gson()))
        return apiBuilder.build().create(type)
    }

    /** The altitude the repository gives for one barometer reading of [pressure] hPa at 59.91 N, 10.75 E. */
    private fun barometerAltitude(weather: WeatherRepositoryImpl, pressure: Float, afterNetworkAltitude: Boolean = false): Altitude {
        // The permission and the barometer feature flag are set before the sensor is registered
        // and the repository built, so the barometer source finds a pressure sensor.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_BAROMETER, true)
        val sensorManager = context.getSystemService(SensorManager::class.java)
        // addSensor registers this TYPE_PRESSURE sensor with the shadow SensorManager;
        // sendSensorEventToListeners later reaches whatever listens on it.
        val barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE)
        shadowOf(sensorManager).addSensor(barometer)
        val location = testLocationRepository()
        val repository = AltitudeRepositoryImpl(
            location,
            RetrofitAltitudeDataSource(api(AltitudeApi::class.java, 12), context),
            BarometerSensorDataSourceImpl(context),
            weather,
            MslPressureChecker(),
            context,
            Dispatchers.Unconfined
        )
        // Local to each call, so it records only this repository's emissions.
        val received = mutableListOf<Altitude>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { repository.getAverageAltitudeFlow().collect { synchronized(received) { received += it } } }
        // The location gives the repository a place for the forecast and elevation lookups; no
        // altitude is set on it.
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.91
            longitude = 10.75
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // With the wait, the network altitude is already in hand when the pressure reading
        // arrives.
        if (afterNetworkAltitude) {
            idleUntil("a network altitude", stepMillis = 50) { synchronized(received) { received.any { it.type == AltitudeType.NETWORK && !it.isLoading } } }
        }
        // One reading of the given pressure in hPa, delivered to the registered listener.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(barometer, floatArrayOf(pressure)).build())

        // Polls in 50 ms steps until a finished barometer altitude exists, then stops the
        // collection.
        idleUntil("a barometer altitude", stepMillis = 50) { synchronized(received) { received.any { it.type == AltitudeType.BAROMETER && !it.isLoading } } }
        scope.cancel()
        // Returns the earliest finished barometer item, the one from this single reading.
        return synchronized(received) { received.first { it.type == AltitudeType.BAROMETER && !it.isLoading } }
    }

    @Test
    fun withoutAForecastTheStandardSeaLevelPressureGivesTheAltitude() {
        // Built without calling online(), so no forecast is fetched and cached before the reading.
        val weather = WeatherRepositoryImpl(RetrofitWeatherDataSource(api(WeatherApi::class.java, 12), context), Dispatchers.IO)

        val altitude = barometerAltitude(weather, 1000f)

        // SensorManager.getAltitude(1013.25, 1000) is the standard-atmosphere height of a 1000 hPa
        // reading, about 111 m; the repository must match it to within 1 mm.
        assertEquals(SensorManager.getAltitude(1013.25f, 1000f), altitude.value, 1e-3f)
    }

    @Test
    fun theForecastAndAnAccurateAltitudeCalibrateTheBarometer() {
        // The phone is online and the forecast of the place (14.2 C) is known; the elevation service
        // gives the place's altitude (4 m), an accurate one.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // These lines give the active network the INTERNET capability, so the phone counts as
        // online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Sets the shadow clock to the real time, so the forecast's samples fall on today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val weather = WeatherRepositoryImpl(RetrofitWeatherDataSource(api(WeatherApi::class.java, 12), context), Dispatchers.IO)
        // runBlocking waits until the forecast is fetched and cached before the repository reads
        // pressure; getOrThrow fails the test if the fetch failed.
        runBlocking { weather.getWeather(59.91, 10.75) }.getOrThrow()!!

        // 990 hPa, read only after the network altitude has arrived.
        val altitude = barometerAltitude(weather, 990f, afterNetworkAltitude = true)

        // The sea-level pressure is worked out from the reading at the known altitude, so the
        // barometer gives that altitude back, calibrated and accurate (not the 195 m the forecast's
        // 1013.2 hPa alone would give).
        assertEquals(4f, altitude.value, 1e-2f)
        assertTrue(altitude.isAccurate)
    }
}
