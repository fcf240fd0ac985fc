/*
 * Every call hands the same chain to BackendUrl.interceptor, so whatever that interceptor returns
 * or throws reaches the client unchanged.
 */
package interceptors

import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The application interceptor of the altitude (kind 0) and weather (kind 1) clients: each request
 * goes to the configured server (BackendUrl), like the calls of the shared client.
 */
class RequestInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = BackendUrl.interceptor.intercept(chain)
}
