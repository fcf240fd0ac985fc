/*
 * Java-friendly statics: log and logEvent both forward to Analytics.logAction with the name alone;
 * describe returns localizedMessage, which by default equals getMessage and is null for exceptions
 * built without one.
 */
package logging

import analytics.Analytics
import analytics.logAction
import naming.defaultMapName

/** Helpers for logging actions and describing errors. */
object AnalyticsLogger {
    /** Logs the action [name] on [analytics]. */
    @JvmStatic
    fun log(analytics: Analytics, name: String) = analytics.logAction(name)

    @JvmStatic
    fun logEvent(analytics: Analytics, name: String) = analytics.logAction(name)

    /** The message shown for [throwable], null when it has none. */
    @JvmStatic
    fun describe(throwable: Throwable): String? = throwable.localizedMessage

    /** The title given to something saved without a name: the current date and time. */
    @JvmStatic
    fun defaultTitle(): String = defaultMapName()
}
