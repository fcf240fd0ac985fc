/*
 * Data-binding base for the billing_feature_layout: it holds a RecyclerView, its feature container
 * and a FeatureFragment in viewModel. inflate builds it through the default binding component, and
 * the constructor registers no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoria.android.apps.billing.lib.android.ui.feature.FeatureFragment;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout featureContainer;
    public final RecyclerView list;
    /**
     * Typed as a fragment rather than a view model; the Impl's executeBindings never reads it.
     */
    public FeatureFragment viewModel;

    /**
     * The RecyclerView comes before the container, the reverse of the field order.
     */
    public RecyclerBinding(View view, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super((Object) null, view, 0);
        this.list = recyclerView;
        this.featureContainer = constraintLayout;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** Inflates billing_feature_layout and binds it through the app's data binder mapper. */
    public static RecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.quanoria.android.apps.billing.lib.android.R.layout.billing_feature_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
