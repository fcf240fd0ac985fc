package stats

/** One formatted summary value (title, value, unit) of the progress screens. */
typealias SummaryStat = app.tripdata.DataItemUI
