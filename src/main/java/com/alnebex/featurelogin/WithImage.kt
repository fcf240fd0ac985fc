package com.alnebex.featurelogin

import android.net.Uri

/**
 * Updates the user's profile image URI when a [uri] is provided and the state is [Content].
 *
 * If the provided [state] is of type [Content] and [uri] is not null,
 * the function assigns the new image URI to the [newImageUri] property
 * of the contained user data. It also prints a debug message.
 *
 * @param state The current user interface state. Must be [Content] to apply the image update.
 * @param uri The URI of the newly selected user image, or null if no image was chosen.
 * @return The updated [LoginScreenMarker], with the new image URI applied if conditions are met.
 */
internal fun LoginViewModel.withImage(state: LoginScreenMarker, uri: Uri?): LoginScreenMarker {
    // The image is applied only to Content, and a null URI leaves the previous image in place.
    if (state is Content && uri != null) {
        println("================ ehehehe image")
        state.data.newImageUri = uri
    }
    return state
}
