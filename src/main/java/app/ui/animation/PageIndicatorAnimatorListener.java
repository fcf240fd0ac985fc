/*
 * Animator listener that fades a page indicator view to fully transparent once an animation ends
 * without being cancelled. onAnimationStart clears cancelled and onAnimationCancel sets it, so
 * onAnimationEnd can tell a finished run from a cancelled one. kind selects which
 * PageIndicatorView class the view is cast to, and which of its fields give the fade's start delay
 * and duration. Apart from that, both branches of every switch behave alike.
 */
package app.ui.animation;

import android.animation.Animator;
import android.view.View;

import androidx.wear.widget.drawer.PageIndicatorView;

public final class PageIndicatorAnimatorListener implements Animator.AnimatorListener {
    // 0 drives the androidx.wear PageIndicatorView, any other value the support-library one.
    public final int kind;
    /**
     * Cleared on each start and set on cancel. Android also calls onAnimationEnd after a cancel,
     * so this flag is what stops a cancelled run from fading.
     */
    public boolean cancelled;
    public final View view;

    public PageIndicatorAnimatorListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        switch (this.kind) {
            case 0:
                this.cancelled = true;
                return;
            default:
                this.cancelled = true;
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                // After a cancelled run the view keeps its alpha, and the flag stays set until the
                // next start clears it.
                if (!this.cancelled) {
                    PageIndicatorView pageIndicatorView = (PageIndicatorView) this.view;
                    pageIndicatorView.u = false;
                    // setListener(null) drops any listener on the view's shared animator, this one
                    // included if it was set there, so the end of the fade does not start another
                    // fade.
                    pageIndicatorView.animate().alpha(0.0f).setListener(null).setStartDelay(pageIndicatorView.k).setDuration(pageIndicatorView.l).start();
                }
                return;
            default:
                if (!this.cancelled) {
                    android.support.wearable.view.drawer.PageIndicatorView pageIndicatorView2 = (android.support.wearable.view.drawer.PageIndicatorView) this.view;
                    pageIndicatorView2.u = false;
                    pageIndicatorView2.animate().alpha(0.0f).setListener(null).setStartDelay(pageIndicatorView2.g).setDuration(pageIndicatorView2.h).start();
                }
                return;
        }
    }

    // Not an AnimatorListener callback; never called.
    private final void onAnimationPause(Animator animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    // Not an AnimatorListener callback; never called.
    private final void onAnimationResume(Animator animation) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                this.cancelled = false;
                return;
            default:
                this.cancelled = false;
                return;
        }
    }
}
