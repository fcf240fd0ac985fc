/*
 * Asks each watch node in the current settings state to open the app's Play Store listing, one
 * node at a time, then shows a single alert. A flag shared with the future listeners records
 * whether any request finished without an exception, and that flag picks the alert's title,
 * message and colour.
 */
package com.quanoria.android.apps.settings

import ads.bridge.FirebaseInstanceHolder
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.telvilor.coreui.R
import com.quanoria.android.apps.webcam.coredesignsystem.R as DesignSystemR
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun SettingsViewModel.installOnWear() {
    val previous = uiState.value
    var isSuccess = false

    // Any other UI state returns at once, with no request and no alert.
    if (previous !is SettingsContentState) {
        return
    }
    previous.data.wearNodes.forEach { node ->
        // Both singletons must be initialised before a request can be built.
        requireNotNull(FirebaseInstanceHolder.instance)
        // These requireNotNull calls sit outside the try, so a null instance throws out of this
        // function.
        val packageName = requireNotNull(LifecycleManagerImpl.instance).packageName()
        val remoteActivityHelper = RemoteActivityHelper(context, Dispatchers.IO.asExecutor())
        // The Boolean result is discarded; suspending here makes each node wait for the previous
        // one's result.
        suspendCoroutine<Boolean> { continuation ->
            try {
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=$packageName"
                        )
                    )

                val future = remoteActivityHelper.startRemoteActivity(
                    playStoreIntent,
                    node
                )

                future.addListener({
                    try {
                        // get rethrows a failed remote start, which lands in the catch and leaves
                        // the flag untouched.
                        future.get()
                        // Starting the remote activity completed without an error.
                        isSuccess = true
                        continuation.resume(true)
                    } catch (exception: Exception) {
                        continuation.resume(false)
                    }
                }, Dispatchers.IO.asExecutor())

            } catch (exception: Exception) {
                continuation.resume(false)
            }
        }
    }

    // One success is enough: if only the second of two nodes succeeds, the flag ends true. An
    // empty node list leaves it false, so the failure alert shows.
    alerter.showError(
        if (isSuccess) {
            R.string.ok
        } else {
            R.string.error
        },
        if (isSuccess) {
            R.string.successfully_sent_wear_message

        } else {
            R.string.failed_to_send_wear_message
        },
        if (isSuccess) {
            DesignSystemR.color.success

        } else {
            DesignSystemR.color.error
        },
        null
    )
}
