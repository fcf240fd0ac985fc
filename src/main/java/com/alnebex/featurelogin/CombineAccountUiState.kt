/*
 * Turns the seven combined input values in arr into one LoginUiState and emits it to the
 * collector. The slots are read by position, so the producer must keep this order: user result,
 * register flag, login result, register form, login form, unit, loading flag. When the loading
 * flag is set or the user result is empty, the loading state is emitted. A successful user result
 * becomes a UserUi wrapped in Content, and a failed one becomes either the not-logged-in or the
 * error state.
 */
package com.alnebex.featurelogin

import result.EmptyResult
import result.ErrorResponse
import result.Result3
import result.SuccessResponse
import com.quanoria.android.apps.tracker.coremodel.base.CommonFailure
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import domain.ActivityData
import com.alnebex.featurelogin.model.LoginForm
import com.alnebex.featurelogin.model.RegisterFormUI
import com.alnebex.featurelogin.model.UserUi
import app.format.TemperatureFormatter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.ceil
import kotlin.math.floor

suspend fun FlowCollector<LoginUiState>.combineAccountUiState(
    arr: Array<Any?>,
    display: TemperatureFormatter,
    showPickers : Boolean
) {
    // Each cast throws ClassCastException if a slot holds the wrong type; only loginResult may be
    // null.
    val userResult = arr[0] as Result3<ActivityData>
    val isRegister = arr[1] as Boolean
    val loginResult = arr[2] as Result3<*>?
    val registerForm = arr[3] as RegisterFormUI
    val loginForm = arr[4] as LoginForm
    // Unit here is the imported model type, not kotlin.Unit; its ordinal picks the weight
    // conversion below.
    val unit = arr[5] as Unit
    val isLoading = arr[6] as Boolean

    println("============= state $isLoading $userResult")

    emit(
        if (isLoading) LoginLoadingState
        else when (userResult) {
                is EmptyResult -> {

                    println("============= state hm")
                    LoginLoadingState}
                is SuccessResponse -> {

                    println("============= state hm2")

                    val activityData = userResult.data as ActivityData
                // The fullName joins the parts with a space only when both are present, so "Ann"
                // and "Lee" give "Ann Lee". A null surname gives just the name, and a null name
                // gives "" with the surname dropped.
                UserUi(
                    name = activityData.name,
                    surname = activityData.surname,
                    fullName = (activityData.name ?: "")
                        .let { name -> activityData.surname?.takeIf { name.isNotEmpty() }?.let { surname -> "$name $surname" } ?: name },
                    photoUrl = activityData.photo,
                    gender = activityData.gender,
                    birthday = activityData.birthday,
                    email = activityData.email,
                    unit = unit,
                    heightToSave = activityData.height,
                    heightInLocalReadable =
                        activityData.height?.let { display.formatLength(unit, it) },
                    weightToSave = activityData.weight,
                    weightInLocalReadable =
                        activityData.weight?.let { display.formatWeight(unit, it) },
                    heightInCm = activityData.height?.toInt(),
                    heightFt = activityData.height?.let { floor(ceil(it / 2.54f).div(12f)).toInt() },
                    heightIn = activityData.height?.let {
                        // Height in cm becomes inches rounded up, then split into whole feet and the
                        // remaining inches, e.g. 180 cm is 70.87 in, ceil gives 71, so 5 ft 11
                        // in.
                        ceil(it / 2.54f).toInt() % 12
                    },
                    // Weight picker value: kept as is for the first unit, converted from kilograms to pounds for the second
                    weightInLocal = when (unit.ordinal) {
                        // Truncates toward zero, so 70.6 gives 70.
                        0 -> activityData.weight?.toInt()
                        // For example, 70 kg times 2.2046225 is 154.32, which is truncated to 154.
                        1 -> activityData.weight?.let { (it * 2.2046225f).toInt() }
                        else -> throw NoWhenBranchMatchedException()
                    },
                    showPickers = showPickers,
                )
                    .let(::Content)
            }
            is ErrorResponse -> {

                println("============= state hm 3")

                // For NotLoggedIn, any login result other than empty or success, null included,
                // shows the forms.
                if (userResult.exception is CommonFailure.NotLoggedIn) {
                    println("============= state hm 4 $loginResult")
                    // While the login result is empty or successful the loading state is kept
                    when (loginResult) {
                        is SuccessResponse -> LoginLoadingState
                        is EmptyResult -> LoginLoadingState
                        else -> NotLoggedInState(
                            isRegister = isRegister,
                            registerForm = registerForm,
                            loginForm = loginForm,
                        )
                    }
                } else {
                    println("============= state hm 5 $loginResult")
                    // A null exception yields an empty message.
                    ErrorState(userResult.exception?.toString() ?: "" )
                }
            }
        }
    )
}
