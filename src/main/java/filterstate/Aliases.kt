package filterstate

/** The activities list's filter, as the date range's confirm action names it. */
typealias FilterState = model.ActivityFilterState
