/*
 * Holds login, register and profile screen state as mutable state flows and exposes one combined
 * screen state. Each public action launches its matching suspend step in viewModelScope and
 * returns at once. The two social logins are the exception: they run in a scope the caller
 * supplies. uiState merges seven sources through combineAccountUiState, then folds in four more
 * flows one at a time, so a change in any of them yields a new state.
 */
package com.alnebex.featurelogin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coredatastore.DistanceUnitMapper
import kotlinx.coroutines.flow.flow
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.alnebex.featurelogin.model.LoginForm
import com.alnebex.featurelogin.model.RegisterFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.ErrorAlerter
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.net.Uri
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import kotlinx.coroutines.flow.stateIn

/**
 * preferences is a constructor parameter, not a property, so it is used only while building
 * uiState. The other dependencies are internal properties that code elsewhere in the module can
 * read.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val repository: AccountRepositoryImpl,
    preferences: FlowMarker,
    internal val display: TemperatureFormatter,
    internal val alerter: ErrorAlerter,
    internal val context: Context
) : ViewModel() {

    /**
     * Loading, register, login result and submitting flows are public and mutable, so screens may write
     * them directly.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRegister: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loginResult: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * loginForm is a RegisterFormState and registerForm is a LoginForm. Each starts with every
     * text empty or null and every flag false, and each seeds the flow of its own type below.
     */
    val loginForm = RegisterFormState().apply {
        gender = null
        imageUri = null
        name = null
        isNameError = false
        surname = null
        email = null
        isEmailError = false
        password = null
        isPasswordError = false
        confirmPassword = null
        isConfirmPasswordError = false
        wasValidation = false
    }

    val registerForm = LoginForm().apply {
        email = ""
        isEmailError = false
        password = ""
        isPasswordError = false
        wasValidation = false
    }

    /**
     * StateFlow drops a value equal to the current one. Assigning the same form instance again
     * after changing it in place is therefore not seen by collectors; a new, unequal value is
     * needed.
     */
    val loginFormFlow: MutableStateFlow<RegisterFormState> = MutableStateFlow(loginForm)
    val registerFormFlow: MutableStateFlow<LoginForm> = MutableStateFlow(registerForm)
    val alertMessage: MutableStateFlow<Any?> = MutableStateFlow(null)
    val snackbarMessage: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dialogState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val uiEvent: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * combineAccountUiState receives the seven sources as one array, in the order listed. Later
     * stages cast their flows: alertMessage and snackbarMessage must hold Int or null, and uiEvent
     * must hold a Uri or null, or the cast throws inside the flow. The Pair cast on dialogState is
     * unchecked, so wrong element types fail only where they are used. WhileSubscribed(5000) keeps
     * upstream running five seconds after the last collector leaves, and LoginLoadingState is the
     * value until the first emission.
     */
    val uiState: StateFlow<LoginScreenMarker> = combineTransform(
        *arrayOf<Flow<Any?>>(
            repository.userFlow(),
            isRegister,
            loginResult,
            loginFormFlow,
            registerFormFlow,
            flow { (preferences as TrackerDataStore).dataStore.data.collect(DistanceUnitMapper(this)) },
            isSubmitting
        )
    ) { sources ->
        // true for every app variant other than the boat one
        combineAccountUiState(sources, display, "boat" != ApplicationType.BOAT.value)
    }.combine(
        alertMessage
    ) { state, alert ->
        withWeight(state, alert as Int?)
    }.combine(
        snackbarMessage
    ) { state, snackbar ->
        withHeightCm(state, snackbar as Int?)
    }.combine(
        dialogState
    ) { state, dialog ->
        @Suppress("UNCHECKED_CAST")
        withHeightFtIn(state, dialog as Pair<Int, Int>?)
    }.combine(
        uiEvent
    ) { state, event ->
        withImage(state, event as Uri?)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(
            5000L
        ),
        LoginLoadingState
    )

    /** Facebook sign-in, run in the screen's scope so it stops with the screen. */
    fun facebookLogin(scopedRepository: AccountRepository, scope: CoroutineScope) {
        // Uses the repository passed by the caller, not the injected repository property.
        scope.launch { facebookLoginStep(scopedRepository) }
    }

    /** Google sign-in, run in the screen's scope so it stops with the screen. */
    fun googleLogin(scopedRepository: AccountRepository, scope: CoroutineScope) {
        scope.launch { googleLoginStep(scopedRepository) }
    }

    /** Switches between the register and the email login form. */
    fun emailLogin() { viewModelScope.launch { emailLoginStep() } }

    /** A cancelled photo pick (null) changes nothing. */
    fun onImage(uri: Uri?) { if (uri != null) viewModelScope.launch { onImageStep(uri) } }

    fun onMale() { viewModelScope.launch { onMaleStep() } }

    fun onFemale() { viewModelScope.launch { onFemaleStep() } }

    /**
     * Calls made in quick succession each launch their own coroutine. These steps can interleave
     * at suspension points, and nothing here waits for an earlier one to finish.
     */
    fun onRegisterField(field: RegisterField, text: String) { viewModelScope.launch { onRegisterFieldStep(field, text) } }

    fun onLoginField(field: LoginField, text: String) { viewModelScope.launch { onLoginFieldStep(field, text) } }

    fun onResetPassword(email: String) { viewModelScope.launch { onResetPasswordStep(email) } }

    fun onRegister() { viewModelScope.launch { onRegisterStep() } }

    fun onLogin() { viewModelScope.launch { onLoginStep() } }

    /** Saves the profile being shown. */
    fun onConfirm() {
        // Reads the snapshot once. While uiState is LoginLoadingState or any other non-Content
        // state, the call does nothing.
        val state = uiState.value
        if (state is Content) viewModelScope.launch { onConfirmStep(state.data) }
    }

    fun onWeightChange(value: Int) { viewModelScope.launch { onWeightChangeStep(value) } }

    fun onHeightChangeCm(value: Int) { viewModelScope.launch { onHeightChangeCmStep(value) } }

    fun onHeightChangeFtIn(feet: Int, inches: Int) { viewModelScope.launch { onHeightChangeFtInStep(feet, inches) } }

    fun onRequestAccountDelete() { viewModelScope.launch { onRequestAccountDeleteStep() } }

    fun onLogout() { viewModelScope.launch { onLogoutStep() } }

    fun closeAccountDeleteSuccessDialog() { viewModelScope.launch { closeAccountDeleteSuccessDialogStep() } }

}
