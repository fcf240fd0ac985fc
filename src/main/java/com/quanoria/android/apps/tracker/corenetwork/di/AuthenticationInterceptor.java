/*
 * Adapts a suspending authentication step to OkHttp's blocking Interceptor contract by running
 * that step through runBlocking on every request.
 */
package com.quanoria.android.apps.tracker.corenetwork.di;

import com.quanoria.android.apps.tracker.corenetwork.AuthenticationInfo;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthenticationInterceptor implements Interceptor {
    public final AuthenticationInfo authenticationInfo;

    // Runs the suspending authentication step synchronously on the calling thread.
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        NetworkModule$createRetrofitClient$1$1 block = new NetworkModule$createRetrofitClient$1$1(chain, this.authenticationInfo, null);
        // runBlocking holds the calling OkHttp thread until the block completes. The block's
        // result is cast to Response, so it must produce one.
        return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    public AuthenticationInterceptor(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }
}
