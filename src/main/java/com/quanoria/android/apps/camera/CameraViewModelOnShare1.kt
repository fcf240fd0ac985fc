/*
 * Coroutine body that passes the bitmap to the view model's share data source.
 */
package com.quanoria.android.apps.camera

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

internal class CameraViewModelOnShare1(
    private val viewModel: CameraViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareDataSource.share(bitmap)
    }
}
