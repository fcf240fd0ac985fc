/*
 * Runs once on the first layout change, then removes itself. It passes d0 the result of e and d()
 * from the root view. That view must be an h_2 or the cast throws.
 */
package app.preference

import android.view.View
import androidx.preference.PreferenceHeaderFragmentCompat
import androidx.slidingpanelayout.widget.h_2

class PaneLayoutChangeListener(private val headerFragment: PreferenceHeaderFragmentCompat)
    : View.OnLayoutChangeListener
{
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    )
    {
        v.removeOnLayoutChangeListener(this)
        val panel: h_2 = headerFragment.requireView() as h_2
        headerFragment.d0!!.i(panel.e && (headerFragment.requireView() as h_2).d())
    }
}
