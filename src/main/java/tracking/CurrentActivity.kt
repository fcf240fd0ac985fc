package tracking

/** The signed-in user as the paddle spots screen reads it (its top bar's account). */
typealias CurrentActivity = model.ActivityData
