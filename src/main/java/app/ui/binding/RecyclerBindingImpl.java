/*
 * Binding for the feature list layout that writes nothing to its views: executeBindings only
 * clears the dirty bits, so after the rebind that invalidateAll requests, hasPendingBindings
 * returns false. Its one extra id mapping places the recyclerView view in slot 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quanoria.android.apps.billing.lib.android.R;

public final class RecyclerBindingImpl extends RecyclerBinding {
    /**
     * Guarded by this object's lock; only whether it is zero matters, never which bit is set.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @Override // androidx.databinding.g_2
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole effect of the pass; without it, hasPendingBindings
            // would stay true.
            this.dirtyFlags = 0L;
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

    @Override // androidx.databinding.g_2
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so this never schedules a rebind.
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

    public RecyclerBindingImpl(View view, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(view, recyclerView, constraintLayout);
    }
}
