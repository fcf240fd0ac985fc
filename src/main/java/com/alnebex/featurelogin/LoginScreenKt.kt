/*
 * Turns a login view model's state and handlers into Compose UI. LoginRoute collects the view
 * model's uiState and isLoading flows and builds every callback from view model methods or from
 * LoginActionRunnable and LoginActionCallback objects. It hands all of them to LoginScaffold.
 * LoginScaffold adds a top bar with a back button and passes the state and callbacks unchanged
 * into LoginContent, which picks a screen by the state's type. A message dialog about an account
 * delete request is drawn alongside the scaffold, with its visibility taken from the isLoading
 * flow.
 */
@file:JvmName("LoginScreenKt")

package com.alnebex.featurelogin

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telvilor.coreui.R
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.MessageDialog

/**
 * Chooses what to draw from the runtime type of state alone. The callbacks are only forwarded
 * here, never called, and each branch passes on just the handlers its screen takes.
 */
@Composable
fun LoginContent(
    state: LoginScreenMarker,
    onFacebookLogin:()->Unit,
    onGoogleLogin:()->Unit,
    onEmailLogin:()->Unit,
    onImage:(Uri?)->Unit,
    onMale:()->Unit,
    onFemale:()->Unit,
    onRegisterField:(RegisterField,String)->Unit,
    onLoginField:(RegisterField,String)->Unit,
    onSendResetPassword:(String)->Unit,
    onRegister:()->Unit,
    onLogin:()->Unit,
    onWeightChange:(Int)->Unit,
    onHeightChangeCm:(Int)->Unit,
    onHeightChangeFtIn:(Int,Int)->Unit,
    onRequestAccountDelete:()->Unit,
    onConfirm:()->Unit,
    onLogout:()->Unit,
    modifier: Modifier = Modifier) {

    Box(modifier = modifier) {
        // Any LoginScreenMarker that is none of the three handled types falls to the empty else
        // branch and leaves the Box empty.
        when (state) {
            is LoginLoadingState -> {
                LoadingIndicator(modifier = Modifier.fillMaxSize())
            }

            is NotLoggedInState -> {
                // The not-logged-in form gets 16 dp padding but no fillMaxSize, unlike the details
                // screen, so it sizes to its content inside the Box.
                LoginScreen(
                    isRegisterMode = state.isRegister,
                    registerState = state.registerForm,
                    loginFormState = state.loginForm,
                    onFacebookLogin = onFacebookLogin,
                    onGoogleLogin = onGoogleLogin,
                    onEmailLogin = onEmailLogin,
                    onImage = onImage,
                    onMale = onMale,
                    onFemale = onFemale,
                    onRegisterField = onRegisterField,
                    onLoginField = onLoginField,
                    onSendResetPassword = onSendResetPassword,
                    onRegister = onRegister,
                    onLogin = onLogin,
                    modifier = Modifier.padding(16.dp)
                )
            }
            is Content -> {
                // Shown once the state carries user data. onImage is also passed to the register
                // form, so the same handler serves both screens.
                UserDetailsScreen(
                    user = state.data,
                    onWeightChange = onWeightChange,
                    onImage = onImage,
                    onHeightChangeCm = onHeightChangeCm,
                    onHeightChangeFtIn = onHeightChangeFtIn,
                    onLogout = onLogout,
                    onConfirm = onConfirm,
                    onRequestAccountDelete = onRequestAccountDelete,
                    modifier = Modifier.fillMaxSize().padding(16.dp)
                )
            }

            else -> {}
        }
    }
}

/**
 * hiltViewModel() supplies the view model by default, and a caller can pass its own instance
 * instead.
 */
@Composable
fun LoginRoute(
    scopedAccountRepository: AccountRepository,
    onBackClicked:()->Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel()){

    // Kept as a State and read through value at the call below, so each new uiState emission
    // recomposes this function. Collection runs only while the lifecycle is at least started.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Used only as the dialog's show flag below; the loading indicator comes from the
    // LoginLoadingState branch in LoginContent instead.
    val showDialog by viewModel.isLoading.collectAsStateWithLifecycle()
    // Scope tied to this composition and handed to both LoginActionRunnable instances together
    // with the repository. Work launched in it is cancelled when LoginRoute leaves the
    // composition.
    val coroutine = rememberCoroutineScope()
    // Login field edits arrive as RegisterField and are mapped by constant name with
    // LoginField.valueOf, so a RegisterField whose name has no LoginField match throws
    // IllegalArgumentException. A new LoginActionCallback is built on each register or login tap
    // and invoked at once.
    LoginScaffold(
        state = state.value,
        onBackClicked = onBackClicked,
        onFacebookLogin = LoginActionRunnable(viewModel, 0, scopedAccountRepository, coroutine),
        onGoogleLogin = LoginActionRunnable(viewModel, 1, scopedAccountRepository, coroutine),
        onEmailLogin = viewModel::emailLogin,
        onImage = viewModel::onImage,
        onMale = viewModel::onMale,
        onFemale = viewModel::onFemale,
        onRegisterField = viewModel::onRegisterField,
        onLoginField = { field, text -> viewModel.onLoginField(LoginField.valueOf(field.name), text) },
        onSendResetPassword = viewModel::onResetPassword,
        onRegister = { LoginActionCallback(viewModel, 0).invoke() },
        onLogin = { LoginActionCallback(viewModel, 1).invoke() },
        onWeightChange = viewModel::onWeightChange,
        onHeightChangeCm = viewModel::onHeightChangeCm,
        onHeightChangeFtIn = viewModel::onHeightChangeFtIn,
        onRequestAccountDelete = viewModel::onRequestAccountDelete,
        onLogout = viewModel::onLogout,
        onConfirm = viewModel::onConfirm,
        modifier = modifier
    )

    // The isLoading value is passed as show, and dismissing the dialog calls
    // closeAccountDeleteSuccessDialog on the view model.
    MessageDialog(
        message = stringResource(R.string.request_account_delete_succ),
        show = showDialog,
        onDismiss = viewModel::closeAccountDeleteSuccessDialog
    )
}


/**
 * The caller's modifier goes on the Box around the content, after the scaffold's inner padding,
 * while LoginContent keeps its default modifier.
 */
@Composable
fun LoginScaffold(
    state: LoginScreenMarker,
    onBackClicked:()->Unit,
    onFacebookLogin:()->Unit,
    onGoogleLogin:()->Unit,
    onEmailLogin:()->Unit,
    onImage:(Uri?)->Unit,
    onMale:()->Unit,
    onFemale:()->Unit,
    onRegisterField:(RegisterField,String)->Unit,
    onLoginField:(RegisterField,String)->Unit,
    onSendResetPassword:(String)->Unit,
    onRegister:()->Unit,
    onLogin:()->Unit,
    onWeightChange:(Int)->Unit,
    onHeightChangeCm:(Int)->Unit,
    onHeightChangeFtIn:(Int,Int)->Unit,
    onRequestAccountDelete: () -> Unit,
    onConfirm:()->Unit,
    onLogout:()->Unit,
    modifier: Modifier
) {
    // Only a top bar is set, and its back button calls onBackClicked directly.
    Scaffold(
        topBar = {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
    ) { innerPadding ->
        Box(modifier = modifier.padding(innerPadding)) {
            // Wrapping the content in the scaffold's inner padding keeps it clear of the
            // back-button bar.
            LoginContent(
                state = state,
                onFacebookLogin = onFacebookLogin,
                onGoogleLogin = onGoogleLogin,
                onEmailLogin = onEmailLogin,
                onImage = onImage,
                onMale = onMale,
                onFemale = onFemale,
                onRegisterField = onRegisterField,
                onLoginField = onLoginField,
                onSendResetPassword = onSendResetPassword,
                onRegister = onRegister,
                onLogin = onLogin,
                onWeightChange = onWeightChange,
                onHeightChangeCm = onHeightChangeCm,
                onHeightChangeFtIn = onHeightChangeFtIn,
                onRequestAccountDelete = onRequestAccountDelete,
                onConfirm = onConfirm,
                onLogout = onLogout
            )
        }
    }
}
