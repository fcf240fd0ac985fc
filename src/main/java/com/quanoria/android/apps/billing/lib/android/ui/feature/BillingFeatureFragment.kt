/*
 * Shows a list of plan items in a RecyclerView. onCreateView inflates RecyclerBinding and gets a
 * FeatureListViewModel scoped to this fragment. onViewCreated attaches a FeatureListAdapter and
 * hands it each list the view model's stateFlow emits. The binding field is the shared state:
 * onCreateView sets it, onViewCreated and the viewModel getter read it, and onCleanup clears it.
 * Reading viewModel before onCreateView or after onCleanup therefore throws.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragmentViewModel
import com.quanoria.android.apps.base.ui.lib.android.fragment.DefaultFragmentConfig
import com.quanoria.android.apps.base.ui.lib.android.fragment.FragmentConfig
import app.ui.binding.RecyclerBinding
import observer.RecyclerViewLifecycleObserver
import plan.PlanItemState
import util.findHostFragment

internal class BillingFeatureFragment : BaseFragmentViewModel<FeatureFragment>() {

    var binding : RecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerBinding.inflate(inflater, container, false).apply {
            // The default factory supplies a SavedStateHandle seeded from this fragment's
            // arguments, and FeatureListViewModel reads its "features" list from that handle.
            viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras,
            )[FeatureListViewModel::class]
            lifecycleOwner = viewLifecycleOwner
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).list.apply {
            val featureAdapter = FeatureListAdapter()
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
            adapter = featureAdapter
            // The observer is registered on the host fragment's view lifecycle, not on this
            // fragment's own lifecycle.
            findHostFragment().viewLifecycleOwner.lifecycle.addObserver(RecyclerViewLifecycleObserver(this, 1))
        }
        // Each emitted list replaces the adapter's contents through submitList; the adapter set
        // above is cast back to reach it.
        requireNotNull(requireNotNull(binding).viewModel).stateFlow.collectFlow {
            (requireNotNull(binding).list.adapter as FeatureListAdapter).submitList(it as List<PlanItemState>)
        }
    }

    override val fragmentConfig: FragmentConfig get() = DefaultFragmentConfig

    override val viewModel: FeatureFragment get() = requireNotNull(requireNotNull(binding).viewModel)

    override fun onCleanup() {
        binding = null
    }

}
