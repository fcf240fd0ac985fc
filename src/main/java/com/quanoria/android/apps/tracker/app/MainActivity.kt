/*
 * Sets up the app's activity: on API 35 and later it installs an insets listener built with the
 * status bar color, hands itself to the injected error alerter and then sets the Compose content.
 * The alerter holds this activity from onCreate until onDestroy sets it back to null, and both
 * casts require the injected alerter to be an ErrorAlerterImpl.
 */
package com.quanoria.android.apps.tracker.app

import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.window.layout.WindowMetricsCalculator
import base.StatusBarInsetsListener
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.telvilor.coreuitrip.R
import app.format.ErrorAlerter
import common.ErrorAlerterImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var alerter: ErrorAlerter
    @Inject lateinit var accountRepository: AccountRepository

    @Inject lateinit var permissionsHandler: PermissionsHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = window.decorView
        super.onCreate(savedInstanceState)
        // let the content draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val activityWindow: Window = window
        val statusBarColor = getColor(R.color.status_bar_color)
        if (Build.VERSION.SDK_INT >= 35) {
            activityWindow.decorView.setOnApplyWindowInsetsListener(StatusBarInsetsListener(statusBarColor))
        }

        // These are the bounds of the current window in pixels; density and scaledDensity are the
        // dp-to-pixel and sp-to-pixel factors.
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
        val displayWidth = bounds.width()
        val displayHeight = bounds.height()
        val density = this.resources.displayMetrics.density
        val sP = this.resources.displayMetrics.scaledDensity
        (this.alerter as ErrorAlerterImpl).activity = this

        setContent {
            Main(this)
        }
    }

    override fun onDestroy() {
        // Clearing after super.onDestroy means the alerter no longer refers to the destroyed
        // activity.
        super.onDestroy()
        (this.alerter as ErrorAlerterImpl).activity = null
    }
}
