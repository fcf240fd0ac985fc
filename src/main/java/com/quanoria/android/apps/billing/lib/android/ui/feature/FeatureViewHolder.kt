/*
 * Each row's layout is fixed by the public constructor that built it. A PlanTitleBinding gives
 * viewType 0 and a PlanPriceBinding gives viewType 1. bind casts both the stored binding and the
 * item according to that viewType. FeatureListAdapter must therefore pair PlanViewModel items with
 * title bindings and PlanHeader items with price bindings, or bind throws ClassCastException.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.binding.PlanPriceBinding
import app.ui.binding.PlanTitleBinding
import plan.PlanHeader
import plan.PlanItemState
import plan.PlanViewModel
import recycler.BaseViewHolder

/**
 * ViewHolder for the feature list. View type 0 binds a [PlanViewModel] item,
 * view type 1 binds a [PlanHeader].
 */
internal class FeatureViewHolder private constructor(
    val viewType: Int,
    val binding: ViewDataBinding,
    view : View
) : BaseViewHolder<PlanItemState>(view) {


    constructor(binding: PlanTitleBinding) : this(0, binding, binding.root)

    constructor(binding: PlanPriceBinding) : this(1, binding, binding.root)

    /**
     * Both branches return an empty array.
     */
    override fun getViews(): Array<View> = when (viewType) {
        0 -> arrayOf(
        )

        else -> arrayOf(
        )
    }

    override fun bind(data: PlanItemState) {
        when (viewType) {
            0 -> {
                (binding as PlanTitleBinding).apply {
                    viewModel  = data as PlanViewModel
                    executePendingBindings()
                }
            }
            else -> {
                (binding as PlanPriceBinding).apply {
                    viewModel = data as PlanHeader
                    executePendingBindings()
                }
            }
        }
    }
}
