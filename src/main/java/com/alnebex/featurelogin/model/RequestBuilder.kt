/*
 * Suspending adapters that turn the register form or the edited profile into ActivityData. Both
 * delegate to the forms' own converters, which need a Context.
 */
package com.alnebex.featurelogin.model

import android.content.Context
import domain.ActivityData

/**
 * Builds the user the account repository sends: from the register form, or from the edited
 * profile.
 */
object RequestBuilder {
    suspend fun buildRegister(form: RegisterFormUI, context: Context): ActivityData = form.toUser(context)

    suspend fun buildUser(user: UserUi, context: Context): ActivityData = user.toDomain(context)
}
