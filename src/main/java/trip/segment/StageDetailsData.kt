package trip.segment

/** One value card of the activity details' segments section (title, value, unit). */
typealias StageDetailsData = app.tripdata.DataItemUI
