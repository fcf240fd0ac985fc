/*
 * Shares one ContextLayoutListener per Context among all consumers registered for that context.
 * The component c() is subscribed only when the first consumer of a context arrives, and
 * unsubscribed when the last one leaves. Both maps are changed only under the lock so they stay
 * consistent with each other.
 */
package app.windowlayout

import android.content.Context
import androidx.privacysandbox.ads.adservices.measurement.f_2
import androidx.window.extensions.core.util.function.Consumer
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.a_2
import app.callbacks3.SwitchConsumer
import callback.ValueCallback
import consumerfactory.ConsumerFactory
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

open class WindowLayoutAdapter(component: WindowLayoutComponent, consumerFactory: ConsumerFactory) : a_2(component, consumerFactory) {

    val lock = ReentrantLock()
    val contextListeners = mutableMapOf<Context, ContextLayoutListener>()
    val callbackContexts = mutableMapOf<Any, Context>()

    /**
     * A context that already has a listener just gains the consumer, which receives the cached
     * layout right away. Otherwise a new listener is created, recorded, and registered with the
     * component.
     */
    final override fun b(context: Context, params: f_2, consumer: SwitchConsumer) {
        lock.withLock {
            contextListeners[context]?.let { listener ->
                listener.addListener(consumer)
                callbackContexts[consumer] = context
            } ?: run {
                val listener = ContextLayoutListener(context)
                contextListeners[context] = listener
                callbackContexts[consumer] = context
                listener.addListener(consumer)
                c().addWindowLayoutInfoListener(context, listener as Consumer<WindowLayoutInfo>)
            }
        }
    }

    /**
     * An unknown callback, or one removed twice, returns without effect because the map lookups
     * fail first.
     */
    final override fun a(callback: ValueCallback) {
        lock.withLock {
            val context = callbackContexts[callback] ?: return
            val listener = contextListeners[context] ?: return
            listener.removeListener(callback)
            callbackContexts.remove(callback)
            // When the last consumer leaves, the context entry is dropped and the component stops
            // delivering to the listener.
            if (listener.isEmpty()) {
                contextListeners.remove(context)
                c().removeWindowLayoutInfoListener(listener as Consumer<WindowLayoutInfo>)
            }
        }
    }
}
