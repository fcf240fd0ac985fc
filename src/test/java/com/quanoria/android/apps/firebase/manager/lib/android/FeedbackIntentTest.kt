/*
 * Checks the support e-mail built by FirebaseManagerImpl.createFeedbackIntent: a chooser that
 * wraps a SENDTO mail intent, with recipient, subject and body read from its extras. The body is
 * checked only in fragments, each value ending a line after a colon, so the labels can change
 * without breaking the test.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.test.core.app.ApplicationProvider
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "Contact us" opens a support e-mail that carries the app, device and OS details and the issue id. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class FeedbackIntentTest {

    @Test
    fun feedbackIntentCarriesAppAndDeviceDetails() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Set before the manager is built, so whatever the manager takes from the lifecycle
        // manager sees this application.
        LifecycleManagerImpl.instance = LifecycleManagerImpl(application)
        val manager = FirebaseManagerImpl()

        val chooser = manager.createFeedbackIntent("S42", "The map froze")

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto URI carries no address; the recipients travel in EXTRA_EMAIL.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" S42"))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // Worked: the user's message comes first, then one blank line, then the detail lines.
        assertTrue(text.startsWith("The map froze\n\n"))
        assertTrue(text.contains(": ${application.packageName}\n"))
        assertTrue(text.contains(": ${Build.MANUFACTURER} ${Build.MODEL}\n"))
        assertTrue(text.contains(": Android ${Build.VERSION.RELEASE}\n"))
        assertTrue(text.endsWith(": S42\n"))
    }
}
