/*
 * Builds the transform from a descendant view's coordinates into a coordinator layout's
 * coordinates, and holds two per-thread slots.
 */
package app.coordinator.behavior;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantMatrixUtils {
    public static final ThreadLocal matrixThreadLocal = new ThreadLocal<>();
    public static final ThreadLocal rectThreadLocal = new ThreadLocal<>();

    /**
     * Recurses to the topmost ancestor below coordinatorLayout first. On the way back it
     * pre-applies each parent's negated scroll, each view's left and top, and any non-identity
     * view matrix. The matrix is never reset, so whatever it already holds is applied after the
     * view chain. For example, a view at left 10 inside a parent at left 20 scrolled by 5 maps
     * local x 0 to 25.
     */
    public static void computeDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout) {
            final View vp = (View) parent;
            computeDescendantMatrix(coordinatorLayout, vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
