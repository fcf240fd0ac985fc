/*
 * Empty marker type implemented by month summary entries such as MonthSummaryContent.
 */
package com.quanoria.android.apps.progress.monthsummary;

public interface MonthSummaryItem {
}
