/*
 * Data-binding base for the billing_feature_header_item layout: it holds the price and description
 * text views, their container and a PlanItemState view model. inflate builds it through the
 * default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.billing.ui.PlanItemState;

public abstract class PlanPriceBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout billingPricingContainer;
    public final MaterialTextView descriptionText;
    public final MaterialTextView priceText;
    /**
     * Assigned directly rather than through setVariable; the Impl writes its title into priceText
     * and its description into descriptionText.
     */
    public PlanItemState viewModel;

    public PlanPriceBinding(View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        // Zero observed fields, so changing the view model or its values updates nothing until
        // invalidateAll.
        super((Object) null, view, 0);
        this.priceText = materialTextView;
        this.billingPricingContainer = constraintLayout;
        this.descriptionText = materialTextView2;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** Inflates billing_feature_header_item and binds it through the app's data binder mapper. */
    public static PlanPriceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.quanoria.android.apps.billing.lib.android.R.layout.billing_feature_header_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
