/*
 * Aliases only, so callers here use the same analytics and logging types.
 */
package tracking

/** The analytics helpers (analytics and logging packages) under the package these callers import. */
typealias AnalyticsLogger = logging.AnalyticsLogger
typealias AnalyticsTracker = analytics.AnalyticsTracker
