package model

/**
 * The delete-request host's answer: the application the request was filed for and the account's
 * email; no email means the session token matched no account.
 */
data class ReadDeleteRequest(
    val app: String,
    val email: String?,
) {
    /** Whether the request was filed for an account. */
    val status: Boolean get() = email != null
}

/** The answer of an account delete request, as the account repository reads it. */
typealias DeleteResponse = ReadDeleteRequest
