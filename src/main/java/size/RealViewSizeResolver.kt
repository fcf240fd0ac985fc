/*
 * Works out a view's pixel size from its layout params, or from its current size when the params
 * give none, optionally minus padding. awaitSize returns at once when computeSize succeeds.
 * Otherwise it suspends, registers an OnPreDrawListener holding this resolver and the
 * continuation, and removes that listener again on cancellation. equals and hashCode depend only
 * on the view and the padding flag.
 */
package size

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resolves the loading request's size from the provided view.
 */
internal class RealViewSizeResolver(
    val view: View,
    val subtractPadding: Boolean,
) : ViewSizeResolver {

    fun computeSize(): ViewSize? {
        // With no layoutParams the value -1 (MATCH_PARENT) is used, which resolveDimension then
        // resolves from the view's current width.
        val widthParam = view.layoutParams?.width ?: -1
        val widthPadding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        // A null for either axis makes the whole result null, which sends awaitSize into its
        // suspending path.
        val widthDimen = resolveDimension(widthParam, view.width, widthPadding) ?: return null
        val heightParam = view.layoutParams?.height ?: -1
        val heightPadding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        val heightDimen = resolveDimension(heightParam, view.height, heightPadding) ?: return null
        return ViewSize(widthDimen, heightDimen)
    }

    override suspend fun awaitSize(): ViewSize = computeSize() ?: suspendCancellableCoroutine { cont ->
        val viewTreeObserver = view.viewTreeObserver
        val preDrawListener = OnPreDrawListener(this, viewTreeObserver, cont)
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        cont.invokeOnCancellation {
            // The captured observer may have died; fall back to the view's current one
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RealViewSizeResolver) {
            return false
        }
        if (view != other.view) {
            return false
        }
        if (subtractPadding != other.subtractPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()

    override fun toString(): String {
        return "RealViewSizeResolver(view=" + view + ", subtractPadding=" + subtractPadding + ")"
    }

    companion object {
        /**
         * WRAP_CONTENT yields OriginalDimension. Otherwise, param 200 with padding 20 gives 180
         * pixels. MATCH_PARENT (-1) goes non-positive and falls back to the view size: 300 with
         * padding 20 gives 280. If both are non-positive, for example a view of width 0, the
         * result is null.
         */
        fun resolveDimension(param: Int, view: Int, padding: Int): Dimension? {
            when (param) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> return OriginalDimension
            }

            return (param - padding).takeIf { it > 0 }?.pixels ?: (view - padding).takeIf { it > 0 }?.pixels
        }
    }
}
