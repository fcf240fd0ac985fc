/*
 * Both names are aliases of the year summary types, so no conversion is needed between them.
 */
package summary

/** The year summary view's names for the year summary ([com.quanoria.android.apps.progress.yearsummary.YearSummaryData]) and its month rows. */
typealias SummarySection = com.quanoria.android.apps.progress.yearsummary.YearSummaryData
typealias SummaryItem = com.quanoria.android.apps.progress.yearsummary.YearSummaryMonth
