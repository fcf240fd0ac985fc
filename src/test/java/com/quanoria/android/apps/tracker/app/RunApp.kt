/*
 * Boots the app on Robolectric against a stub backend spawned for the class and dumps its first
 * screen. startStub runs before the test: it launches the Python stub, reads its first output line
 * to learn the address, and publishes that address through the BackendUrl system property before
 * the activity is created. run waits for Compose, prints the unmerged semantics tree and draws the
 * decor view into run-app.png. stopStub then clears the property and kills the process. main runs
 * the same class through JUnitCore so it can be started without surefire.
 */
package com.quanoria.android.apps.tracker.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app on Robolectric's host with the stub server (stubs/server.py) as its backend:
 * TrackerApp (the manifest's application) and MainActivity, then prints what the first screen shows
 * (its semantics tree) and saves it as a PNG (run-app.png in the working directory). Not a test
 * (surefire includes *Test); run it with
 *   mvn test-compile exec:exec@run-app     (a plain java process: main -> JUnitCore)
 *   mvn test -Dtest=RunApp                 (through surefire)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostTrackerApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        compose.waitForIdle()
        println("== ${compose.activity.application.javaClass.name} started; first screen:\n" +
            compose.onRoot(useUnmergedTree = true).printToString())
        val png = File("run-app.png")
        // the window's views drawn into a bitmap (the compose capture waits on a redraw that the map's view never reports here)
        val root = compose.activity.window.decorView
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // The quality argument has no effect for PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved to ${png.absolutePath}")
    }

    companion object {
        private var server: Process? = null

        @BeforeClass
        @JvmStatic
        fun startStub() {
            // Port 0 leaves the choice of port to the stub, so the address it bound is learned
            // from its output below rather than fixed here.
            val process = ProcessBuilder("python3", "stubs/server.py", "--port", "0")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            server = process
            // Blocks until the stub prints a line, and everything after "listening on " becomes
            // the address, e.g. "listening on X" gives "X". If the stub exits without printing,
            // readLine yields null and this throws before the property is set.
            val address = process.inputStream.bufferedReader().readLine().substringAfter("listening on ")
            System.setProperty(BackendUrl.PROPERTY, address)
        }

        @AfterClass
        @JvmStatic
        fun stopStub() {
            System.clearProperty(BackendUrl.PROPERTY)
            server?.destroy()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit code is 0 only if every test passed; the failures' stack traces are printed
            // first.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
