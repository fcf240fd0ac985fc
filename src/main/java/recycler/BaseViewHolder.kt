/*
 * Holders are reused, so bind must set every view it touches for each new item.
 */
package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseListAdapter]: binds one item to its [getViews]. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /** The clickable views of the row. */
    abstract fun getViews(): Array<View>

    abstract fun bind(data: T)
}
