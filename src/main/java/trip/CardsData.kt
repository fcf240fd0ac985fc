package trip

/** One value card of the activity details (title, value, unit). */
typealias CardsData = app.tripdata.DataItemUI
