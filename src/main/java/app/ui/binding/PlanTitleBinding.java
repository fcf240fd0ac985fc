/*
 * Data-binding base for the billing_feature_data_item layout: it holds the plan title and subtitle
 * texts, an icon, their container and a PlanViewModel. inflate builds it through the default
 * binding component. The constructor registers no observed fields, so the views follow the view
 * model only on an explicit rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.billing.ui.PlanViewModel;

public abstract class PlanTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ImageView icon;
    public final ConstraintLayout plansTitleContainer;
    public final MaterialTextView plansTitleName;
    public final MaterialTextView subTitleText;
    public PlanViewModel viewModel;

    /**
     * Views arrive in the layout's binding order, which differs from the field order: title name,
     * icon, container, subtitle.
     */
    public PlanTitleBinding(View view, MaterialTextView materialTextView, ImageView imageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView2) {
        super((Object) null, view, 0);
        this.plansTitleName = materialTextView;
        this.icon = imageView;
        this.plansTitleContainer = constraintLayout;
        this.subTitleText = materialTextView2;
    }

    static {
        DEFAULT_INDEX = 0;
    }

    /** Inflates billing_feature_data_item and binds it through the app's data binder mapper. */
    public static PlanTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.quanoria.android.apps.billing.lib.android.R.layout.billing_feature_data_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
