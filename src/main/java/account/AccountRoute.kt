package account

/** The account screen's navigation destination ("account_route"). */
object AccountRoute
