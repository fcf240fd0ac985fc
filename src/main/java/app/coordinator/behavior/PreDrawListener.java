/*
 * Before each draw pass, calls p(0) on the coordinator layout and returns true so that drawing
 * goes ahead.
 */
package app.coordinator.behavior;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CoordinatorLayout coordinatorLayout;

    public PreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        coordinatorLayout.p(0);
        return true;
    }
}
