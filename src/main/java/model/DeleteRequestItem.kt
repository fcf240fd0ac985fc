package model

/** A request to delete the account's data, made with the signed-in session's token. */
data class DeleteRequestItem(
    val sessionToken: String,
)
