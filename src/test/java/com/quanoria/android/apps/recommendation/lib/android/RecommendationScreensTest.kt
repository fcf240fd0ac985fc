/*
 * Opens the more-apps and rate-us screens from a plain FragmentActivity, in the same way the
 * library's managers open them. The stub server runs for the whole class.
 * LifecycleManagerImpl.instance is set before each test and cleared after it. Main-looper work is
 * run with Robolectric's shadow looper after each show call. Intents the host starts are built
 * into real activities so their fragments and views can be inspected.
 */
package com.quanoria.android.apps.recommendation.lib.android

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.base.ui.lib.android.activity.FullscreenActivity
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManagerImpl
import com.quanoria.android.apps.recommendation.lib.android.view.RecommendationFragment
import com.quanoria.android.apps.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** More apps and rate us: the screens the app-start prompts open, as the library opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RecommendationScreensTest {

    /**
     * The stub server runs once for the class and serves the apps list that the first test loads.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @Before
    fun setUp() {
        // The library reads this shared instance; it is set to null in tearDown so that no test
        // sees another test's instance.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        LifecycleManagerImpl.instance = null
    }

    @Test
    fun moreAppsShowsTheServersAppsInTheFullscreenList() {
        val manager = MoreAppsManagerImpl()
        // The apps must be loaded before showActivity; getOrThrow fails the test if the load
        // failed, and the value must be true.
        assertEquals(true, runBlocking { manager.appsData.loadAppsInfoIfNeeded() }.getOrThrow())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        manager.showActivity(host)
        // Idling the main looper runs the work that showActivity posted.
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric does not launch the started activity itself, so the intent it recorded is
        // used to build the screen below.
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one RecommendationFragment is attached.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<RecommendationFragment>().single()
        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The list shows one row for each app the manager loaded.
        assertEquals(manager.appsData.apps!!.size, list.adapter!!.itemCount)
    }

    @Test
    fun rateUsShowsTheFeedbackSheetWithTheAppName() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The feedback sheet is added as the host's only fragment once the looper has been idled.
        FeedbackManagerImpl().showActivity(host)
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.supportFragmentManager.fragments.single()
        val title = sheet.requireView().requireViewById<TextView>(R.id.title).text.toString()
        // On failure, the title text is reported as the assert message.
        assertTrue(title, title.contains(requireNotNull(LifecycleManagerImpl.instance).appName))
    }
}
