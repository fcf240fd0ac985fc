/*
 * Hosts Compose UI inside a Fragment by returning a ComposeView whose content is wrapperContent. A
 * new ComposeView is created each time the fragment's view is recreated.
 */
package com.quanoria.android.apps.uiads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import premiumui.wrapperContent

class PremiumUIFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = requireContext().run {
        ComposeView(this).apply {
            setContent(wrapperContent)
        }
    }
}
