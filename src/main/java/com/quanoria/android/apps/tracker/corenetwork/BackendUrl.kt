/*
 * Redirects server calls: server() reads a system property, resolve moves a URL onto that server,
 * and the interceptor applies resolve to each request of any OkHttp client it is added to.
 */
package com.quanoria.android.apps.tracker.corenetwork

import androidx.annotation.Keep

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * Where the app's server calls go. The clients name their own hosts; when the system property
 * [PROPERTY] holds another server's address (on this machine the stand-in that stubs/server.py
 * starts, for example http://localhost:8099/), every call goes to that server instead, with its
 * own path and query. Unset, the code's hosts stand.
 */
@Keep
object BackendUrl {
    const val PROPERTY = "tracker.api.base_url"

    /** The server that takes every call, or null when the calls keep their own hosts. */
    fun server(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()

    /** [url] on the configured server: same path and query, that server's scheme, host and port. */
    fun resolve(url: HttpUrl): HttpUrl {
        // The property is read on every call, so setting or clearing it applies from the next
        // request; a value OkHttp cannot parse counts as unset.
        val server = server() ?: return url
        // Only scheme, host and port change, and any path of the configured server is ignored;
        // port() gets the server's explicit port or its scheme's default.
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }

    /**
     * A string OkHttp cannot parse is returned unchanged.
     */
    fun resolve(url: String): String = url.toHttpUrlOrNull()?.let { resolve(it).toString() } ?: url

    /** Sends each request of a client to the configured server. */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        chain.proceed(request.newBuilder().url(resolve(request.url)).build())
    }
}
