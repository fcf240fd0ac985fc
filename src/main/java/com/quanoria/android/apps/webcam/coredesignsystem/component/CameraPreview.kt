/*
 * Binds the CameraX preview and still-capture use cases to a lifecycle and sends preview frames
 * into a PreviewView. The suspend call waits for the process camera provider and stores it in the
 * caller's MutableState. It then clears earlier bindings, binds both use cases with the given
 * selector, and only after that attaches the view's surface. It must run inside a coroutine, and
 * it resumes on the main executor.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun bindCameraPreview(
    lensFacing: Int,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    preview: Preview,
    imageCapture: ImageCapture,
    previewView: PreviewView,
    cameraProviderState: MutableState<ProcessCameraProvider?>
) {

    println(
        "============= camera dispose 2323 ${lensFacing}"
    )
    // Waits until the camera provider future completes on the main executor.
    val cameraProvider = suspendCoroutine {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val executor: Executor = ContextCompat.getMainExecutor(context)
        cameraProviderFuture.addListener(
            {
                it.resume(cameraProviderFuture.get())
            },
            executor
        )
    }
    cameraProviderState.value = cameraProvider


    // Clears every earlier binding, for example one made with the other lens, so the same Preview
    // and ImageCapture can be bound again with the new selector.
    cameraProvider.unbindAll()

    cameraProvider.bindToLifecycle(
        lifecycleOwner,
        cameraSelector,
        preview,
        imageCapture

    )
    preview.setSurfaceProvider(previewView.surfaceProvider)


}
