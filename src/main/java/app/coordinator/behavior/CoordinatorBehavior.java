/*
 * Base set of callbacks that a coordinator layout can call for one child view, covering touch,
 * layout, measuring, nested scroll, focus and saved state. Most hooks do nothing or return false,
 * so a subclass overrides only the events it handles.
 */
package app.coordinator.behavior;

import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public boolean isDirtyChild(View child) {
        return false;
    }

    public void onChildDetached(View child) {
    }

    public void onAttachedToLayoutParams(LayoutParams params) {
    }

    public boolean onChildFocused(CoordinatorLayout coordinatorLayout, View child, View focused) {
        return false;
    }

    public void onReset() {
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        return false;
    }

    public boolean isNestedScrollRequired(View root) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    /**
     * Adds the leftover scroll into consumed, so by default all unconsumed distance is claimed,
     * and consumed needs at least two slots. For example, consumed {1, 2} with dxUnconsumed 3 and
     * dyUnconsumed 4 becomes {4, 6}.
     */
    public void onNestedScrollConsumed(CoordinatorLayout parent, View child, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public void onDetachedFromLayout(CoordinatorLayout parent, View child) {
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    /**
     * Returns the empty base state rather than null, so callers always get a Parcelable even when
     * nothing is saved.
     */
    public Parcelable onSaveInstanceState(View child) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onNestedFlingRequest(View child, int velocityX, int velocityY) {
        return false;
    }

    public void onStopNestedScroll(View child, View target, int type) {
    }

    public boolean onGenericMotionEvent(View child, MotionEvent ev) {
        return false;
    }
}
