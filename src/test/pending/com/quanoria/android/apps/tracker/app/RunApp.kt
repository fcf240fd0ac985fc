package com.quanoria.android.apps.tracker.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts the app on Robolectric's host: TrackerApp (the manifest's application) and MainActivity,
 * then prints what the first screen shows (its semantics tree). Not a test (surefire includes
 * *Test); run it with
 *   mvn test-compile exec:exec@run-app     (a plain java process: main -> JUnitCore)
 *   mvn test -Dtest=RunApp                 (through surefire)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostTrackerApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        compose.waitForIdle()
        println("== ${compose.activity.application.javaClass.name} started; first screen:\n" +
            compose.onRoot(useUnmergedTree = true).printToString())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
