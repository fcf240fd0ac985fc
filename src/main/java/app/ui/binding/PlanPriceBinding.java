package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.billing.ui.PlanItemState;

/**
 * Binding for one plan's price row, holding a price and a description text.
 */
public abstract class PlanPriceBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout billingPricingContainer;
    public final MaterialTextView descriptionText;
    public final MaterialTextView priceText;
    public PlanItemState viewModel;

    public PlanPriceBinding(View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        // Zero observable fields, so changes reach the views only by marking the binding dirty.
        super((Object) null, view, 0);
        this.priceText = materialTextView;
        this.billingPricingContainer = constraintLayout;
        this.descriptionText = materialTextView2;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
