/*
 * Saves the passed value into result, then calls repo.resetPassword with null and returns its
 * value.
 */
package com.quanoria.android.apps.tracker.dataaccount

internal class AccountRepositoryImplResetPasswordContinuation(
    private val repo: AccountRepositoryImpl,
) {
    var result: Any? = null
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        return repo.resetPassword(null)
    }
}
