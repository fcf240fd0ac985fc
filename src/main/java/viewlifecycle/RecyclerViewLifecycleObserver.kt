package viewlifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Drops the list's adapter when the view lifecycle it observes is destroyed, so the adapter (and
 * the fragment its click callback holds) is not kept by a detached view.
 */
class RecyclerViewLifecycleObserver(private val recyclerView: RecyclerView) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        recyclerView.adapter = null
    }
}
