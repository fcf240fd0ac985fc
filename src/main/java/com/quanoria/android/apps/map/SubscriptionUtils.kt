package com.quanoria.android.apps.map

import analytics.AnalyticsTracker
import android.content.Context
import app.compose.lambda.SubscriptionGate

/** The premium gate of the map download button ([MapDownloadContent]). */
object SubscriptionUtils {
    /**
     * True when the download is locked and the premium offer opens instead: offline maps are for
     * subscribers. The tap is logged as a locked or an unlocked download.
     */
    fun isGoToPremiumDownload(context: Context, viewModel: MapDownloadViewModel): Boolean {
        val locked = !SubscriptionGate.isSubscribed()
        AnalyticsTracker.logAppEvent(if (locked) "ActionMapDownloadLocked" else "ActionMapDownloadUnlocked")
        return locked
    }
}
