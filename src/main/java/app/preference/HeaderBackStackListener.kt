/*
 * Recomputes a flag for the header fragment's d0 on every back stack change.
 */
package app.preference

import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceHeaderFragmentCompat

class HeaderBackStackListener(
    private val headerFragment: PreferenceHeaderFragmentCompat
)
    : FragmentManager.OnBackStackChangedListener
{
    override fun c()
    {
        // True only when the child manager's d is empty and its h is null.
        headerFragment.d0!!.i(
           headerFragment.childFragmentManager.d.size + ( if(headerFragment.childFragmentManager.h != null) 1 else 0 ) == 0
        )
    }
}
