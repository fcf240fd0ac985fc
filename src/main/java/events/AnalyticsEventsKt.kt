package events

import analytics.Analytics
import analytics.AnalyticsTracker
import analytics.logAction

/** Logs the action [name] on [analytics]. */
fun logEvent(analytics: Analytics, name: String) = analytics.logAction(name)

/** Logs the action [name]. */
fun Analytics.trackEvent(name: String) = logAction(name)

/** Logs the action [name] through the installed analytics. */
fun Analytics.Companion.trackEvent(name: String) = AnalyticsTracker.logAction(name)
