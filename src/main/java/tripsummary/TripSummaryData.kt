package tripsummary

/** One quick ride's summary card: time, distance, top and average speed, formatted. */
typealias TripSummaryData = model.TripRow
