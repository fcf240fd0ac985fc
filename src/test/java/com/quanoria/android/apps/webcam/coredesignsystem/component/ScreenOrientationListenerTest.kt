/*
 * Feeds seven angles to the listener inside a throwaway snapshot and compares the rotations it
 * reports, in order.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The camera's orientation listener reports a rotation (0..3) once per change of the phone's angle bucket. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ScreenOrientationListenerTest {
    @Test
    fun eachBucketIsReportedOnceAndAnglesBetweenBucketsAreNot() {
        val rotations = mutableListOf<Int>()
        val listener = ScreenOrientationListener(ApplicationProvider.getApplicationContext(), { rotations += it }, mutableIntStateOf(0))
        // In a snapshot of its own that is never applied: a write to the global one would stay
        // pending for the next test's Compose.
        val snapshot = Snapshot.takeMutableSnapshot()
        // Seven angles give four reports. 100 adds nothing after 90, 180 nothing after 140, and 10
        // nothing after 350, so 90, 140, 270 and 350 report 3, 2, 1 and 0.
        snapshot.enter { listOf(90, 100, 140, 180, 270, 350, 10).forEach { listener.onOrientationChanged(it) } }
        snapshot.dispose()
        assertEquals(listOf(3, 2, 1, 0), rotations)
    }
}
