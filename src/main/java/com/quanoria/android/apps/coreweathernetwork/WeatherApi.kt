/*
 * Retrofit interface that sends a GET to a full URL given on each call and adds lat and lon query
 * parameters.
 */
package com.quanoria.android.apps.coreweathernetwork

import com.quanoria.android.apps.coreweathernetwork.model.NetworkWeatherFeed
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface WeatherApi {
    @GET
    suspend fun getWeather(
        @Url url: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): Response<NetworkWeatherFeed>
}
