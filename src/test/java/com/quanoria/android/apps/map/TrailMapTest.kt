package com.quanoria.android.apps.map

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trip.MapLayerConfig

/** The home tab's map (J29/J06): the running trip's route, and following the newest point. */
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class TrailMapTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theRunningTripIsDrawnAndFollowingKeepsTheMapOnItsNewestPoint() {
        val points = listOf(59.90 to 10.75, 59.91 to 10.76, 59.95 to 10.80)
        val layer = MapLayerConfig(points.first(), points, null, emptyList(), emptyList(), false)

        composeRule.setContent {
            TrailMap(Modifier.size(400.dp), true, true, {}, {}, layer, true, false, {})
        }
        composeRule.waitForIdle()

        val map = findMap(composeRule.activity.window.decorView)!!
        val lines = map.overlays.filterIsInstance<Polyline>()
        assertEquals(2, lines.size)
        lines.forEach { line -> assertEquals(points.map { it.first }, line.actualPoints.map { it.latitude }) }
        val center = map.mapCenter
        assertTrue("centre $center", kotlin.math.abs(center.latitude - 59.95) < 0.01 && kotlin.math.abs(center.longitude - 10.80) < 0.01)
    }

    private fun findMap(view: View): MapView? = when (view) {
        is MapView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findMap(view.getChildAt(it)) }
        else -> null
    }
}
