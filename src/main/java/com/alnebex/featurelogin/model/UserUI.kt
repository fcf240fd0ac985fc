package com.alnebex.featurelogin.model

import android.content.Context
import android.net.Uri
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import domain.ActivityData
import files.fileFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

data class UserUI(
    val name: String?,
    val surname: String?,
    val fullName: String,
    val photoUrl: String?,
    val email: String?,
    val gender: Gender,
    val birthday: Date?,
    val unit: Unit,
    var weightInLocal: Int?,
    var weightInLocalReadable: String?,
    var weightToSave: Float?,
    var heightInCm: Int?,
    var heightFt: Int?,
    var heightIn: Int?,
    var heightInLocalReadable: String?,
    var heightToSave: Float?,
    val showPickers: Boolean,
    var newImageUri: Uri? = null,
    val wasModified: Boolean = false
)

internal suspend fun UserUI.toDomain(context: Context): ActivityData {
    return withContext(Dispatchers.IO) {
        ActivityData(
            id = -1L,
            name = name,
            surname = surname,
            email = email,
            gender = gender,
            birthday = birthday,
            photo = photoUrl,
            height = heightToSave,
            weight = weightToSave,
            newPhoto = newImageUri?.let { uri ->
                context.fileFromUri(uri)?.path
            })
    }
}

/** The profile shown on the account screen, under the name the screens and the state use. */
typealias UserUi = UserUI

/** The profile's weight, height and picker flag under the names the account details read them. */
val UserUI.weight: Int? get() = weightInLocal
/**
 * These read-only views return the stored fields as they are, so any change to weightInLocal,
 * heightInCm or showPickers shows through them.
 */
val UserUI.heightCm: Int? get() = heightInCm
val UserUI.showDetailsForm: Boolean get() = showPickers
