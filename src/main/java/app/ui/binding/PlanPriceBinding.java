package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;

import com.google.android.material.textview.MaterialTextView;

import plan.PlanItemState;

/**
 * Binding for one plan's price row, holding a price and a description text.
 */
public abstract class PlanPriceBinding extends g_2 {
    public static final int DEFAULT_INDEX;
    public final ConstraintLayout billingPricingContainer;
    public final MaterialTextView descriptionText;
    public final MaterialTextView priceText;
    public PlanItemState viewModel;

    public PlanPriceBinding(View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        // Zero observable fields, so changes reach the views only by marking the binding dirty.
        super(view, 0);
        this.priceText = materialTextView;
        this.billingPricingContainer = constraintLayout;
        this.descriptionText = materialTextView2;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
