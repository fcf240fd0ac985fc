/*
 * Binds recommended apps into a RecyclerView, with one fixed item layout per row. The row tap and
 * the open-button tap both go to content, which can tell them apart only by the view it receives.
 */
package recommendationview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.placeholder
import com.quanoria.android.apps.recommendation.lib.android.R
import com.quanoria.android.apps.recommendation.lib.android.more.AppInfo

/** The list adapter RecommendationFragment creates: the same adapter under its creation name. */
typealias RecommendationListAdapter = RecommendationRecycleViewAdapter

/**
 * One row per recommended app (icon, name, description, rating); a tap on the row or its open
 * button calls [content] with the tapped view and the app.
 */
open class RecommendationRecycleViewAdapter : RecyclerView.Adapter<RecommendationRecycleViewAdapter.AppViewHolder>() {

    /**
     * Plain and public: replacing or editing it notifies nothing, so the owner must call a notify
     * method afterwards for rows to update.
     */
    var data: MutableList<AppInfo> = mutableListOf()

    /**
     * Null makes taps do nothing. It is read when a tap happens, so setting it after binding still
     * takes effect.
     */
    var content: ((View, AppInfo) -> Any?)? = null

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the item layout lacks any of these ids, so the layout and
         * these lookups must change together.
         */
        val image: ImageView = view.requireViewById(R.id.image)
        val name: TextView = view.requireViewById(R.id.name)
        val description: TextView = view.requireViewById(R.id.description)
        val rating: TextView = view.requireViewById(R.id.rating)
        val openButton: View = view.requireViewById(R.id.openButton)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recommendatation_recycler_view_item, parent, false)
        )

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = data[position]
        holder.name.text = app.name
        holder.description.text = app.description
        // An app without a rating shows no rating row.
        holder.rating.visibility = if (app.rating == null) View.GONE else View.VISIBLE
        // Formats in the default locale with one decimal, so 3.96 shows as 4.0, or as 4,0 with a
        // decimal comma.
        holder.rating.text = app.rating?.let { String.format("%.1f", it) }
        holder.image.load(app.imageUrl) {
            placeholder(R.drawable.image_24px)
        }
        // Set on every bind because holders are recycled; a listener set once at creation would
        // report the app of an earlier position.
        holder.itemView.setOnClickListener { content?.invoke(it, app) }
        holder.openButton.setOnClickListener { content?.invoke(it, app) }
    }
}
