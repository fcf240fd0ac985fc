/*
 * Maps each PlanItemState to a view type and builds the matching FeatureViewHolder. PlanHeader
 * gets type 0 and a PlanPriceBinding row; PlanViewModel gets type 1 and a PlanTitleBinding row.
 * These numbers are the reverse of the holder's own viewType, which the holder takes from its
 * binding class.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.PlanPriceBinding
import app.ui.binding.PlanTitleBinding
import plan.PlanHeader
import plan.PlanItemState
import plan.PlanViewModel
import recycler.BaseListAdapter
import recycler.BaseViewHolder

/**
 * Adapter for the feature list with header and item view types.
 */
internal class FeatureListAdapter : BaseListAdapter<PlanItemState>() {

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch and still compiles, so PlanItemState must be a sealed type
        // covered by these two subtypes.
        return when(items[position]) {
            is PlanViewModel -> 1
            is PlanHeader -> 0
        }
    }

    override fun onCreateViewHolder(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PlanItemState> {
        return when(viewType) {
            0 -> {
                FeatureViewHolder(PlanPriceBinding.inflate(inflater, parent, false))
            }
            1 -> {
                FeatureViewHolder(PlanTitleBinding.inflate(inflater, parent, false))
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

}
