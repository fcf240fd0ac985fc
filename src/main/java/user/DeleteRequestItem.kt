package user

/** The account-deletion request, under the name the account data source imports. */
typealias DeleteRequestItem = model.DeleteRequestItem
