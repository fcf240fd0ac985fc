package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The fragment whose view holds this view (androidx FragmentManager.findFragment). */
fun View.findHostFragment(): Fragment = FragmentManager.findFragment(this)
