/*
 * Drives a horizontal swipe-to-dismiss gesture for a SwipeDismissBehavior. J records the captured
 * pointer and the view's starting left edge. g clamps horizontal movement and h pins the vertical
 * position. L fades the view as it moves, and M decides on release whether to dismiss and where
 * the view should settle. The originalLeft set in J is the reference point for g, L and M, so
 * capture must happen before them. activePointerId stays set until M resets it to -1, so in
 * between W accepts only that pointer.
 */
package swipe;

import app.futures.TaskRunnable;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.Y_2;

import com.facebook.appevents.m_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends m_2 {
    public int activePointerId = -1;
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
    }

    @Override
    public final int B(View view) {
        return view.getWidth();
    }

    @Override
    public final void J(View view, int pointerId) {
        this.activePointerId = pointerId;
        // The starting left edge; later offsets and clamping bounds are measured from it.
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
            // The behavior's c flag is true only while the disallow-intercept request is made.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void K(int state) {
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        swipeDismissBehavior.getClass();
    }

    @Override
    public final void L(View view, int left, int top) {
        // The two fractions from the behavior turn into pixel thresholds: below the first the view
        // is fully opaque, beyond the second it is invisible.
        float width = ((float) view.getWidth()) * this.swipeBehavior.e;
        float width2 = ((float) view.getWidth()) * this.swipeBehavior.f;
        float abs = (float) Math.abs(left - this.originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            // Linear fade between the thresholds. For example, with width 200 and fractions 0.1
            // and 0.6, the thresholds are 20 and 120. A move of 70 gives 1 - (50 / 100) = 0.5.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void M(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        // Releasing frees the pointer, so W will accept any pointer next time.
        this.activePointerId = -1;
        int width = view.getWidth();
        // A fling dismisses when it points in an allowed direction; otherwise the drag distance decides
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = Y_2.a;
            // 1 is View.LAYOUT_DIRECTION_RTL; in right-to-left layouts the allowed fling
            // directions are mirrored.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = this.swipeBehavior.d;
            // The behavior's d value picks the rule: 2 lets any nonzero fling dismiss; 0 lets a
            // rightward fling dismiss in LTR and a leftward one in RTL; 1 is the reverse; any
            // other value never dismisses by fling.
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int distance = view.getLeft() - this.originalLeft;
            this.swipeBehavior.getClass();
            // Without a fling, the view must have moved at least half its width, rounded. With
            // width 200, a move of 100 in either direction dismisses and a move of 99 does not.
            int round = Math.round(((float) view.getWidth()) * 0.5f);
            dismiss = Math.abs(distance) >= round;
        }
        if (dismiss) {
            // Slides right by one width unless the fling was leftward or the view is left of its
            // start; otherwise it slides left by one width. A view that is not dismissed returns
            // to originalLeft.
            if (!(xVelocity < 0.0f) && view.getLeft() >= this.originalLeft) {
                targetLeft = this.originalLeft + width;
            } else {
                targetLeft = this.originalLeft - width;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // The settle task is posted for the next animation frame only when the behavior's a.s call
        // returns true for the target position; it carries the dismiss decision.
        if (swipeDismissBehavior.a.s(targetLeft, view.getTop())) {
            TaskRunnable settleTask = new TaskRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap = Y_2.a;
            view.postOnAnimation(settleTask);
        }
    }

    @Override
    public final boolean W(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // A view can be captured only when no pointer holds it, or by the same pointer, and only
        // if the behavior's v check passes.
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.swipeBehavior.v(view);
    }

    @Override
    public final int g(View view, int left) {
        WeakHashMap weakHashMap = Y_2.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.swipeBehavior.d;
        int minLeft;
        int maxLeft;
        // Bounds relative to originalLeft: d 0 allows only a rightward move in LTR (leftward in
        // RTL), d 1 is mirrored, and any other value allows one width either way. For example,
        // with originalLeft 0, width 200, d 0 and LTR, left -50 clamps to 0 and 250 clamps to 200.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = view.getWidth() + this.originalLeft;
        } else if (!isRtl) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft;
        } else {
            minLeft = this.originalLeft;
            maxLeft = view.getWidth() + minLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int h(View view, int top) {
        // Always returns the current top, so vertical drag never moves the view.
        return view.getTop();
    }
}
