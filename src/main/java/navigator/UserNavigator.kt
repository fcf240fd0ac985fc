package navigator

/**
 * Opens the signed-in user's account screen. The navigation host passes the account route's
 * callback here (an app.navigation.HistoryData of an account index).
 */
typealias UserNavigator = () -> Any?
