/*
 * Shows a live back-camera preview with a shutter button and hands captured photos to the caller
 * as bitmaps. The Preview, ImageCapture and PreviewView are remembered once and handed to
 * bindCameraPreview inside a LaunchedEffect, together with cameraProviderState, which the dispose
 * step reads to unbind the camera. An orientation listener keeps the capture's target rotation in
 * step with the device while the composable is shown. The button takes a picture on the main
 * executor and reports either the bitmap with its rotation or the capture error.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Camera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

/**
 * The back camera's preview with a shutter button; a taken photo goes to [onPhotoCaptured] with
 * its rotation in degrees, a failed one to [onError].
 */
@Composable
fun ShowPreview(onPhotoCaptured: (Bitmap, Int) -> Unit, onError: (ImageCaptureException) -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lensFacing = CameraSelector.LENS_FACING_BACK
    // Remembered, so recompositions reuse the use cases and view handed to bindCameraPreview; new
    // instances made later would never be bound.
    val preview = remember { Preview.Builder().build() }
    val imageCapture = remember { ImageCapture.Builder().build() }
    val previewView = remember { PreviewView(context) }
    // Stays null until a provider is stored in it. If disposal comes first, the unbind step does
    // nothing.
    val cameraProviderState = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    // Keyed on a constant lens, so the binding runs once each time the composable enters the
    // composition.
    LaunchedEffect(lensFacing) {
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        bindCameraPreview(lensFacing, context, lifecycleOwner, cameraSelector, preview, imageCapture, previewView, cameraProviderState)
    }
    DisposableEffect(Unit) {
        // unbindAll detaches every use case bound to this provider, which releases the camera when
        // the preview leaves the screen.
        onDispose { cameraProviderState.value?.unbindAll() }
    }
    // While the camera shows, the photo's rotation follows the phone's (one report per change).
    val orientation = remember { mutableIntStateOf(0) }
    DisposableEffect(Unit) {
        // The callback sets the rotation ImageCapture records for later photos, and orientation
        // keeps the last reported value.
        val listener = ScreenOrientationListener(context, { imageCapture.targetRotation = it }, orientation)
        if (listener.canDetectOrientation()) listener.enable() else println("============ camera cant")
        onDispose { listener.disable() }
    }
    Box(Modifier.fillMaxSize()) {
        // The factory returns the remembered PreviewView, so the view shown is the same one handed
        // to the camera binding.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        RoundIconButton(
            Icons.Filled.Camera,
            {
                // The main executor runs both callbacks on the main thread, where the caller's
                // lambdas can touch Compose state directly.
                imageCapture.takePicture(
                    ContextCompat.getMainExecutor(context),
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            val bitmap = image.toBitmap()
                            val rotation = image.imageInfo.rotationDegrees
                            // Closed once the bitmap and rotation are read and before the caller
                            // runs. An unclosed proxy keeps holding the capture's image buffer.
                            image.close()
                            onPhotoCaptured(bitmap, rotation)
                        }

                        // Failures go to the caller unchanged.
                        override fun onError(exception: ImageCaptureException) = onError.invoke(exception)
                    },
                )
            },
            Modifier.align(Alignment.BottomCenter).padding(32.dp).size(64.dp),
            true,
            Color.White,
            Color.Black,
        )
    }
}
