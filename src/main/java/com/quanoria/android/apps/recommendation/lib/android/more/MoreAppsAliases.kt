/*
 * Aliases the more-apps manager and adds a helper that starts the full-screen host activity, with
 * the fragment's class and its arguments as extras.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity

/** The more-apps manager under the name its loadAppsData extension is declared on. */
typealias IMoreAppsManager = MoreAppsManagerImpl

/**
 * Opens fragment [T] with [arguments] in the library's full-screen activity, the way the billing
 * invitation opens its fragment ("fragmentClass" and "arguments" are what FullscreenActivity reads).
 */
internal inline fun <reified T : Fragment> FragmentActivity.startShowFragment(arguments: Bundle) {
    val intent = Intent(this, FullscreenActivity::class.java)
    // T is reified so its Class can go into the bundle. For example,
    // startShowFragment<SomeFragment>(args) sends fragmentClass as SomeFragment::class.java and
    // arguments as args.
    intent.putExtras(bundleOf("fragmentClass" to T::class.java, "arguments" to arguments))
    startActivity(intent)
}
