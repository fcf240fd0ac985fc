/*
 * Routes view clicks to handleClick by view id. Whenever fragmentConfig.asBaseFragment() gives a
 * config, it also ties analytics tracking, screen orientation and an options menu to the fragment
 * lifecycle. Subclasses can't override onCreate, onClick or onResume, so they customize through
 * handleClick and by calling super in onViewCreated.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.quanoria.android.apps.base.ui.lib.android.util.asBaseFragment

abstract class BaseFragment : Fragment(), View.OnClickListener {

    @JvmField
    val clickTargets = ArrayList<Any>()

    abstract val fragmentConfig: FragmentCallbacks

    final override fun onClick(view: View?) {
        // A null view is ignored; otherwise its id is passed on, which is View.NO_ID for a view
        // without one.
        view?.id?.let(::handleClick)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per creation, using the config's key as tag; with no config nothing is
        // tracked.
        fragmentConfig.asBaseFragment()?.let { config ->
            AnalyticsTracker.trackFragment(
                tag = config.key,
                fragment = this,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the orientation applied in onResume; skipped without a config or a host activity.
        fragmentConfig.asBaseFragment()?.let {
            (activity ?: return).updateOrientation(OrientationMode.Unlocked)
        }
    }

    final override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so coming back from another screen restores this fragment's
        // mode.
        val config = fragmentConfig.asBaseFragment() ?: return
        (activity ?: return).updateOrientation(config.orientationMode)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity ?: return
        // Bound to viewLifecycleOwner at STARTED, so the menu shows only while the view is started
        // and is removed with the view.
        fragmentConfig.asBaseFragment()?.optionsMenuId?.let { menuId ->
            activity.addMenuProvider(
                BaseFragmentMenuProvider(menuId, this),
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
            )
        }
    }

    open fun handleClick(@IdRes id: Int) = Unit

}
