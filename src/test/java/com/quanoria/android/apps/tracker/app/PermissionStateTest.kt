/*
 * Checks that PermissionFlow's camera state, fetched before any activity exists, turns to granted
 * once the permission is granted during the activity's life and MainActivity is then moved back
 * through CREATED to RESUMED.
 */
package com.quanoria.android.apps.tracker.app

import android.Manifest
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.idleUntil
import dev.shreyaspatil.permissionFlow.PermissionFlow
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission states that the app's start sets up (PermissionFlow.init): a permission granted
 * while the app was away is reported when its activity comes back.
 */
@Config(application = HostTrackerApp::class)
@RunWith(RobolectricTestRunner::class)
class PermissionStateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPermissionGrantedMeanwhileIsReportedWhenTheAppComesBack() {
        val camera = PermissionFlow.getInstance().getPermissionState(Manifest.permission.CAMERA)
        // Robolectric starts with the camera permission denied, so a later true can only come from
        // the grant below.
        assertFalse(camera.value.isGranted)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // Each try stops and resumes the activity, so there is a fresh return to the app to
            // react to; the condition reads the same state object fetched before launch.
            idleUntil("the camera permission reported", each = {
                scenario.moveToState(Lifecycle.State.CREATED)
                scenario.moveToState(Lifecycle.State.RESUMED)
            }) { camera.value.isGranted }
        }
    }
}
