/*
 * Creates data-binding objects for four billing layouts and maps root tags back to layout ids.
 * layoutIds pairs each layout resource id with an index from 1 to 4. getDataBinder uses that index
 * to pick a branch and checks the root view's tag against the expected string. It then fills an
 * array of child views through PlansBinding.mapViews, builds the binding, attaches it to the root
 * under the dataBinding key and invalidates it. getLayoutId walks the same table in reverse
 * through VIEW_TAG_NAMES. Unknown layouts yield null or 0.
 */
package com.quanoria.android.apps.billing.lib.android;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeatureBinding;
import app.ui.binding.PlanPriceBindingImpl;
import app.ui.binding.RecyclerBindingImpl;
import app.ui.binding.PlansBinding;
import app.ui.binding.PlansBindingImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    static {
        // Each stored value is both the branch number in getDataBinder and, minus one, its
        // position in VIEW_TAG_NAMES. Adding a layout needs a new value, a new branch and a new
        // name at the matching position.
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.billing_feature_data_item, 1);
        sparseIntArray.put(R.layout.billing_feature_header_item, 2);
        sparseIntArray.put(R.layout.billing_feature_layout, 3);
        sparseIntArray.put(R.layout.billing_layout, 4);
    }

    @Override // androidx.databinding.b_2
    public final List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper from the data binding library is listed as this mapper's single
        // dependency.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.b_2
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table skips
        // every branch and ends at the null return.
        int layoutIndex = layoutIds.get(i);
        if (layoutIndex > 0) {
            // Tags are checked only for known layouts; a known layout whose root has no tag throws
            // RuntimeException in the else branch.
            Object tag = view.getTag();
            if (tag != null) {
                if (layoutIndex == 1) {
                    // The tag must match exactly; any other tag string leads to
                    // IllegalArgumentException with the received tag.
                    if ("layout/billing_feature_data_item_0".equals(tag)) {
                        Object featureViewIds = FeatureBinding.sViewsWithIds;
                        SparseIntArray viewsWithIds = FeatureBinding.sViewsWithIds;
                        // The length must cover every index read below, here 0 to 6; mapViews
                        // fills the slots and is given FeatureBinding's id table.
                        Object[] boundViews = new Object[7];
                        PlansBinding.mapViews(view, boundViews, viewsWithIds);
                        // Each cast throws ClassCastException if that slot holds another view
                        // type, so the slot numbers must stay in step with the layout.
                        Barrier barrier = (Barrier) boundViews[5];
                        Space space = (Space) boundViews[6];
                        MaterialTextView valueText = (MaterialTextView) boundViews[3];
                        ImageView iconImage = (ImageView) boundViews[1];
                        ConstraintLayout contentLayout = (ConstraintLayout) boundViews[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        MaterialTextView titleText = (MaterialTextView) boundViews[2];
                        // The constructor arguments are positional: slots 3, 1, 0 and 2, in that
                        // order.
                        FeatureBinding featureBinding = new FeatureBinding(view, valueText, iconImage, rootLayout, titleText);
                        // The dirty flags start at -1, with all bits set, while the bound views
                        // are prepared; they are replaced by the binding's initial value before
                        // invalidateAll.
                        featureBinding.mDirtyFlags = -1L;
                        // The plain tags of the bound views are cleared; the binding itself is
                        // stored under a separate keyed tag below.
                        featureBinding.plansTitleName.setTag(null);
                        featureBinding.icon.setTag(null);
                        featureBinding.plansTitleContainer.setTag(null);
                        featureBinding.subTitleText.setTag(null);
                        // Keyed by the library's dataBinding id, so it leaves the plain tag
                        // checked above untouched and lets the binding be found from the root
                        // view.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, featureBinding);
                        // Written under the binding's own monitor, which orders it with any other
                        // code that locks the same object; the initial value is 2 for this and the
                        // next two layouts.
                        synchronized (featureBinding) {
                            featureBinding.mDirtyFlags = 2L;
                        }
                        // Every branch follows the same order: attach the binding, reset the
                        // flags, then invalidateAll.
                        featureBinding.invalidateAll();
                        return featureBinding;
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_data_item is invalid. Received: " + tag);
                }
                if (layoutIndex == 2) {
                    if ("layout/billing_feature_header_item_0".equals(tag)) {
                        // The header layout passes null as the id table and needs three slots, 0
                        // to 2.
                        Object[] boundViews = new Object[3];
                        PlansBinding.mapViews(view, boundViews, null);
                        MaterialTextView subtitleText = (MaterialTextView) boundViews[2];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        MaterialTextView titleText = (MaterialTextView) boundViews[1];
                        // The arguments here are slots 2, 0 and 1; swapping them binds the texts
                        // to the wrong fields.
                        PlanPriceBindingImpl headerBinding = new PlanPriceBindingImpl(view, subtitleText, rootLayout, titleText);
                        headerBinding.dirtyFlags = -1L;
                        headerBinding.priceText.setTag(null);
                        headerBinding.billingPricingContainer.setTag(null);
                        headerBinding.descriptionText.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, headerBinding);
                        synchronized (headerBinding) {
                            headerBinding.dirtyFlags = 2L;
                        }
                        headerBinding.invalidateAll();
                        return headerBinding;
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_header_item is invalid. Received: " + tag);
                }
                if (layoutIndex == 3) {
                    if ("layout/billing_feature_layout_0".equals(tag)) {
                        Object listViewIds = RecyclerBindingImpl.sViewsWithIds;
                        SparseIntArray viewsWithIds = RecyclerBindingImpl.sViewsWithIds;
                        // Two slots are used: the RecyclerView in slot 1 and the root layout in
                        // slot 0.
                        Object[] boundViews = new Object[2];
                        PlansBinding.mapViews(view, boundViews, viewsWithIds);
                        RecyclerView featureList = (RecyclerView) boundViews[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        RecyclerBindingImpl listBinding = new RecyclerBindingImpl(view, featureList, rootLayout);
                        listBinding.dirtyFlags = -1L;
                        listBinding.featureContainer.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, listBinding);
                        synchronized (listBinding) {
                            listBinding.dirtyFlags = 2L;
                        }
                        listBinding.invalidateAll();
                        return listBinding;
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_layout is invalid. Received: " + tag);
                }
                if (layoutIndex == 4) {
                    if ("layout/billing_layout_0".equals(tag)) {
                        Object planViewIds = PlansBindingImpl.sViewsWithIds;
                        SparseIntArray viewsWithIds = PlansBindingImpl.sViewsWithIds;
                        // Twenty-three slots, indices 0 to 22, each read below.
                        Object[] boundViews = new Object[23];
                        PlansBinding.mapViews(view, boundViews, viewsWithIds);
                        ConstraintLayout headerLayout = (ConstraintLayout) boundViews[3];
                        Space spacer = (Space) boundViews[14];
                        MaterialTextView titleText = (MaterialTextView) boundViews[4];
                        MaterialTextView subtitleText = (MaterialTextView) boundViews[5];
                        MaterialTextView noteText = (MaterialTextView) boundViews[15];
                        MaterialTextView sectionText = (MaterialTextView) boundViews[12];
                        Guideline startGuideline = (Guideline) boundViews[10];
                        ConstraintLayout sectionLayout = (ConstraintLayout) boundViews[8];
                        Guideline endGuideline = (Guideline) boundViews[19];
                        MaterialTextView hintText = (MaterialTextView) boundViews[20];
                        FragmentContainerView fragmentContainer = (FragmentContainerView) boundViews[11];
                        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) boundViews[22];
                        ConstraintLayout listLayout = (ConstraintLayout) boundViews[9];
                        ConstraintLayout contentLayout = (ConstraintLayout) boundViews[1];
                        MaterialTextView headlineText = (MaterialTextView) boundViews[2];
                        MaterialTextView captionText = (MaterialTextView) boundViews[13];
                        MaterialTextView detailText = (MaterialTextView) boundViews[7];
                        MaterialCardView offerCard = (MaterialCardView) boundViews[18];
                        MaterialButton actionButton = (MaterialButton) boundViews[6];
                        MaterialButton bottomButton = (MaterialButton) boundViews[21];
                        MaterialButton secondaryButton = (MaterialButton) boundViews[16];
                        ConstraintLayout rootLayout = (ConstraintLayout) boundViews[0];
                        MaterialTextView footerText = (MaterialTextView) boundViews[17];
                        // The arguments follow the constructor's parameter order, not slot order:
                        // the root view, then slots 3, 4, 5, 12, 8, 9, 1, 2, 7, 6, 21, 16, 0 and
                        // 17.
                        PlansBindingImpl plansBinding = new PlansBindingImpl(view, headerLayout, titleText, subtitleText,
                                sectionText, sectionLayout, listLayout, contentLayout, headlineText, detailText,
                                actionButton, bottomButton, secondaryButton, rootLayout, footerText);
                        // Ten views, reached through the binding's fields, have their plain tags
                        // cleared before the binding is attached.
                        plansBinding.dirtyFlags = -1L;
                        plansBinding.containerAnnual.setTag(null);
                        plansBinding.tv1.setTag(null);
                        plansBinding.tv1Sub.setTag(null);
                        plansBinding.containerAnnualCheckIcon.setTag(null);
                        plansBinding.containerPriceReduction.setTag(null);
                        plansBinding.containerMonthly.setTag(null);
                        plansBinding.tv2.setTag(null);
                        plansBinding.tv2Sub.setTag(null);
                        plansBinding.buttonPrimary.setTag(null);
                        plansBinding.loader.setTag(null);
                        view.setTag(androidx.databinding.library.R.id.dataBinding, plansBinding);
                        synchronized (plansBinding) {
                            // This binding starts at 64, unlike the 2 used by the other three
                            // layouts.
                            plansBinding.dirtyFlags = 64L;
                        }
                        plansBinding.invalidateAll();
                        return plansBinding;
                    }
                    throw new IllegalArgumentException("The tag for billing_layout is invalid. Received: " + tag);
                }
            } else {
                // A known layout with a null tag fails here instead of returning a binding.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only when the layout id is not in layoutIds, since every known index either
        // returns a binding or throws.
        return null;
    }

    /** No billing layout binds merged views. */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /** The layout id of a root tag such as "layout/billing_layout_0", 0 for other tags. */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is treated as no match.
        if (tag == null) {
            return 0;
        }
        // SparseIntArray orders entries by key, so positions here follow the resource ids rather
        // than the values 1 to 4, and valueAt(index) - 1 finds the name. Example: the tag
        // layout/billing_layout_0 matches the entry whose value is 4, name slot 3, so keyAt
        // returns R.layout.billing_layout.
        for (int index = 0; index < layoutIds.size(); index++) {
            String name = VIEW_TAG_NAMES[layoutIds.valueAt(index) - 1];
            if (name.equals(tag)) {
                return layoutIds.keyAt(index);
            }
        }
        return 0;
    }

    /**
     * The order is fixed by the values in layoutIds: name k-1 belongs to value k.
     */
    private static final String[] VIEW_TAG_NAMES = {
        "layout/billing_feature_data_item_0",
        "layout/billing_feature_header_item_0",
        "layout/billing_feature_layout_0",
        "layout/billing_layout_0",
    };

    /** The layouts declare no variables. */
    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
