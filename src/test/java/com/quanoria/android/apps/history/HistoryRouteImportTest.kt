/*
 * Drives the started MainActivity through Compose semantics. It opens the journeys tab, presses
 * import in the top bar, chooses GPX, and answers the shadowed file picker with a two-track GPX
 * file. It then closes the success message and opens the Harbour card and its map details until
 * the speed–distance chart shows. StubServer runs for the whole class, and each wait goes through
 * idleUntil, which idles Compose between checks of its condition.
 */
package com.quanoria.android.apps.history

import com.quanoria.android.apps.tracker.app.introSeen
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.telvilor.coreui.R
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * In the started app: the journeys tab's import, GPX chosen (the format dialog closes), each track
 * of the picked file becomes a trip in the list, the outcome shows in the tab's message dialog, and
 * an imported trip's map details show its chart.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class HistoryRouteImportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStub() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopStub() = StubServer.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The tab and the top bar title share the journeys text. This matcher tells them apart, as it
     * later does for the map button.
     */
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    @Test
    fun aPickedGpxFileIsImportedIntoTheListAndItsOutcomeShown() {
        // Runs before the launch, so the activity starts with its effect already in place.
        introSeen()
        // Two tracks, Harbour without elevations and Bay with them, written to the cache so the
        // picker can hand back a file URI.
        val gpx = File(app.cacheDir, "harbour.gpx").apply {
            writeText(
                """<?xml version="1.0" encoding="UTF-8"?>
                |<gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
                |<trk><name>Harbour</name><trkseg>
                |<trkpt lat="45.0" lon="7.0"><time>2024-05-01T10:00:00Z</time></trkpt>
                |<trkpt lat="45.001" lon="7.001"><time>2024-05-01T10:01:00Z</time></trkpt>
                |</trkseg></trk>
                |<trk><name>Bay</name><trkseg>
                |<trkpt lat="46.0" lon="7.0"><ele>10</ele><time>2024-05-02T10:00:00Z</time></trkpt>
                |<trkpt lat="46.001" lon="7.001"><ele>30</ele><time>2024-05-02T10:01:00Z</time></trkpt>
                |</trkseg></trk>
                |</gpx>""".trimMargin()
            )
        }

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNode(hasText(app.getString(R.string.journeys)) and isTab).performClick()
            compose.waitForIdle()
            // the top bar: menu, title, import, account
            compose.onNode(hasText(app.getString(R.string.journeys)) and !isTab).onParent().onChildren()
                .filter(hasClickAction())[1].performClick()
            // Choosing GPX must close the format dialog before the picker is used.
            compose.onNodeWithText(app.getString(R.string.gpx)).performClick()
            compose.waitForIdle()
            compose.onNodeWithText(app.getString(R.string.select_import_format)).assertDoesNotExist()

            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
            }
            val imported = app.getString(R.string.successfully_imported_trips)
            // The import finishes some time after the result is delivered, so the success text is
            // polled rather than expected at once.
            idleUntil("the import's outcome", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(imported).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            // Waits until the dialog has closed and the Harbour card has appeared, so the click
            // below hits the card and not text behind the dialog.
            idleUntil("the imported trip's card", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(imported).fetchSemanticsNodes().isEmpty() &&
                    compose.onAllNodesWithText("Harbour").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("Harbour").performClick()
            // Matches the map action in the details, not the tab with the same text.
            val mapButton = hasText(app.getString(R.string.map)) and !isTab
            idleUntil("the trip's details", each = { compose.waitForIdle() }) {
                compose.onAllNodes(mapButton).fetchSemanticsNodes().isNotEmpty()
            }
            // Scrolled into view first, since the button may sit below the visible part of the
            // details.
            compose.onNode(mapButton).performScrollTo().performClick()
            idleUntil("the map details' chart", each = { compose.waitForIdle() }) {
                compose.onAllNodesWithText(app.getString(R.string.chart_data_speed_distance)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
