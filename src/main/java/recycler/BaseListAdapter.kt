/*
 * Subclasses only create holders. The final framework onCreateViewHolder supplies an inflater to
 * the abstract overload, and each holder binds its own item.
 */
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over [items] (replaced by [submitList]); subclasses pick the row type and build
 * its holder, which binds each item.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var items: List<T> = emptyList()
        private set

    fun submitList(list: List<T>) {
        items = list
        // Redraws every row with no diffing or item animations, even when the same list object is
        // passed again.
        notifyDataSetChanged()
    }

    abstract fun onCreateViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<T>

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        onCreateViewHolder(viewType, LayoutInflater.from(parent.context), parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) = holder.bind(items[position])
}
