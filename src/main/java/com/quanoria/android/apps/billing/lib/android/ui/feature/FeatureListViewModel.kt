/*
 * Exposes the "features" list from its SavedStateHandle as a StateFlow, made immutable through
 * mapState in viewModelScope. Construction throws if the key is absent.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.base.ui.lib.android.util.mapState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import plan.PlanItemState

internal class FeatureListViewModel(stateHandle: SavedStateHandle) : FeatureFragment() {

    override fun getStateFlow(): StateFlow<List<PlanItemState>> = state

    /**
     * Nothing keeps the source MutableStateFlow, so the list stays the one present at creation.
     */
    private val state: StateFlow<List<PlanItemState>> =
        mapState(
            viewModelScope,
            MutableStateFlow(requireNotNull(stateHandle.get<ArrayList<PlanItemState>>("features"))),
        ) {
            it.toImmutableList()
        }

}
