package user

/** The signed-in user's account. */
typealias ActivityData = model.ActivityData
