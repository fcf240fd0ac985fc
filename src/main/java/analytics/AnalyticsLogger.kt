/*
 * Makes logging.AnalyticsLogger usable from the analytics package without an import.
 */
package analytics

typealias AnalyticsLogger = logging.AnalyticsLogger
