package com.quanoria.android.apps.base.ui.lib.android.fragment

/** The configuration a fragment gives BaseFragment (the name the billing feature list uses). */
typealias FragmentConfig = FragmentCallbacks

/** No tag, menu or orientation: BaseFragment leaves the screen as it is (a child fragment's config). */
object DefaultFragmentConfig : FragmentCallbacks
