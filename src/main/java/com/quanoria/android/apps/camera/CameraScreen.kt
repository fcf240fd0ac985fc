/*
 * Shows a camera screen that gets the camera permission, takes a photo, writes it to a JPEG file
 * and gives its Uri to CameraViewModel, then shows the resulting bitmap with close, share, next
 * and save buttons. CameraRoute collects the view model's flows and passes state and callbacks
 * down through cameraScreen and its Scaffold to cameraContent. cameraContent picks what to draw
 * from the state: Idle shows the live camera, and CameraContent2 shows the photo preview.
 * Permission and preview visibility are local to CameraTakePhoto. The route leaves the screen when
 * the view model's isCapturing flow turns true.
 */
package com.quanoria.android.apps.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import com.projectoutdoor.coreui.ComposeFileProvider
import java.io.FileOutputStream
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButton
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingOverlay
import com.quanoria.android.apps.webcam.coredesignsystem.component.ShowDeniedMessage
import com.quanoria.android.apps.webcam.coredesignsystem.component.ShowPreview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.telvilor.coreui.R
import effects.OnLifecycleEvent
import icons.AppIcons
import theme.AppColors

/**
 * Puts a square, full-width image of the bitmap on black above one row of four buttons. It only
 * forwards the clicks, so the caller decides what each button does.
 */
@Composable
fun showPhotoPreview(
    capturedPhoto: Bitmap,
    onClose: () -> Unit,
    onShare: () -> Unit,
    onNext: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier) {
    Column(
        modifier = modifier
            .background(Color.Black),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Photo preview
        Image(
            bitmap = capturedPhoto.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )

        // Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each weight(1f) gives the four buttons equal shares of the width left after the 24dp
            // row padding and the three 12dp gaps.
            ActionButton(AppIcons.Close, onClose, Modifier.weight(1f), containerColor = Color.Black, contentColor = Color.Red)
            ActionButton(AppIcons.Share, onShare, Modifier.weight(1f), containerColor = Color.Black, contentColor = Color.White)
            ActionButton(AppIcons.Next, onNext, Modifier.weight(1f), containerColor = Color.Black, contentColor = Color.White)
            ActionButton(AppIcons.Save, onSave, Modifier.weight(1f), containerColor = Color.Black, contentColor = AppColors.Accent)
        }
    }
}

/**
 * Joins CameraViewModel to the stateless screen. Each flow is collected with lifecycle awareness,
 * so collection pauses while the screen is below STARTED and restarts with the latest value.
 */
@Composable
fun CameraRoute(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CameraViewModel = hiltViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each new state recomposes the screen and decides whether cameraContent shows the camera or
    // the preview.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // True once the photo is saved to the trip.
    val photoSaved by viewModel.isCapturing.collectAsStateWithLifecycle()
    val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()

    // onClose and onBack both get the route's onBack, so the preview's close button leaves the
    // screen instead of going back to the camera.
    cameraScreen(
        state = state,
        onPhotoCaptured = viewModel::onPhotoCaptured,
        onClose = onBack,
        onNext = { viewModel.onNext("") },
        onShare = viewModel::onShare,
        onSave = viewModel::onSave,
        onBack = onBack,
        modifier = modifier
    )

    LoadingOverlay(isSaving)

    // Leaves the screen once the view model reports a result
    LaunchedEffect(photoSaved) {
        // The effect restarts whenever the value changes, and this check keeps the first false
        // value, or any later reset to false, from navigating away.
        if (photoSaved) {
            onBack()
        }
    }

    OnLifecycleEvent { _, _ ->
        lifecycleOwner.lifecycle
    }
}

/**
 * Wraps the content in a Scaffold whose top bar has only a back arrow wired to onBack. Every other
 * callback passes straight through to cameraContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cameraScreen(
    state: CameraUiState,
    onPhotoCaptured: (Uri) -> Unit,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onShare: (Bitmap) -> Unit,
    onSave: (Bitmap) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold's inner padding goes down as innerPadding, so the content can sit below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = {
            cameraContent(
                uiState = state,
                onPhotoCaptured = onPhotoCaptured,
                onClose = onClose,
                onNext = onNext,
                onShare = onShare,
                onSave = onSave,
                modifier = modifier,
                innerPadding = it
            )
        }
    )
}

/**
 * The camera while there is no photo, the photo with the trip overlay and its four buttons once
 * there is one; nothing for any other state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun cameraContent(
    uiState: CameraUiState,
    onPhotoCaptured: (Uri) -> Unit,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onShare: (Bitmap) -> Unit,
    onSave: (Bitmap) -> Unit,
    modifier: Modifier,
    innerPadding: PaddingValues
) {
    // Only the top padding is applied, so the content reaches the bottom edge. consumeWindowInsets
    // marks the scaffold padding as used, so children that read insets do not add it again.
    Box(
        modifier = modifier
            .padding(top = innerPadding.calculateTopPadding())
            .consumeWindowInsets(innerPadding)
            .fillMaxSize()
    ) {
        // Any other state, such as Error, leaves the box empty.
        if (uiState is CameraUiState.Idle) {
            CameraTakePhoto(onPhotoCaptured)
        } else if (uiState is CameraContent2) {
            // Share and save log ActionCameraShare / ActionCameraSave, then hand the photo on.
            showPhotoPreview(
                uiState.bitmap,
                onClose,
                { CameraActionCallback(onShare, uiState, 0).invoke() },
                onNext,
                { CameraActionCallback(onSave, uiState, 1).invoke() },
                Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Keeps two local flags: visible shows the live preview and showPermissionDeniedDialog shows the
 * denied message. The entry effect and the launcher's result are the only places that set them to
 * true.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraTakePhoto(onPhotoCaptured: (Uri) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var showPermissionDeniedDialog by remember { mutableStateOf(false) }
    var visible by remember { mutableStateOf(false) }
    // Called with the user's answer to the system dialog: a grant shows the preview, and a refusal
    // shows the denied message.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                visible = true
            } else {
                showPermissionDeniedDialog = true
            }
        }
    )
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)

    // The key is the remembered permission state, so this runs when the composable first enters. A
    // granted permission shows the preview at once. A permission that warrants a rationale shows
    // the message instead of asking again. Otherwise the system dialog is launched.
    LaunchedEffect(cameraPermissionState) {
        if (cameraPermissionState.status.isGranted) {
            visible = true
        } else if (cameraPermissionState.status.shouldShowRationale) {
            showPermissionDeniedDialog = true
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    // Opening settings clears the flag first, so the message is gone when the user comes back.
    // Dismissing it only hides it; visible stays false.
    ShowDeniedMessage(
        message = stringResource(R.string.camera_denied),
        isVisible = showPermissionDeniedDialog,
        onOpenSettings = {
            showPermissionDeniedDialog = false
            val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
            context.startActivity(intent)
        },
        onDismiss = { showPermissionDeniedDialog = false }
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // While there is no grant, the button in the else branch lets the user start the
        // permission request again.
        if (visible) {
            ShowPreview(
                // The photo goes to a file of the app's image folder; the view model takes its place.
                onPhotoCaptured = { bitmap, _ ->
                    val file = ComposeFileProvider.createImageFile(context)
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    onPhotoCaptured(Uri.fromFile(file))
                },
                onError = {}
            )
        } else {
            Button(
                onClick = {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                },
                modifier = Modifier.padding(32.dp)
            ) {
            }
        }
    }
}
