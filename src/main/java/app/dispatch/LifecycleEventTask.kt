/*
 * Two modes are chosen by the constructor: kind 0 passes a new g_2 built from this task to the
 * executor, and kind 1 moves a LifecycleRegistry through one event.
 */
package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class LifecycleEventTask private constructor(
    @JvmField val kind: Int,
    @JvmField var dispatched: Boolean,
    @JvmField val target: Any?,
    @JvmField val event: Any?
) : Runnable {

    constructor(registry: LifecycleRegistry, event: Lifecycle.Event) : this(1, false, registry, event)

    constructor(
        session: androidx.camera.camera2.internal.h_2?,
        executor: androidx.camera.core.impl.utils.executor.b_2?
    ) : this(0, false, executor, session)

    override fun run() {
        when (kind) {
            0 -> {
                val task = androidx.camera.camera2.internal.g_2(this)
                (target as androidx.camera.core.impl.utils.executor.b_2).execute(task)
            }
            else -> {
                // dispatched turns repeat runs into no-ops, so the event reaches f at most once
                // per task.
                if (dispatched.not()) {
                    val l = target as LifecycleRegistry
                    l.f(event as Lifecycle.Event)
                    dispatched = true
                }
            }
        }
    }
}
