package w5

/** The signed-in user's account under its obfuscated name. */
typealias ActivityData = model.ActivityData
