/*
 * AppAnalytics is a second name for AnalyticsTracker, and both names refer to one type.
 */
package analytics

typealias AppAnalytics = AnalyticsTracker
