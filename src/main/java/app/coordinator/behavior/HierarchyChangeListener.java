/*
 * Receives child add and remove events for a coordinator layout and passes each one on to that
 * layout's q, but only when q is non-null.
 */
package app.coordinator.behavior;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Forwards child hierarchy changes to the layout's own listener.
 */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinatorLayout;

    public HierarchyChangeListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (coordinatorLayout.q != null) {
            coordinatorLayout.q.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Only removal calls p(2) on the layout, and it does so before q hears of the change,
        // whether or not q is set.
        coordinatorLayout.p(2);
        if (coordinatorLayout.q != null) {
            coordinatorLayout.q.onChildViewRemoved(parent, child);
        }
    }
}
