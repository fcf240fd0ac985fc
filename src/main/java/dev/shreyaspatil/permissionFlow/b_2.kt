package dev.shreyaspatil.permissionFlow

import android.app.Application
import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.T_2
import kotlinx.coroutines.s0_2
import registry.PermissionFlowRegistry

public object b_2 {
    // Default dispatcher backed by a pool of two threads
    @JvmField
    public val b: T_2

    init {
        val threadCounter = AtomicInteger()
        // The wrapper hides the pool's scheduling and configuration methods from callers.
        val service: ExecutorService = Executors.unconfigurableExecutorService(
            Executors.newScheduledThreadPool(2, s0_2(0, threadCounter))
        )
        b = T_2(service)
    }

    public fun a(context: Context) {
        val dispatcher = b
        // Under the lock, only the first call builds the registry. Later calls return early and
        // ignore their context.
        synchronized(PermissionFlowRegistry.lock) {
            if (PermissionFlowRegistry.instance != null) return

            val applicationContext = context.applicationContext
            // This throws ClassCastException if the application context is not an Application.
            val source = dev.shreyaspatil.permissionFlow.internal.b_2(applicationContext as Application)

            val watchmen = dev.shreyaspatil.permissionFlow.watchmen.b_2(source, dispatcher)
            PermissionFlowRegistry.instance = PermissionFlowRegistry(watchmen)
        }
    }
}
