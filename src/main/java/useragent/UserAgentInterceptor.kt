/*
 * An OkHttp interceptor that copies each request with its User-Agent header set to the constant,
 * replacing any earlier value, and then proceeds.
 */
package useragent

import okhttp3.Interceptor
import okhttp3.Response

/** Names the app in the User-Agent header of each request of the weather client (kind 1). */
class UserAgentInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build())

    companion object {
        const val USER_AGENT = "com.quanoria.android.apps"
    }
}
