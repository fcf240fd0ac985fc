package analytics

/** Logs the action [actionName] without parameters. */
fun Analytics.logAction(actionName: String) = logAction(actionName, emptyMap())

/** Logs the action [name] through the installed analytics (the importable form of the companion's). */
fun Analytics.Companion.logEvent(name: String) = AnalyticsTracker.logAction(name)
