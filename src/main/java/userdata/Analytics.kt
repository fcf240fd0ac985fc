/*
 * The listener name maps onto the analytics provider type, so init hands the listener straight to
 * AnalyticsTracker.addUserDataProvider.
 */
package userdata

import analytics.AnalyticsTracker
import analytics.UserDataProvider

/** A source of user data for the analytics. */
typealias AnalyticsListener = UserDataProvider

/** Registers user-data sources with the installed analytics. */
object Analytics {
    fun init(listener: AnalyticsListener) = AnalyticsTracker.addUserDataProvider(listener)
}
