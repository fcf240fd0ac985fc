/*
 * Gathers a base URL, an optional call factory and converter factories, then builds one Retrofit
 * instance from them. baseUrl must be called before build.
 */
package builder

import okhttp3.Call
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Collects the parts of a Retrofit client (base URL, call factory, converter factories) the way
 * the altitude and weather providers set them, and builds it. [kind] is the number the providers
 * give it.
 */
class ApiClientBuilder(val kind: Int) {
    private var baseUrl: String? = null

    var callFactory: Call.Factory? = null

    val converterFactories: MutableList<Converter.Factory> = ArrayList()

    fun baseUrl(url: String): ApiClientBuilder {
        baseUrl = url
        return this
    }

    fun build(): Retrofit {
        // Without a base URL this throws IllegalStateException with the message "Base URL
        // required."; Retrofit's own builder also rejects a URL it cannot use.
        val builder = Retrofit.Builder().baseUrl(checkNotNull(baseUrl) { "Base URL required." })
        // When no call factory is set, Retrofit falls back to its default OkHttp client.
        callFactory?.let { builder.callFactory(it) }
        // Converters are added in list order, after Retrofit's built-in ones. Retrofit tries them
        // in that order, so the first one that accepts a type wins.
        converterFactories.forEach { builder.addConverterFactory(it) }
        return builder.build()
    }
}
