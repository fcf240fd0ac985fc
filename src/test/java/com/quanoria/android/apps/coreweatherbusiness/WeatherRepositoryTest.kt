/*
 * Tests the weather repository against the stub server. weatherApi builds the client, optionally
 * around a given OkHttpClient. online() must run first so the repository sees a network and the
 * clock reads the real date. The first test fetches a forecast and checks it is cached as valid
 * for that place. The second makes the first request fail, cancels the fetch while it waits to
 * retry, and checks that a new fetch still succeeds.
 */
package com.quanoria.android.apps.coreweatherbusiness

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import builder.ApiClientBuilder
import com.google.gson.Gson
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.coreweathernetwork.WeatherApi
import converter.JsonConverterFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import com.quanoria.android.apps.StubServer

/** The forecast for a place, as ProviderFactory 43/44 build the weather repository, from the stub server. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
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
     * The default client reaches the stub server directly; the retry test passes one with a
     * failing interceptor.
     */
    private fun weatherApi(client: OkHttpClient = OkHttpClient.Builder().build()): WeatherApi {
        val apiBuilder = ApiClientBuilder(12)
        apiBuilder.baseUrl("https://api.service.example")
        apiBuilder.callFactory = client
        apiBuilder.converterFactories.add(JsonConverterFactory(Gson()))
        return apiBuilder.build().create(WeatherApi::class.java)
    }

    /**
     * The phone is online (the repository asks the connectivity service before fetching), and the
     * framework's clock (DateUtils.isToday picks today's samples for the day's min and max) reads the
     * real date, as on a phone.
     */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @Test
    fun theForecastOfAPlaceGivesTheCurrentReadingsAndIsCachedForIt() {
        online()
        val repository = WeatherRepositoryImpl(RetrofitWeatherDataSource(weatherApi(), context), Dispatchers.IO)

        // getWeather returns a Result of a nullable forecast; getOrThrow rethrows a failure and !!
        // fails on a null forecast.
        val conditions = runBlocking { repository.getWeather(59.91, 10.75) }.getOrThrow()!!

        assertEquals(14.2f, conditions.airTemperature, 1e-4f)
        assertEquals(1013.2f, conditions.airPressureAtSeaLevel, 1e-4f)
        assertTrue(conditions.timeSeries.isNotEmpty())
        // getCachedWeather gives the cached forecast and whether it is still valid; !! fails if
        // nothing was cached for the place.
        val (cached, valid) = repository.getCachedWeather(59.91, 10.75)!!
        // Equal to what the call returned, so the fetch itself filled the cache.
        assertEquals(conditions, cached)
        assertTrue(valid)
    }

    @Test
    fun aFetchCancelledWhileWaitingToRetryDoesNotStopLaterFetches() {
        online()
        // The first request fails; later ones reach the stub server.
        val firstFailed = CompletableDeferred<Unit>()
        // complete() returns true only on its first call, so only the first request throws an
        // IOException; every later one proceeds to the stub.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (firstFailed.complete(Unit)) throw java.io.IOException("first request fails")
            chain.proceed(chain.request())
        }.build()
        val repository = WeatherRepositoryImpl(RetrofitWeatherDataSource(weatherApi(client), context), Dispatchers.IO)

        runBlocking {
            val leaving = launch(Dispatchers.IO) { repository.getWeather(59.91, 10.75) }
            // Waits at most 5 s for the first request to fail.
            withTimeout(5_000) { firstFailed.await() }
            // 300 ms puts the cancel inside the 2 s wait, before any second request.
            delay(300) // now in the 2 s wait before the retry
            // cancelAndJoin returns only after the cancelled fetch has fully stopped, so the next
            // call starts with nothing still running.
            leaving.cancelAndJoin() // the screen is left, as WhileSubscribed stops the collection
        }
        // Uses the same repository, so whatever the cancelled fetch left behind is still in play.
        val conditions = runBlocking { repository.getWeather(59.91, 10.75) }.getOrThrow()

        // A null forecast also fails this comparison, since conditions?.airTemperature is then
        // null.
        assertEquals(14.2f, conditions?.airTemperature)
    }
}
