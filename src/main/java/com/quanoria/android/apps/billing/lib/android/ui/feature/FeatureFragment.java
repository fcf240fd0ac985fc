/*
 * Abstract BaseViewModel subclass that obliges each concrete subclass to expose its state as an
 * untyped StateFlow.
 */
package com.quanoria.android.apps.billing.lib.android.ui.feature;

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseViewModel;

import kotlinx.coroutines.flow.StateFlow;

public abstract class FeatureFragment extends BaseViewModel {

    public abstract StateFlow getStateFlow();

}
