/*
 * Binds the plans screen to a BaseViewModel through five StateFlows: the plan item's prices and
 * titles, the annual check icon's visibility, the price-reduction card's visibility, which card is
 * selected, and the primary button's text. Each flow is registered in its own slot. When a flow
 * emits, onFieldChange sets that slot's dirty bit and returns true, so the base class schedules a
 * rebind. executeBindings takes the bits, re-reads and re-registers only the flows whose bits are
 * set, and writes only the matching views. invalidateAll sets the full-pass bit, which reads every
 * flow and also caps three text widths.
 */
package app.ui.binding;

import adapters.BindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;

import com.quanoria.android.apps.billing.lib.android.R;
import com.quanoria.android.apps.billing.lib.android.ui.main.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.billing.ui.PlanItem;

import util.ActivityWindowHelper;

public final class PlansBindingImpl extends PlansBinding {
    /**
     * Pending-work bits guarded by this object's lock: 1, 2, 4, 8 and 16 for the flows in slots 0
     * to 4, and 64 for the full pass from invalidateAll.
     */
    public long dirtyFlags;
    /**
     * Views with these ids are put in slots 10 to 22 of the array that the view mapping fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.centerGuideline, 10);
        sViewsWithIds.put(R.id.fragmentContainer, 11);
        sViewsWithIds.put(R.id.cancelAnyTime, 12);
        sViewsWithIds.put(R.id.monthlyTitle, 13);
        sViewsWithIds.put(R.id.annualContainerLine, 14);
        sViewsWithIds.put(R.id.annualTitle, 15);
        sViewsWithIds.put(R.id.restoreButton, 16);
        sViewsWithIds.put(R.id.termsText, 17);
        sViewsWithIds.put(R.id.priceReductionContainer, 18);
        sViewsWithIds.put(R.id.failureContainerGuideline, 19);
        sViewsWithIds.put(R.id.failureText, 20);
        sViewsWithIds.put(R.id.resolveButton, 21);
        sViewsWithIds.put(R.id.loader, 22);
    }

    @Override // androidx.databinding.g_2
    protected final void executeBindings() {
        long flags;
        int annualCheckVisibility;
        int priceReductionVisibility;
        String monthlyTitle;
        String monthlyPrice;
        String annualTitle;
        String annualPrice;
        String annualPrice2 = null;
        String priceReduction = null;
        Drawable annualBackground;
        Drawable monthlyBackground;
        String buttonText = null;
        // Swapping to zero under the lock means a flow that emits mid-pass sets a fresh bit and
        // gets another rebind, rather than having its bit cleared by this pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel baseViewModel = this.viewModel;
        // 127 covers every bit from 1 to 64; with none of them set, no flow is read and no view is
        // written.
        if ((127 & flags) != 0) {
            // Each group's mask is its flow's bit plus 32 and 64. For example, 97 = 1 + 32 + 64,
            // so the plan item is read when it emits or on a full pass.
            if ((flags & 97) != 0) {
                StateFlow planFlow = baseViewModel != null ? baseViewModel.getPlanItem() : null;
                // Re-registering on every pass keeps slot 0 tied to the flow of the current view
                // model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, planFlow);
                // The value is read once here; each later emission sets bit 1 and brings another
                // pass.
                PlanItem planItem = planFlow != null ? (PlanItem) planFlow.getValue() : null;
                // A null plan item leaves every text null, and annualPrice2 and priceReduction
                // keep their initial null.
                if (planItem != null) {
                    monthlyPrice = planItem.getMonthlyPrice();
                    annualPrice = planItem.getAnnualPrice();
                    annualPrice2 = planItem.getAnnualPrice2();
                    priceReduction = planItem.getAnnualPriceReduction();
                    monthlyTitle = planItem.getMonthlyActionText();
                    annualTitle = planItem.getAnnualActionText();
                } else {
                    monthlyTitle = null;
                    monthlyPrice = null;
                    annualTitle = null;
                    annualPrice = null;
                }
            } else {
                monthlyTitle = null;
                monthlyPrice = null;
                annualTitle = null;
                annualPrice = null;
            }
            if ((98 & flags) != 0) {
                StateFlow annualCheckFlow = baseViewModel != null ? baseViewModel.getAnnualCheckVisible() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, annualCheckFlow);
                Boolean bool = annualCheckFlow != null ? (Boolean) annualCheckFlow.getValue() : null;
                boolean annualCheckShown = false;
                if (bool != null) {
                    annualCheckShown = bool.booleanValue();
                }
                if ((flags & 98) != 0) {
                    // None of the high bits OR-ed in here overlaps a mask checked later in the
                    // pass, so they change no later step.
                    flags = annualCheckShown ? flags | 16384 : flags | 8192;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a false or null value, or a missing
                // flow, hides the check icon.
                annualCheckVisibility = annualCheckShown ? 0 : 8;
            } else {
                annualCheckVisibility = 0;
            }
            if ((flags & 100) != 0) {
                StateFlow priceReductionFlow = baseViewModel != null ? baseViewModel.priceReductionVisible : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, priceReductionFlow);
                Boolean bool2 = priceReductionFlow != null ? (Boolean) priceReductionFlow.getValue() : null;
                boolean priceReductionShown = false;
                if (bool2 != null) {
                    priceReductionShown = bool2.booleanValue();
                }
                if ((flags & 100) != 0) {
                    flags = priceReductionShown ? flags | 1024 : flags | 512;
                }
                // The same mapping applies to the price-reduction card: it shows only when the
                // flow holds true.
                priceReductionVisibility = priceReductionShown ? 0 : 8;
            } else {
                priceReductionVisibility = 0;
            }
            if ((flags & 104) != 0) {
                MutableStateFlow monthlySelectedFlow = baseViewModel != null ? baseViewModel.getMonthlySelected() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, monthlySelectedFlow);
                Boolean bool3 = monthlySelectedFlow != null ? (Boolean) ((MutableStateFlow) monthlySelectedFlow).getValue() : null;
                boolean monthlySelected = false;
                if (bool3 != null) {
                    monthlySelected = bool3.booleanValue();
                }
                if ((flags & 104) != 0) {
                    flags = monthlySelected ? flags | 4352 : flags | 2176;
                }
                // Exactly one card gets the selected background: the monthly card when the flow
                // holds true, the annual card when it holds false or null or the flow is missing.
                annualBackground = androidx.core.content.ContextCompat.getDrawable(this.containerAnnual.getContext(), monthlySelected ? R.drawable.billing_not_selected_background : R.drawable.billing_selected_background);
                monthlyBackground = androidx.core.content.ContextCompat.getDrawable(this.containerMonthly.getContext(), monthlySelected ? R.drawable.billing_selected_background : R.drawable.billing_not_selected_background);
            } else {
                annualBackground = null;
                monthlyBackground = null;
            }
            if ((flags & 112) != 0) {
                StateFlow buttonTextFlow = baseViewModel != null ? baseViewModel.getButtonText() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, buttonTextFlow);
                // Without a flow, buttonText stays null, and that null is still passed to setText
                // below.
                if (buttonTextFlow != null) {
                    buttonText = (String) buttonTextFlow.getValue();
                }
            }
        } else {
            monthlyTitle = null;
            monthlyPrice = null;
            annualTitle = null;
            annualPrice = null;
            annualCheckVisibility = 0;
            priceReductionVisibility = 0;
            annualBackground = null;
            monthlyBackground = null;
        }
        // Each write checks the same mask as its read, so the defaults of a skipped group are
        // never applied. For example, when the monthly selection emits true, onFieldChange sets 8;
        // 127 & 8 and 104 & 8 are both nonzero, so the cards swap backgrounds here and every other
        // group is skipped.
        if ((104 & flags) != 0) {
            this.containerAnnual.setBackground(annualBackground);
            this.containerMonthly.setBackground(monthlyBackground);
        }
        if ((64 & flags) != 0) {
            // Applied only on the full pass (bit 64), never on a flow change.
            ActivityWindowHelper.setMaxWidth(this.tv1, 600);
            ActivityWindowHelper.setMaxWidth(this.tv1Sub, 900);
            ActivityWindowHelper.setMaxWidth(this.tv2, 900);
        }
        if ((flags & 97) != 0) {
            // The plans' names title the cards, under them each plan's price a month; the annual
            // card adds its price a year and the card under both the saving.
            View root = getRoot();
            // Titles are written only when the monthly action text is non-null, so a null plan
            // item passes null for the prices but leaves both card titles untouched.
            if (monthlyTitle != null) {
                BindingAdapters.setText(root.findViewById(R.id.monthlyTitle), monthlyTitle);
                BindingAdapters.setText(root.findViewById(R.id.annualTitle), annualTitle);
            }
            BindingAdapters.setText(this.tv1, monthlyPrice);
            BindingAdapters.setText(this.tv2, annualPrice);
            BindingAdapters.setText(this.tv2Sub, annualPrice2);
            BindingAdapters.setText(root.findViewById(R.id.priceReduction), priceReduction);
        }
        if ((98 & flags) != 0) {
            this.containerAnnualCheckIcon.setVisibility(annualCheckVisibility);
        }
        if ((flags & 100) != 0) {
            this.containerPriceReduction.setVisibility(priceReductionVisibility);
        }
        if ((flags & 112) != 0) {
            // The primary button's label follows slot 4 alone.
            BindingAdapters.setText(this.buttonPrimary, buttonText);
        }
    }

    @Override // androidx.databinding.g_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    // Each observed flow marks its own dirty bit when it changes as a whole (field id 0).
    @Override // androidx.databinding.g_2
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                // Returning true tells the base class to schedule a rebind; any other field id
                // returns false and schedules none.
                return true;
            }
            return false;
        }
        if (localFieldId == 1) {
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 2) {
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            return false;
        }
        if (localFieldId == 3) {
            StateFlow flow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
        // No flow is registered above slot 4, so any such id is ignored.
        if (localFieldId != 4) {
            return false;
        }
        StateFlow flow = (StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /** Marks every binding dirty (64 = the first, full pass) and schedules a rebind. */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /** The layout declares no variables for setVariable; the view model is set on its field. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public PlansBindingImpl(View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout5, MaterialTextView materialTextView6) {
        super(view, constraintLayout, materialTextView, materialTextView2, materialTextView3, constraintLayout2, constraintLayout3, constraintLayout4, materialTextView4, materialTextView5, materialButton, materialButton2, materialButton3, constraintLayout5, materialTextView6);
    }
}
