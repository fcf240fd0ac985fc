package com.quanoria.android.apps.progress.weeksummary

/** The week summary view's name for the loaded state. */
typealias WeekSummaryLoaded = WeekSummaryContent
