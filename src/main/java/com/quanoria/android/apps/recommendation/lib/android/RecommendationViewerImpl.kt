/*
 * Sets up the rate and more-apps recommendation actions and hooks them into the process lifecycle
 * manager. Construction throws IllegalArgumentException when LifecycleManagerImpl.instance is
 * unset. Otherwise it registers this library by name and launches a coroutine that asks the
 * more-apps section to load data for the current activity each time the process returns to
 * STARTED, except the first time. The two flags decide whether each action is registered as an
 * app-start listener, gated by CallIfNoMoreImportantActions with 0.05 or 0.20.
 */
package com.quanoria.android.apps.recommendation.lib.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.lifecycle.manager.lib.android.CallIfNoMoreImportantActions
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManagerImpl as FeedbackManager
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManagerImpl as MoreAppsManager
import android.content.Context
import kotlinx.coroutines.launch

class RecommendationViewerImpl(
    showAtFivePercent: Boolean,
    showAtTwentyPercent: Boolean,
    val config: (Context) -> List<String>,
) {
    @JvmField
    val feedback = FeedbackManager()

    @JvmField
    val moreSection = MoreAppsManager.appsLazy.value as MoreAppsManager

    companion object {
        var instance: RecommendationViewerImpl? = null
    }

    // the app-start listeners are held weakly by the lifecycle manager: the viewer keeps its own
    val showRate = RecommendationAction(this, 0)
    val showMore = RecommendationAction(this, 1)

    init {
        val lifecycleManager =
            LifecycleManagerImpl.instance ?: throw IllegalArgumentException("Required value was null.")

        LibraryRegistry.register(
            lifecycleManager.localizedContext,
            "recommendation-lib-android"
        )


        // Shared with the repeat block below, so the first STARTED pass skips loading and only
        // later returns to STARTED trigger it.
        var firstAppStart = true
        val manager =
            LifecycleManagerImpl.instance ?: throw IllegalArgumentException("Required value was null.")
        manager.processLifecycle.lifecycle.coroutineScope.launch {
            // The block reruns each time the process lifecycle reaches STARTED and is cancelled
            // when it drops below.
            manager.processLifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!firstAppStart) {
                    val activity = (LifecycleManagerImpl.instance
                        ?: throw IllegalArgumentException("Required value was null."))
                        .currentActivity
                    // Nothing is loaded when there is no current activity.
                    activity?.let { moreSection.loadDataIfNeeded(it) }
                }

                firstAppStart = false
            }
        }

        // Each listener is registered only when its flag is set; with both flags false neither
        // action is attached.
        if (showAtFivePercent) {
            manager.registerAppStartListener(showRate, CallIfNoMoreImportantActions(0.05))
        }
        if (showAtTwentyPercent) {
            manager.registerAppStartListener(
                showMore,
                CallIfNoMoreImportantActions(0.20)
            )
        }
    }
}
