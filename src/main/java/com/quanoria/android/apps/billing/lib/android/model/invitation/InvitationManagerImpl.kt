/*
 * Opens the billing screen by starting FullscreenActivity with BillingFragment as its fragment and
 * a source name as that fragment's argument. The launch waits until the calling activity is
 * resumed. The class also holds a CallLimiter backed by a preferences store.
 */
package com.quanoria.android.apps.billing.lib.android.model.invitation

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.billing.lib.android.ui.main.BillingFragment
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import storage.PreferencesStoreFactory

internal class InvitationManagerImpl {

    /**
     * Built at construction from LifecycleManagerImpl's context, so that instance must already
     * exist or construction throws.
     */
    @JvmField
    val limiter = CallLimiter(
        PreferencesStoreFactory.create(requireNotNull(LifecycleManagerImpl.instance).localizedContext, "lifecycle-lib-android"),
        "BillingInvitation",
        2L.toDuration(DurationUnit.DAYS),
        3,
        1L.toDuration(DurationUnit.DAYS),
        true,
    )

    fun showInvitation(activity: FragmentActivity, sourceName: String, withAnimation: Boolean) {
        activity.run {
            lifecycleScope.launch {
                // The block runs only once the activity reaches RESUMED; if the activity is
                // destroyed first, lifecycleScope is cancelled and nothing starts.
                withResumed {
                    // This check runs inside the coroutine, so a blank name fails there and not at
                    // the call site.
                    require(sourceName.isNotBlank()) { "Source name should not be blank" }

                    // The fragment class and its own nested argument bundle go in as extras under
                    // "fragmentClass" and "arguments"; these keys must match what
                    // FullscreenActivity reads.
                    val args = bundleOf(
                        "fragmentClass" to BillingFragment::class.java,
                        "arguments" to bundleOf("sourceName" to sourceName),
                    )

                    val intent = Intent(activity, FullscreenActivity::class.java)
                    intent.putExtras(args)
                    // Assigning flags replaces the whole flag set; with animation the intent keeps
                    // its default flags.
                    if (!withAnimation) intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

                    activity.startActivity(intent)
                }
            }
        }

    }

}
