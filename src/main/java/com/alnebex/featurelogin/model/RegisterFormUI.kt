/*
 * Turns a filled register form into an ActivityData with id 0 on the IO dispatcher, passing a null
 * gender as NOT_SPECIFIED and storing the path that context.fileFromUri gives for a picked image.
 */
package com.alnebex.featurelogin.model

import android.content.Context
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import domain.ActivityData
import files.fileFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RegisterFormUI.toUser(context: Context): ActivityData {
    return withContext(Dispatchers.IO) {
        ActivityData(
            id = 0L,
            name = name,
            surname = surname,
            email = email,
            gender = gender ?: Gender.NOT_SPECIFIED,
            newPhoto = imageUri?.let { uri ->
                context.fileFromUri(uri)?.path
            })
    }
}
