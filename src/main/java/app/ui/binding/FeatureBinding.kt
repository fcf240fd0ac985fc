package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quanoria.android.apps.billing.lib.android.R
import com.quanoria.android.apps.billing.lib.android.model.data.Icon
import com.google.android.material.textview.MaterialTextView
import adapters.BindingAdapters
import app.billing.ui.PlanViewModel

class FeatureBinding(
    rootView: View,
    titleText: MaterialTextView, icon: ImageView, container: ConstraintLayout,
    subtitleText: MaterialTextView
) : PlanTitleBinding(rootView, titleText, icon, container, subtitleText) {

    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * No observable field is tracked, so a field change never marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps the layout's unbound views to their slots 4 to 6 in the binding's view array.
         */
        init {
            sViewsWithIds.put(R.id.innerLayout, 4)
            sViewsWithIds.put(R.id.bottomBarrier, 5)
            sViewsWithIds.put(R.id.bottomMargin, 6)
        }
    }

    /** Marks the binding dirty and schedules a rebind. */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /** The layout declares no variables for setVariable; the view model is set on its field. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) {
                true
            } else false
        }
    }

    override fun executeBindings() {
        var viewModelTitle: String? = null
        var viewModelDescription: String? = null
        var iconResolver: Icon? = null
        val viewModel: PlanViewModel? = viewModel

        // The flags are read and cleared under the lock so a change that marks the binding dirty
        // during this pass survives for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // Both bits of mask 0x3 count; a flags value of 1, 2 or 3 rebinds every view, and 0 leaves
        // them untouched.
        if (dirtyFlags and 0x3L != 0L) {
            if (viewModel != null) {
                // read feature.title
                viewModelTitle = viewModel.feature?.title
                // read feature.description
                viewModelDescription = viewModel.feature?.description

                val feature = viewModel.feature
                if (feature != null)
                    iconResolver = feature.icon
            }
        }

        if (dirtyFlags and 0x3L != 0L) {
            // The title view receives the description and the subtitle view receives the title;
            // the image's content description also uses the title.
            BindingAdapters.setText(plansTitleName, viewModelDescription)

            // Leaves the icon unset when the view model or its feature is null while the flags are set,
            // because the icon is only resolved from a non-null feature.
            iconResolver?.let { icon.setImageResource(it.iconId) }
            BindingAdapters.setText(subTitleText, viewModelTitle)
            // content descriptions need API level 4
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                icon.setContentDescription(viewModelTitle)
            }
        }
    }
}
