package trip.segment

/** One value card of the activity details' quick rides section (title, value, unit). */
typealias QuickRideDetails = app.tripdata.DataItemUI
