/*
 * Serves weather conditions for a coordinate and reuses the last network result while it stays
 * within the distance and age limits of the current WeatherCriteria. getWeather answers from the
 * cache when isConditionValid passes and otherwise waits for fetchWeather. getCachedWeather
 * answers at once and starts a background fetchWeather on scope when the cache is stale or empty.
 * fetchWeather stores each successful result in cachedConditions and lastFetchTime and emits it on
 * weatherFlow, while the isFetching and isRefreshing flags keep overlapping calls from starting a
 * second fetch.
 */
package com.quanoria.android.apps.coreweatherbusiness

import F3.CollectionsUtils
import android.location.Location
import com.quanoria.android.apps.coreweathernetwork.RetrofitWeatherDataSource
import com.quanoria.android.apps.webcam.coremodel.WeatherCriteria
import com.quanoria.android.apps.webcam.coremodel.base.Failure
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import t0.Log2
import weather.WeatherConditions

@Suppress("SameParameterValue")
class WeatherRepositoryImpl(
    private val networkSource: RetrofitWeatherDataSource,
    dispatcher: CoroutineDispatcher
) : WeatherMarker {

    /**
     * SupervisorJob keeps one failed background refresh from cancelling the scope, and the empty
     * handler drops uncaught exceptions from launched refreshes.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    private var cachedConditions: WeatherConditions? = null
    /**
     * Set only when a fetch succeeds. While it is null, isConditionValid treats the last update as
     * time 0, so any time limit counts as expired.
     */
    private var lastFetchTime: Date? = null
    /**
     * Holds the displacement limit in meters and the time limit in milliseconds that
     * isConditionValid reads. A null limit is skipped.
     */
    private var criteria = WeatherCriteria.default()

    /** The criteria under the name WeatherSetup sets them by. */
    var weatherCriteria: WeatherCriteria
        get() = criteria
        set(value) { criteria = value }
    /**
     * Starts at null because cachedConditions is null at construction. Later values come only from
     * successful fetches.
     */
    val weatherFlow = MutableStateFlow<WeatherConditions?>(cachedConditions)
    private var isRefreshing = false
    private var isFetching = false

    /**
     * Returns a failure only when there is no network. A call made while another fetch runs, or
     * eight failed attempts, both return success with null, so callers must check the value.
     */
    suspend fun fetchWeather(latitude: Double, longitude: Double): Result<WeatherConditions?> {
        if (!Log2.isNetworkAvailable(networkSource.context)) {
            return Result.failure(Failure.NetworkConnection)
        }
        // Another fetch is in progress, and this call does not wait for its result.
        if (isFetching) {
            return Result.success(null)
        }

        CollectionsUtils.log(this::class.java.name, "=================WEATHER FETCH WEATHER FROM NETWORKKK33")

        isFetching = true
        // Makes up to eight attempts with a two-second pause after each failed one, so an
        // all-failing run takes at least 16 seconds.
        repeat(8) {
            try {
                val result = networkSource.getWeather(latitude, longitude)

                // A result without a value counts as a failed attempt and falls through to the
                // retry delay.
                result.getOrNull()?.let {
                    CollectionsUtils.log(this::class.java.name, "=================WEATHER FETCH WEATHER FROM NETWORK SUCCESS")
                    cachedConditions = it
                    weatherFlow.emit(it)
                    lastFetchTime = Date()
                    CollectionsUtils.log(this::class.java.name, "=================WEATHER got weather data")
                    isFetching = false
                    // Returns from fetchWeather itself, which ends the repeat loop early.
                    return result
                }

                CollectionsUtils.log(this::class.java.name, "=================WEATHER FETCH WEATHER FROM NETWORK FAIL")
            } catch (e: CancellationException) {
                CollectionsUtils.log(this::class.java.name, "=================WEATHER FETCH WEATHER FROM NETWORK CANCELLATION ERROR ${e.localizedMessage}")
                isFetching = false
                throw e
            }catch (e : Exception) {
                CollectionsUtils.log(this::class.java.name, "=================WEATHER FETCH WEATHER FROM NETWORK ERROR ${e.localizedMessage}")
            }

            try {
                // Cancellation during the pause also clears isFetching before it propagates.
                delay(2.seconds)
            } catch (e: CancellationException) {
                isFetching = false
                throw e
            }
        }
        isFetching = false

        return Result.success(null)
    }

    /**
     * Returns null when nothing is cached. Otherwise it returns the cached conditions paired with
     * whether they still meet the criteria. A stale or empty cache starts a background fetch
     * unless one launched here is still running, and the new result arrives only through
     * weatherFlow.
     */
    fun getCachedWeather(latitude: Double, longitude: Double): Pair<WeatherConditions?, Boolean>? {
        val cachedConditions = this.cachedConditions

        return if (cachedConditions != null) {
            val isValid = isConditionValid(cachedConditions, latitude, longitude)

            if (!isValid) {
                if (!isRefreshing) {
                    isRefreshing = true
                    scope.launch {
                        try {
                            fetchWeather(latitude, longitude)
                            isRefreshing = false
                        }
                        catch (e : Exception) { isRefreshing = false }
                    }
                }
                Pair(cachedConditions, false)
            } else {
                Pair(cachedConditions, true)
            }
        } else {
            if (!isRefreshing) {
                isRefreshing = true
                scope.launch {
                    try {
                        fetchWeather(latitude, longitude)
                        isRefreshing = false
                    }
                    catch (e : Exception) { isRefreshing = false }
                }
            }
            null
        }
    }

    /**
     * Returns fetchWeather's result as is, including a network failure. Any exception ends in
     * success with null.
     */
    suspend fun getWeather(latitude: Double, longitude: Double): Result<WeatherConditions?> {
        CollectionsUtils.log("getWeatherFlow", "getWeather 1")
        try {
            // Check if we have valid cached data
            cachedConditions?.let { cached ->
                val isValid = isConditionValid(cached, latitude, longitude)

                if (isValid) {
                    CollectionsUtils.log("getWeatherFlow", "================= WEATHER conditions are valid")
                    return Result.success(cached)
                }
            }

            // If cache is invalid or missing, fetch new data
            return fetchWeather(latitude, longitude)
        }catch (e : Exception) { }

        return Result.success(null)
    }

    /**
     * Example: with displacement 500, a point 620 m from the cached coordinates gives false. With
     * time 600000, a last fetch 700000 ms ago gives false.
     */
    private fun isConditionValid(conditions: WeatherConditions, latitude: Double, longitude: Double): Boolean {
        val now = System.currentTimeMillis()

        val reverseResult: Boolean
        criteria.displacement?.let { displacement ->
            val metersDisplacement = displacement.toFloat()
            val results = FloatArray(1)
            // distanceBetween writes the distance in meters into results[0].
            Location.distanceBetween(
                conditions.latitude,
                conditions.longitude,
                latitude,
                longitude,
                results
            )
            val distanceMeters = results[0]

            reverseResult = distanceMeters >= metersDisplacement

            if (reverseResult) {
                return false
            }
        }

        criteria.time?.let {
            val time: Long = it.toLong()
            val lastUpdateTime = lastFetchTime?.time ?: 0

            if (now - lastUpdateTime >= time) {
                return false
            }
        }

        return true
    }
}
