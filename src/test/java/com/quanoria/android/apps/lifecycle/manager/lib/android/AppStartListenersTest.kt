/*
 * Runs LifecycleManagerImpl's app-start listeners against a real FragmentActivity and records
 * which listeners ran and which prompts were shown. Prompt wraps a name and a result factory, and
 * its perform adds the name before returning the result. Listeners are registered out of priority
 * order, so the asserted order comes from the manager itself. startApp triggers the start and
 * drains the main looper.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each move to the foreground runs the app-start listeners by priority, showing at most one prompt. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class AppStartListenersTest {

    /**
     * Names in the order the manager called perform.
     */
    private val performed = mutableListOf<String>()
    /**
     * Filled only when the manager runs the block given to a DisplayingData or
     * DisplayingDataWithPendingResult result.
     */
    private val displayed = mutableListOf<String>()

    /**
     * inner so perform can append to the test's performed list.
     */
    private inner class Prompt(val name: String, val result: () -> AppStartResult) : FragmentSuspendAction {
        override suspend fun perform(activity: FragmentActivity): AppStartResult {
            performed += name
            return result()
        }
    }

    /**
     * Setting up an activity may already trigger the start; onStart is called by hand only if no
     * listener ran, so the listeners never run twice.
     */
    private fun startApp(manager: LifecycleManagerImpl) {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        if (performed.isEmpty()) {
            manager.onStart(ProcessLifecycleOwner.get())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun listenersRunByPriorityAndTheFirstDisplayingOneEndsTheStart() {
        val manager = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
        // Priorities: consent 0.99, paywall 0.3, rate 0.05. Consent runs first and shows nothing,
        // paywall then displays and ends the start, so rate and the after-others listener never
        // run.
        val consent = Prompt("consent") { NothingToDisplay }
        val paywall = Prompt("paywall") { DisplayingData { displayed += "paywall" } }
        val rate = Prompt("rate") { DisplayingData { displayed += "rate" } }
        val afterOthers = Prompt("afterOthers") { NothingToDisplay }
        manager.registerAppStartListener(rate, CallIfNoMoreImportantActions(0.05))
        manager.registerAppStartListener(afterOthers, CallAfterMoreImportantActions())
        manager.registerAppStartListener(paywall, CallIfNoMoreImportantActions(0.3))
        manager.registerAppStartListener(consent, CallIfNoMoreImportantActions(0.99))

        startApp(manager)

        assertEquals(listOf("consent", "paywall"), performed)
        assertEquals(listOf("paywall"), displayed)
    }

    @Test
    fun aPromptWithPendingResultLetsOnlyTheListenersAfterOthersRun() {
        val manager = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
        // openAd (0.1) outranks rate (0.05) and displays with a pending result: rate is skipped,
        // but unlike a plain display the after-others listener still runs.
        val openAd = Prompt("openAd") { DisplayingDataWithPendingResult { displayed += "openAd" } }
        val rate = Prompt("rate") { DisplayingData { displayed += "rate" } }
        val afterOthers = Prompt("afterOthers") { NothingToDisplay }
        manager.registerAppStartListener(afterOthers, CallAfterMoreImportantActions())
        manager.registerAppStartListener(rate, CallIfNoMoreImportantActions(0.05))
        manager.registerAppStartListener(openAd, CallIfNoMoreImportantActions(0.1))

        startApp(manager)

        assertEquals(listOf("openAd", "afterOthers"), performed)
        assertEquals(listOf("openAd"), displayed)
    }
}
