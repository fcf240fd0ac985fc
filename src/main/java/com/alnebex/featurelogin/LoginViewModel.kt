package com.alnebex.featurelogin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.map.MapFlowTransform
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.dataaccount.AccountRepositoryImpl
import com.alnebex.featurelogin.model.LoginForm
import com.alnebex.featurelogin.model.RegisterFormState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.format.AlertDisplay
import app.format.TemperatureFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: AccountRepositoryImpl,
    preferences: FlowMarker,
    private val display: TemperatureFormatter,
    private val alerter: AlertDisplay,
    private val context: Context
) : ViewModel() {

    /**
     * Loading, enabled, error and submitting flags are public mutable flows, so screens may write
     * them directly.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val errorMessage: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * The form is built with every field empty and no errors, so the first state shows no
     * validation messages.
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

    /**
     * Starts from empty strings rather than null, unlike the other form.
     */
    val registerForm = LoginForm().apply {
        email = ""
        isEmailError = false
        password = ""
        isPasswordError = false
        wasValidation = false
    }

    /**
     * Each flow starts from the form object above.
     */
    val loginFormFlow: MutableStateFlow<RegisterFormState> = MutableStateFlow(loginForm)
    val registerFormFlow: MutableStateFlow<LoginForm> = MutableStateFlow(registerForm)
    val alertMessage: MutableStateFlow<Any?> = MutableStateFlow(null)
    val snackbarMessage: MutableStateFlow<Any?> = MutableStateFlow(null)
    val dialogState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val uiEvent: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * The seven sources are merged first; the four message flows are then added one by one with
     * copy, each replacing its own field.
     */
    val uiState: StateFlow<LoginLoadingState> = AccountUiStateCombineFlow(
        arrayOf(
            repository.userFlow(),
            isEnabled,
            errorMessage,
            loginFormFlow,
            registerFormFlow,
            MapFlowTransform(11, (preferences as TrackerDataStore).dataStore.data),
            isSubmitting
        ),
        display,
        // true for every app variant other than the boat one
        "boat" != ApplicationType.BOAT.value
    ).combine(
        alertMessage
    ) { state, alert ->
        state.copy(alertMessage = alert)
    }.combine(
        snackbarMessage
    ) { state, snackbar ->
        state.copy(snackbarMessage = snackbar)
    }.combine(
        dialogState
    ) { state, dialog ->
        state.copy(dialogState = dialog)
    }.combine(
        uiEvent
    ) { state, event ->
        state.copy(uiEvent = event)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(
            5000L
        ),
        LoginLoadingState.database
    )

}
