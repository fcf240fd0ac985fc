/*
 * Sends the held ActivityData to modifyAccount and returns that Result2 unchanged; any Exception,
 * including a failed cast of networkSource, becomes an ErrorResult carrying ServerError.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import result.ErrorResult
import result.Result2
import model.ActivityData

internal class AccountRepositoryImplUpdateUserFlow(
    private val repo: AccountRepositoryImpl,
    private val user: ActivityData,
) {
    suspend operator fun invoke(): Result2<*> {
        return try {
            (repo.networkSource as RetrofitAccountDataSource).modifyAccount(user)
        } catch (e: Exception) {
            ErrorResult(CommonFailure.ServerError)
        }
    }
}
