/*
 * Hilt module that builds the app-wide Retrofit instance. `providesRetrofit` reads the injected
 * application type and picks a base URL. It attaches an OkHttp client from createRetrofitClient
 * and a Gson converter with PairDeserializer registered. The client applies BackendUrl.interceptor
 * first. Then a second interceptor asks AuthenticationInfo for a token on every request and adds a
 * bearer header. Because the provider is a singleton, the Retrofit and its client are built once
 * per component.
 */
package com.quanoria.android.apps.tracker.corenetwork.di

import adapter.PairDeserializer

import androidx.annotation.Keep

import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
@Keep
object NetworkModule {
    /**
     * Each call builds a new OkHttpClient with 10-second connect, read and write timeouts.
     * Interceptors run in the order they are added, so BackendUrl.interceptor sees each request
     * before the token is attached.
     */
    private fun createRetrofitClient(info: AuthenticationInfo): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(BackendUrl.interceptor)
            .addInterceptor(Interceptor { chain ->
                // Adds the bearer token to the request when one is available
                runBlocking {
                    // `runBlocking` bridges the suspending getAuthToken into OkHttp's blocking
                    // interceptor. It holds the calling thread until the token lookup and the rest
                    // of the chain finish.
                    var request = chain.request()
                    request = request.newBuilder().build()
                    // With a null token the request goes out without an added header. Otherwise
                    // `header` replaces any existing Authorization value; for example, token abc
                    // yields "Bearer abc".
                    info.getAuthToken()?.let {
                        request = request.newBuilder()
                            .header("Authorization", "Bearer $it")
                            .method(request.method, request.body)
                            .build()
                    }
                    // `proceed` runs inside runBlocking, so its Response becomes the block's
                    // result, which the interceptor lambda returns.
                    chain.proceed(request)
                }
            })
            .build()
    }

    /**
     * All five recognised application types configure the same base URL, client factory and
     * converter; the branches differ only in the string they match.
     */
    @Singleton
    @Provides
    fun providesRetrofit(
        authenticator: AuthenticationInfo,
        @Named("applicationType") applicationType: String,
    ): Retrofit {
        return Retrofit.Builder()
            .apply {
                // The value comes from the binding named applicationType. Matching is exact and
                // case-sensitive, so "Bike" would fall to the else branch.
                when (applicationType) {
                    "altimeter" -> {
                        baseUrl("https://app.tracker.example/")
                        client(createRetrofitClient(authenticator))
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapterFactory(PairDeserializer())
                                    .create()
                            )
                        )
                    }
                    "paddle" -> {
                        baseUrl("https://app.tracker.example/")
                        client(createRetrofitClient(authenticator))
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapterFactory(PairDeserializer())
                                    .create()
                            )
                        )
                    }
                    "bike" -> {
                        baseUrl("https://app.tracker.example/")
                        client(createRetrofitClient(authenticator))
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapterFactory(PairDeserializer())
                                    .create()
                            )
                        )
                    }
                    "boat" -> {
                        baseUrl("https://app.tracker.example/")
                        client(createRetrofitClient(authenticator))
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapterFactory(PairDeserializer())
                                    .create()
                            )
                        )
                    }
                    "skitracker" -> {
                        baseUrl("https://app.tracker.example/")
                        client(createRetrofitClient(authenticator))
                        addConverterFactory(
                            GsonConverterFactory.create(
                                GsonBuilder()
                                    .registerTypeAdapterFactory(PairDeserializer())
                                    .create()
                            )
                        )
                    }
                    else -> {
                        // An unknown type fails at injection time with a message-less
                        // IllegalArgumentException, before any Retrofit is built.
                        throw IllegalArgumentException()
                    }
                }
            }
            .build()
    }
}
