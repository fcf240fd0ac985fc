/*
 * Binds a PlanItemState to the price and description texts. invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings swaps the bits to zero under the lock and, if bit 1 or 2 was
 * set, writes the state's title and description. Nothing is observed, so the texts change only
 * after invalidateAll.
 */
package app.ui.binding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.billing.ui.PlanItemState;

public final class PlanPriceBindingImpl extends PlanPriceBinding {
    /**
     * Guarded by this object's lock; executeBindings acts only when bit 1 or bit 2 is set (mask
     * 3).
     */
    public long dirtyFlags;

    @Override // androidx.databinding.g_2
    protected final void executeBindings() {
        long flags;
        String description;
        String price;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlanItemState planItemState = this.viewModel;
        // With no view model both values stay null and are still passed to setText. For example,
        // invalidateAll sets 2, and 2 & 3 = 2, so the write below runs.
        if ((flags & 3) == 0 || planItemState == null) {
            description = null;
            price = null;
        } else {
            description = planItemState.getDescription();
            price = planItemState.getTitle();
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.priceText, price);
            BindingAdapters.setText(this.descriptionText, description);
        }
    }

    @Override // androidx.databinding.g_2
    public final boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the bits, so it reports true
        // until a pass has taken them.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.g_2
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Marks the binding dirty and schedules a rebind. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /** The layout declares no variables for setVariable; the view model is set on its field. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public PlanPriceBindingImpl(View view, MaterialTextView materialTextView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        super(view, materialTextView, constraintLayout, materialTextView2);
    }
}
