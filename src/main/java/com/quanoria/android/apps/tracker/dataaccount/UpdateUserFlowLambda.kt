/*
 * After an account update, publishes the user to the repository's current user and its state flow.
 * When the user passed to the constructor carries a new photo path, the photo is uploaded first.
 */
package com.quanoria.android.apps.tracker.dataaccount

import com.alnebex.networkuniprosoft.RetrofitAccountDataSource
import model.ActivityData
import result.Result3
import result.SuccessResponse
import result.SuccessResult

internal class UpdateUserFlowLambda(
    private val user: ActivityData,
    private val repository: AccountRepositoryImpl
) {
    suspend operator fun invoke(result: Result3<*>) {
        // Any result other than a success leaves the repository state untouched.
        if (result !is SuccessResponse) return

        val photoPath = user.newPhoto
        if (photoPath == null) {
            repository.currentUser = result.data as ActivityData
            repository.userState.emit(repository.currentUser)
            return
        }

        try {
            val networkSource = repository.networkSource as RetrofitAccountDataSource
            when (val photoResult = networkSource.uploadPhoto(photoPath)) {
                is SuccessResult -> {
                    // A successful upload publishes the user returned by the upload instead of the
                    // one from the update result.
                    repository.currentUser = photoResult.data as ActivityData
                    repository.userState.emit(repository.currentUser)
                }
                else -> {
                    repository.currentUser = result.data as ActivityData
                    repository.userState.emit(repository.currentUser)
                }
            }
        } catch (e: Exception) {
            // Any exception here falls back to publishing the update result, including a failed
            // cast of the network source at the line above.
            repository.currentUser = result.data as ActivityData
            repository.userState.emit(repository.currentUser)
        }
    }
}
