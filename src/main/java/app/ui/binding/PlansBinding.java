/*
 * Data-binding base for billing_layout, the plans screen. It holds the annual, monthly and
 * price-reduction cards, their price texts, the primary, restore and cancel buttons, the loader,
 * the error and terms texts, and a BaseViewModel. The constructor reserves five observed-field
 * slots, which PlansBindingImpl fills with the view model's StateFlows. inflate builds it through
 * the default binding component, and mapViews runs the library's view mapping into an array the
 * caller supplies.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanoria.android.apps.billing.lib.android.ui.main.BaseViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PlansBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final MaterialButton buttonCancel;
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonRestore;
    public final ConstraintLayout containerAnnual;
    public final ConstraintLayout containerMonthly;
    public final ConstraintLayout containerPriceReduction;
    public final MaterialTextView errorText;
    public final ConstraintLayout loader;
    public final ConstraintLayout containerAnnualCheckIcon;
    public final MaterialTextView termsText;
    public final MaterialTextView tv1;
    public final MaterialTextView tv1Sub;
    public final MaterialTextView tv2;
    public final MaterialTextView tv2Sub;
    /**
     * Read on each rebind, so a newly assigned model is only picked up by the next pass that reads
     * it, such as the one after invalidateAll.
     */
    public BaseViewModel viewModel;

    /**
     * View parameters follow the layout's binding order, not the field order above; for example,
     * the third text view is termsText.
     */
    public PlansBinding(View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, ConstraintLayout constraintLayout5, MaterialTextView materialTextView6) {
        // Five slots, 0 to 4: plan item, annual check, price reduction, monthly selection and
        // button text.
        super((Object) null, view, 5);
        this.containerAnnual = constraintLayout;
        this.tv1 = materialTextView;
        this.tv1Sub = materialTextView2;
        this.termsText = materialTextView3;
        this.containerAnnualCheckIcon = constraintLayout2;
        this.containerPriceReduction = constraintLayout3;
        this.containerMonthly = constraintLayout4;
        this.tv2 = materialTextView4;
        this.tv2Sub = materialTextView5;
        this.buttonPrimary = materialButton;
        this.buttonRestore = materialButton2;
        this.buttonCancel = materialButton3;
        this.loader = constraintLayout5;
        this.errorText = materialTextView6;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** Inflates billing_layout and binds it through the app's data binder mapper. */
    public static PlansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.quanoria.android.apps.billing.lib.android.R.layout.billing_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fills [boundViews] with the tagged views (binding_N) and the views of [viewsWithIds] under
     * [root]: what the binder mapper reads to build a binding of any of the billing layouts.
     */
    public static void mapViews(View root, Object[] boundViews, SparseIntArray viewsWithIds) {
        // mapBindings returns a new array of boundViews.length entries. Copying it into boundViews
        // fills the caller's own array in place, so that array's length decides how many slots are
        // mapped.
        Object[] mapped = mapBindings(null, root, boundViews.length, null, viewsWithIds);
        System.arraycopy(mapped, 0, boundViews, 0, boundViews.length);
    }
}
