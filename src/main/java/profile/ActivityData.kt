package profile

/** The signed-in user's account. */
typealias ActivityData = model.ActivityData
