/*
 * Fans window layout updates for one Context out to many listeners. Each incoming info is
 * translated, cached as the latest value, and forwarded under a lock. Because the cache is kept, a
 * listener added later still starts from the current layout.
 */
package app.windowlayout

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.reflection.Consumer2
import app.callbacks3.SwitchConsumer
import callback.ValueCallback
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ContextLayoutListener(
    val context: Context
) : Consumer2, ValueCallback {

    val lock = ReentrantLock()
    val listeners = mutableSetOf<ValueCallback>()
    var lastInfo: androidx.window.layout.WindowLayoutInfo? = null

    /**
     * When translation yields null, the cache becomes null and no listener is called.
     */
    override fun accept(value: Any?) {
        val info = value as WindowLayoutInfo
        lock.withLock {
            lastInfo = AdditionalDistanceUnitFlowCollector.translate(context, info)
            lastInfo?.let { wrappedValue ->
                listeners.forEach {
                    it.accept(wrappedValue)
                }
            }
        }
    }

    fun addListener(consumer: SwitchConsumer) {
        lock.withLock {
            // A new listener gets the last known layout right away.
            lastInfo?.let(consumer::accept)
            listeners.add(consumer)
        }
    }

    fun isEmpty(): Boolean {
        return listeners.isEmpty()
    }

    /**
     * Removal only touches this set. Dropping the whole object when it becomes empty is left to
     * its owner.
     */
    fun removeListener(listener: ValueCallback) {
        lock.withLock { listeners.remove(listener) }
    }
}
