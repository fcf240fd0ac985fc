/*
 * Maps a backend error body to the app's failure by its status code. The 401, 403 and 404 branches
 * come before the 4xx range, so they win over it. For example, 422 becomes a client error, while
 * 500 or 0 becomes a server error.
 */
package mapper

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Failure
import com.quanoria.android.apps.tracker.corenetwork.model.ApiError

/**
 * The failure an error body of the backend stands for: 401 not authenticated, 403 not authorized,
 * 404 not found, any other 4xx a client error carrying the server's message, anything else a server
 * error.
 */
fun ApiError.toCommonFailure(): Failure = when (code) {
    401 -> CommonFailure.NotAuthenticated
    403 -> CommonFailure.NotAuthorized
    404 -> CommonFailure.NotFound
    in 400..499 -> CommonFailure.ClientError(message ?: description ?: "")
    else -> CommonFailure.ServerError
}
