/*
 * Register it on a view lifecycle. On destroy it first unregisters itself and then clears the
 * adapter, so the cleanup runs once and leaves the list without an adapter.
 */
package viewlifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Drops the list's adapter when the view lifecycle it observes is destroyed, so the adapter (and
 * the fragment its click callback holds) is not kept by a detached view.
 */
class RecyclerViewLifecycleObserver(private val recyclerView: RecyclerView) : DefaultLifecycleObserver {

    /** The billing feature list passes a second value (1), which changes nothing. */
    constructor(recyclerView: RecyclerView, @Suppress("UNUSED_PARAMETER") kind: Int) : this(recyclerView)

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        recyclerView.adapter = null
    }
}
