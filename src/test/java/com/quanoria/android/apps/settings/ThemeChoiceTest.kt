/*
 * Starts MainActivity, opens the settings tab, and measures brightness. It draws the decor view
 * into a bitmap and averages the centre pixel's colour channels. The screen must start above 200.
 * After the dark theme is chosen, the check repeats until the centre falls below 60. NATIVE
 * graphics mode makes Robolectric draw real pixels, which these brightness checks depend on.
 */
package com.quanoria.android.apps.settings

import com.quanoria.android.apps.tracker.app.introSeen
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.telvilor.coreui.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The theme picked in the settings of the started app colours the screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class ThemeChoiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The brightness (0-255) of the middle of the window as drawn. */
    private fun middle(activity: Activity): Int {
        val root = activity.window.decorView
        // The bitmap has the window's full size, and draw paints the view tree into it.
        // createBitmap throws if the width or height is 0, so the window must already be laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val pixel = bitmap.getPixel(root.width / 2, root.height / 2)
        // This is the mean of red, green and blue with integer division, ignoring alpha. For
        // example, white gives (255+255+255)/3 = 255, and black gives 0.
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
    }

    @Test
    fun choosingDarkDarkensTheSettingsScreen() {
        // Called for its effect before the activity launches. Its result is not used here.
        introSeen()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use { scenario ->
            compose.onNode(hasText(app.getString(R.string.settings)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
            // the rows come with the settings' state
            compose.waitUntil(15_000) { compose.onAllNodes(hasText(app.getString(R.string.theme)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // Checked once the theme row is clickable, so the settings screen has been drawn.
            scenario.onActivity { assertTrue(middle(it) > 200) }

            // hasClickAction selects the row rather than another node showing the same text.
            compose.onNode(hasText(app.getString(R.string.theme)) and hasClickAction()).performClick()
            compose.onNodeWithText(app.getString(R.string.dark)).performClick()

            // Each round lets compose go idle before the window is drawn again, since the theme
            // change recomposes the screen.
            idleUntil("the dark theme drawn", each = { compose.waitForIdle() }) {
                var dark = false
                // onActivity runs the block on the main thread. The result is carried out through
                // the local var.
                scenario.onActivity { dark = middle(it) < 60 }
                dark
            }
        }
    }
}
