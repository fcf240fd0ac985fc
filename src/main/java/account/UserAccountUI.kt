package account

/**
 * The signed-in user as the map tab's top bar receives it: the latest value of the account
 * repository's user flow (AccountRepositoryImpl.userFlow), null until it emits.
 */
typealias UserAccountUI = Any
