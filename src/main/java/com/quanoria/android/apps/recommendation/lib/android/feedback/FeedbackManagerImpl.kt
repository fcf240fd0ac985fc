/*
 * Shows the feedback sheet once the given activity is resumed, logging an event first.
 */
package com.quanoria.android.apps.recommendation.lib.android.feedback

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed

suspend fun IFeedbackManager.showActivity(activity: FragmentActivity)
{
    activity.withResumed {
        Analytics.logEvent("ShowFeedbackSheet")
        // runCatching swallows any exception thrown while showing the sheet.
        runCatching { FeedbackSheet().show(activity.supportFragmentManager, null) }
    }
}
