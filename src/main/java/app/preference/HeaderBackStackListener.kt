package app.preference

import androidx.fragment.app.W_2
import androidx.preference.PreferenceHeaderFragmentCompat

class HeaderBackStackListener(
    private val headerFragment: PreferenceHeaderFragmentCompat
)
    : W_2
{
    override fun c()
    {
        // Passes true only when d is empty and h is null.
        headerFragment.d0!!.i(
           headerFragment.childFragmentManager.d.size + ( if(headerFragment.childFragmentManager.h != null) 1 else 0 ) == 0
        )
    }
}
