/*
 * Holds a shared two-thread coroutine dispatcher and builds the PermissionFlowRegistry from the
 * application context only while no instance exists.
 */
package dev.shreyaspatil.permissionFlow

import android.app.Application
import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import registry.PermissionFlowRegistry

public object b_2 {
    // Default dispatcher backed by a pool of two threads
    @JvmField
    public val b: ExecutorCoroutineDispatcher

    /**
     * The threads are named PermissionFlow-1, PermissionFlow-2 and so on, and they are daemons so
     * they do not keep the JVM alive. The unconfigurable wrapper stops callers from casting back
     * to the pool to reconfigure it.
     */
    init {
        val threadCounter = AtomicInteger()
        val service: ExecutorService = Executors.unconfigurableExecutorService(
            Executors.newScheduledThreadPool(2) { Thread(it, "PermissionFlow-" + threadCounter.incrementAndGet()).apply { isDaemon = true } }
        )
        b = service.asCoroutineDispatcher()
    }

    public fun a(context: Context) {
        val dispatcher = b
        // The null check and the assignment both happen under the registry lock, so concurrent
        // calls create only one instance.
        synchronized(PermissionFlowRegistry.lock) {
            if (PermissionFlowRegistry.instance != null) return

            // If the application context is not an Application, the cast throws
            // ClassCastException.
            val applicationContext = context.applicationContext
            val source = dev.shreyaspatil.permissionFlow.internal.b_2(applicationContext as Application)

            val watchmen = dev.shreyaspatil.permissionFlow.watchmen.b_2(source, dispatcher)
            PermissionFlowRegistry.instance = PermissionFlowRegistry(watchmen)
        }
    }
}
