/*
 * Draws a sign-in screen that shows either a register form or a login form, depending on
 * isRegisterMode, and sends every tap and keystroke out through callbacks. LoginScreen picks the
 * branch. RegisterFields and LoginFields keep each box's typed text in their own remembered state
 * and forward each change tagged with a RegisterField. RegisterTextField derives masking, keyboard
 * type and capitalization from that tag. Error flags and the chosen photo come back in through the
 * state objects; the photo travels from the system picker to onImage and returns as imageUri.
 */
package com.alnebex.featurelogin

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import com.quanoria.android.apps.tracker.coremodel.user.Gender
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import com.telvilor.coreui.R as CoreR
import com.jalravia.featurelogin.R
import com.alnebex.featurelogin.model.LoginForm
import com.alnebex.featurelogin.model.RegisterField
import com.alnebex.featurelogin.model.RegisterFormState
import effects.LifecycleEffects
import theme.AppColors

/**
 * Hosts both the login and register forms and owns nothing but the reset-password dialog flag. All
 * form data and validation flags come in through registerState and loginFormState and go back out
 * through the callbacks.
 */
// The forms are mutable objects that the view model emits again after validating them, so these
// composables read them on every pass instead of skipping an instance they have seen.
@NonSkippableComposable
@Composable
fun LoginScreen(
    isRegisterMode: Boolean,
    registerState: RegisterFormState,
    loginFormState: LoginForm,
    onFacebookLogin: () -> Unit,
    onGoogleLogin: () -> Unit,
    onEmailLogin: () -> Unit,
    onImage: (Uri?) -> Unit,
    onMale: () -> Unit,
    onFemale: () -> Unit,
    onRegisterField: (RegisterField, String) -> Unit,
    onLoginField: (RegisterField, String) -> Unit,
    onSendResetPassword: (String) -> Unit,
    onRegister: () -> Unit,
    onLogin: () -> Unit,
    modifier: Modifier
) {
    // Read during composition so the LifecycleScreenObserver built at the end is bound to the
    // owner of this screen.
    val lifecycleOwner = LocalLifecycleOwner.current

    // This uses plain remember, so the flag goes back to false, closing any open dialog, if this
    // screen leaves composition or the activity is recreated.
    var showForgotPasswordDialog by remember { mutableStateOf(false) }

    // The picker's result goes straight to onImage. If the user backs out without choosing, the
    // contract delivers null, so the caller receives onImage(null).
    val imagePicker = rememberLauncherForActivityResult(
        contract = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> onImage(uri) }
    )

    // The column scrolls vertically so the longer register form stays reachable on short screens.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The Facebook and Google buttons do not depend on the mode and go straight to their
        // callbacks.
        ActionButtonComposables.LoginOptionButton(
            icon = R.drawable.fb,
            onClick = onFacebookLogin,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(CoreR.string.login_with_facebook)
        )

        ActionButtonComposables.LoginOptionButton(
            icon = R.drawable.google,
            onClick = onGoogleLogin,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(CoreR.string.login_with_google)
        )

        // The label names the other mode: with isRegisterMode true it uses the email-login string,
        // otherwise the register string, while the tap always goes to onEmailLogin.
        ActionButtonComposables.LoginOptionButton(
            icon = R.drawable.email_login,
            onClick = onEmailLogin,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(if (isRegisterMode) CoreR.string.login_with_email else CoreR.string.register)
        )

        // Switching modes removes one branch from composition, so text typed into its fields is
        // dropped and those fields start empty when the branch comes back.
        if (isRegisterMode) {
            OrDivider(modifier = Modifier.padding(vertical = 8.dp))

            // onPhoto only launches the picker, restricted to images; the chosen image arrives
            // later through the launcher's onResult, not through this call.
            RegisterFields(
                state = registerState,
                onMale = onMale,
                onFemale = onFemale,
                onPhoto = { imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                onField = onRegisterField
            )

            // This only reports the tap; validation and the resulting error flags come back
            // through registerState.
            ActionButtonComposables.PrimaryButton(
                onClick = onRegister,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                text = stringResource(CoreR.string.register)
            )
        } else {
            // The login fields are padded further from the buttons because there is no OrDivider
            // in this branch.
            LoginFields(
                state = loginFormState,
                onField = onLoginField,
                modifier = Modifier.padding(top = 24.dp)
            )

            // This button only opens the dialog; the email is typed and sent from the dialog
            // below.
            TextButton(
                onClick = { showForgotPasswordDialog = true },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
            ) {
                Text(text = stringResource(CoreR.string.reset_password))
            }

            // No text is passed with the tap, so the caller must already hold the email and
            // password it received through onLoginField.
            ActionButtonComposables.PrimaryButton(
                onClick = onLogin,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                text = stringResource(CoreR.string.login)
            )
        }
    }

    // value is always empty, so the dialog opens blank each time. sendClick hands the typed email
    // to onSendResetPassword, and here only cancel clears the flag.
    ActionButtonComposables.InputDialog(
        title = stringResource(CoreR.string.reset_password),
        label = stringResource(CoreR.string.email),
        value = "",
        buttonLabel = stringResource(CoreR.string.send),
        cancelLable = stringResource(CoreR.string.cancel),
        show = showForgotPasswordDialog,
        sendClick = onSendResetPassword,
        cancel = { showForgotPasswordDialog = false },
        keyboardType = KeyboardType.Email
    )

    // A new LifecycleScreenObserver is built on each pass of this composable and handed to
    // ObserveLifecycle together with the owner read above.
    LifecycleEffects.ObserveLifecycle(LifecycleScreenObserver(lifecycleOwner, 1))
}

/**
 * Shows the register inputs. Typed text lives in the locals below, while state supplies only the
 * gender, the photo and the error flags. Each change updates the local copy first and then reports
 * it through onField, so the box shows the new text whatever the caller does with it.
 */
@NonSkippableComposable
@Composable
fun RegisterFields(
    state: RegisterFormState,
    onMale: () -> Unit,
    onFemale: () -> Unit,
    onPhoto: () -> Unit,
    onField: (RegisterField, String) -> Unit
) {
    var name by remember { mutableStateOf("") }
    var surname by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var passwordConfirm by remember { mutableStateOf("") }

    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Gender becomes two booleans: MALE gives true/false, FEMALE gives false/true, and any
        // other value gives false/false.
        val isMale = state.gender == Gender.MALE
        val isFemale = state.gender == Gender.FEMALE

        PhotoAndGenderSection(
            imageUri = state.imageUri,
            isMaleSelected = isMale,
            isFemaleSelected = isFemale,
            onMale = onMale,
            onFemale = onFemale,
            onPhoto = onPhoto,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        RegisterTextField(
            value = name,
            label = stringResource(CoreR.string.name),
            field = RegisterField.NAME,
            hasNext = true,
            isError = state.isNameError,
            onChange = { field, value -> name = value; onField(field, value) }
        )

        // Surname is never marked as an error, because isError is always false here.
        RegisterTextField(
            value = surname,
            label = stringResource(CoreR.string.surname),
            field = RegisterField.SURNAME,
            hasNext = true,
            isError = false,
            onChange = { field, value -> surname = value; onField(field, value) }
        )

        RegisterTextField(
            value = email,
            label = stringResource(CoreR.string.email),
            field = RegisterField.EMAIL,
            hasNext = true,
            isError = state.isEmailError,
            onChange = { field, value -> email = value; onField(field, value) }
        )

        RegisterTextField(
            value = password,
            label = stringResource(CoreR.string.password),
            field = RegisterField.PASSWORD,
            hasNext = true,
            isError = state.isPasswordError,
            onChange = { field, value -> password = value; onField(field, value) }
        )

        // This is the last field, so hasNext is false and its keyboard action key performs Done
        // instead of moving focus onward.
        RegisterTextField(
            value = passwordConfirm,
            label = stringResource(CoreR.string.confirm_password),
            field = RegisterField.CONFIRM_PASSWORD,
            hasNext = false,
            isError = state.isConfirmPasswordError,
            onChange = { field, value -> passwordConfirm = value; onField(field, value) }
        )
    }
}

/**
 * This is the login counterpart of RegisterFields. It reuses RegisterField.EMAIL and PASSWORD as
 * tags so onField can tell the two boxes apart.
 */
@NonSkippableComposable
@Composable
fun LoginFields(
    state: LoginForm,
    onField: (RegisterField, String) -> Unit,
    modifier: Modifier
) {
    // Typed text is kept locally, as in RegisterFields; state contributes only the two error
    // flags.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RegisterTextField(
            value = email,
            label = stringResource(CoreR.string.email),
            field = RegisterField.EMAIL,
            hasNext = true,
            isError = state.isEmailError,
            onChange = { field, value -> email = value; onField(field, value) }
        )

        RegisterTextField(
            value = password,
            label = stringResource(CoreR.string.password),
            field = RegisterField.PASSWORD,
            hasNext = false,
            isError = state.isPasswordError,
            onChange = { field, value -> password = value; onField(field, value) }
        )
    }
}

/**
 * This is a controlled text box: it shows value, and onValueChange only reports the new text with
 * its field tag. A caller that does not feed the text back into value leaves the box unchanged.
 */
@Composable
fun RegisterTextField(
    value: String?,
    label: String,
    field: RegisterField,
    hasNext: Boolean,
    isError: Boolean,
    onChange: (RegisterField, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Password fields start masked
    var passwordHidden by remember {
        // The field tag is read only when this state is first created. If a different field later
        // occupies the same slot, it keeps the old masking choice.
        mutableStateOf(field == RegisterField.PASSWORD || field == RegisterField.CONFIRM_PASSWORD)
    }

    // The same action handles every IME button
    val keyboardAction: KeyboardActionScope.() -> Unit = {
        defaultKeyboardAction(if (hasNext) ImeAction.Next else ImeAction.Done)
    }

    // A null value is shown as an empty box.
    OutlinedTextField(
        value = value ?: "",
        onValueChange = { onChange(field, it) },
        modifier = modifier.fillMaxWidth(),
        label = { Text(text = label) },
        trailingIcon = {
            if (field == RegisterField.PASSWORD || field == RegisterField.CONFIRM_PASSWORD) {
                // Tapping flips the visual transformation below between masked and plain text; the
                // text passed through onChange is the same either way.
                IconButton(onClick = { passwordHidden = !passwordHidden }) {
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
            }
        },
        isError = isError,
        visualTransformation = if (passwordHidden) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            capitalization = if (field == RegisterField.NAME || field == RegisterField.SURNAME) {
                // Only name and surname capitalize the first letter of each word; every other tag
                // gets no automatic capitalization.
                KeyboardCapitalization.Words
            } else {
                KeyboardCapitalization.None
            },
            keyboardType = when (field) {
                // Email gets the email keyboard, both password tags get the password keyboard, and
                // every other tag, including name and surname, gets plain text.
                RegisterField.EMAIL -> KeyboardType.Email
                RegisterField.PASSWORD, RegisterField.CONFIRM_PASSWORD -> KeyboardType.Password
                else -> KeyboardType.Text
            }
        ),
        keyboardActions = KeyboardActions(
            onDone = keyboardAction,
            onGo = keyboardAction,
            onNext = keyboardAction,
            onPrevious = keyboardAction,
            onSearch = keyboardAction,
            onSend = keyboardAction
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(12.dp)
    )
}

/**
 * Lays out the male avatar, the photo button and the female avatar in one row. The highlight comes
 * from two local flags set by taps: tapping male calls onMale and then marks male selected and
 * female not, and tapping female does the reverse.
 */
@Composable
fun PhotoAndGenderSection(
    imageUri: Uri?,
    isMaleSelected: Boolean,
    isFemaleSelected: Boolean,
    onMale: () -> Unit,
    onFemale: () -> Unit,
    onPhoto: () -> Unit,
    modifier: Modifier
) {
    // Both flags start false, so no avatar is highlighted until the first tap, including after
    // this section leaves composition and returns.
    var maleSelected by remember { mutableStateOf(false) }
    var femaleSelected by remember { mutableStateOf(false) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        GenderAvatar(
            isSelected = maleSelected,
            isMale = true,
            onClick = {
                onMale()
                maleSelected = true
                femaleSelected = false
            },
            modifier = Modifier.size(48.dp)
        )

        // The 84dp photo sits between two 48dp avatars, spaced 32dp apart.
        ProfilePhoto(
            imageUri = imageUri,
            onClick = onPhoto,
            modifier = Modifier.size(84.dp)
        )

        GenderAvatar(
            isSelected = femaleSelected,
            isMale = false,
            onClick = {
                onFemale()
                femaleSelected = true
                maleSelected = false
            },
            modifier = Modifier.size(48.dp)
        )
    }
}

/**
 * With a URI, the image loads asynchronously, is cropped to fill the circle and stays tappable to
 * choose again. Without one, an add button shows instead. Both call onClick, so either opens the
 * picker.
 */
@Composable
fun ProfilePhoto(
    imageUri: Uri?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    if (imageUri != null) {
        AsyncImage(
            model = imageUri,
            contentDescription = null,
            modifier = modifier
                .clip(CircleShape)
                .clickable { onClick() },
            contentScale = ContentScale.Crop
        )
    } else {
        // buttonColors gives a filled white circle, and the add icon takes the light grey content
        // colour.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.LightGray
            )
        ) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    }
}

@Composable
fun GenderAvatar(
    isSelected: Boolean,
    isMale: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Modifier order matters here. The background fills the whole circle, padding then insets it,
    // and clickable comes after the padding. So only the inner area responds to taps, 40dp of a
    // 48dp avatar.
    Box(
        modifier = modifier
            .background(Color.White, CircleShape)
            .padding(4.dp)
            .clickable { onClick() }
    ) {
        val drawableRes = if (isMale) R.drawable.user_male else R.drawable.user_female
        // Selection only changes the tint: accent when selected, light grey otherwise. FillBounds
        // stretches the drawable over the padded box.
        val tint = if (isSelected) AppColors.accent else Color.LightGray

        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(tint)
        )
    }
}

/**
 * Draws the label centred between two horizontal lines across the full width.
 */
@Composable
fun OrDivider(modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both dividers have weight 1f, so they split the width left over by the text equally and
        // keep the label centred.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = Color.White
        )
        Text(
            text = stringResource(CoreR.string.or_signup),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            color = Color.White
        )
    }
}
