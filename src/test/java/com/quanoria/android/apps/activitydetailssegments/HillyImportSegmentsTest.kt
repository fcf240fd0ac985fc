/*
 * Drives the whole app under Robolectric. It writes a GPX file to the cache, imports it through
 * the journeys tab's add action and a faked file-picker result, opens the imported trip, then its
 * segments and one segment's details, and finally expands the map. Each step waits through
 * waitFor, because import and loading finish asynchronously. Textless controls are found by their
 * position among buttons(), so the screen size fixed in @Config matters. StubServer runs for the
 * whole class, started before all tests and stopped after them.
 */
package com.quanoria.android.apps.activitydetailssegments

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
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.StubServer
import com.quanoria.android.apps.idleUntil
import com.quanoria.android.apps.tracker.app.HostTrackerApp
import com.quanoria.android.apps.tracker.app.MainActivity
import com.telvilor.coreui.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * In the started app: a hilly GPX track, imported from the journeys tab,
 * opens from its details' segments icon; its segments show in the boat's units (NM, knots) with
 * their speeds, and a segment's details show its chart.
 */
@Config(application = HostTrackerApp::class, qualifiers = "w400dp-h900dp")
@RunWith(RobolectricTestRunner::class)
class HillyImportSegmentsTest {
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
     * Tells the journeys tab apart from the same text elsewhere on screen. It is used both as
     * written and negated.
     */
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)

    /**
     * Runs compose.waitForIdle as each step of idleUntil until condition holds. what names the
     * wait.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        idleUntil(what, each = { compose.waitForIdle() }, condition = condition)

    /** The buttons without text (the top bars' icons, the map's toggle). */
    private fun buttons() = compose.onAllNodes(
        hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text),
    ).fetchSemanticsNodes()

    /**
     * With substring matching, a row title such as "LIFT 1" is found inside a longer text. The
     * result is true when at least one node matches.
     */
    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aHillyTracksSegmentsShowInTheBoatsUnitsAndOpenTheirDetails() {
        introSeen()
        // up 120 m, down 120 m and up again, 100 m and a minute a point
        val points = (0..36).joinToString("\n") { i ->
            val ele = listOf(i % 24, 24 - i % 24).min() * 10
            "<trkpt lat=\"${45 + i * 0.0009}\" lon=\"7.0\"><ele>$ele</ele><time>2024-05-01T10:${"%02d".format(i)}:00Z</time></trkpt>"
        }
        // Worked elevations: i = 6 gives min(6, 18) × 10 = 60 m, i = 12 gives the top at 120 m,
        // and i = 24 gives 0 again because 24 % 24 = 0. i = 36 reaches the top again. The minute
        // in each time is the two-digit index, so the 37 points span minutes 00 to 36.
        val gpx = File(app.cacheDir, "hills.gpx").apply {
            writeText("<?xml version=\"1.0\"?><gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><name>Hills</name><trkseg>\n$points\n</trkseg></trk></gpx>")
        }
        // use closes the scenario at the end of the block, also when an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNode(hasText(app.getString(R.string.journeys)) and isTab).performClick()
            compose.waitForIdle()
            // The journeys text that is not the tab is the screen's header. The second clickable
            // child of its parent is the action that offers the GPX import.
            compose.onNode(hasText(app.getString(R.string.journeys)) and !isTab).onParent().onChildren()
                .filter(hasClickAction())[1].performClick()
            compose.onNodeWithText(app.getString(R.string.gpx)).performClick()
            // Choosing GPX starts a picker for a result. Robolectric records that start, and
            // receiveResult answers it with the written file's Uri, as if the user had picked it.
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
            }
            waitFor("the import's outcome") { shown(app.getString(R.string.successfully_imported_trips)) }
            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            waitFor("the imported trip") { shown("Hills") }
            compose.onNodeWithText("Hills").performClick()
            // a boat's trip shows its logbook, and its segments from the top bar's segments action
            waitFor("the trip's details") { shown(app.getString(R.string.logbook)) }
            val all = buttons()
            // The segments action is the right-most textless button on the top-most row of such
            // buttons.
            all.filter { it.boundsInRoot.top == all.minOf { b -> b.boundsInRoot.top } }
                .maxBy { it.boundsInRoot.left }.let { compose.onNode(SemanticsMatcher("segments") { n -> n.id == it.id }).performClick() }
            waitFor("the segments") { shown("LIFT 1", substring = true) }
            // Distances show in nautical miles and never in kilometres. No speed reads 0.0 knots,
            // because each point moves about 100 m in a minute.
            assertTrue(shown(" " + app.getString(R.string.unit_nm), substring = true))
            assertTrue(!shown(" " + app.getString(R.string.unit_km), substring = true))
            assertTrue(!shown("0.0 " + app.getString(R.string.unit_knot)))
            compose.onNodeWithText("SKI 1", substring = true).performClick()
            val chart = app.getString(R.string.chart_data_elevation_distance)
            waitFor("the segment's chart") { shown(chart) }
            // the expanded map hides the summary and the chart
            val toggle = buttons().maxBy { it.boundsInRoot.left }
            compose.onNode(SemanticsMatcher("toggle") { n -> n.id == toggle.id }).performClick()
            // waitFor returns only once both the chart title and the summary's DISTANCE label are
            // gone.
            waitFor("the expanded map") { !shown(chart) && !shown("DISTANCE") }
        }
    }
}
