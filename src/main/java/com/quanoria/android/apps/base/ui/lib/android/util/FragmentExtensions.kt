/*
 * Merges two flows through a transform and a mapper, and reports an error from an activity by
 * launching a generated intent or, if none can be generated, by showing an info dialog, then tells
 * the caller which path was taken.
 */
@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package com.quanoria.android.apps.base.ui.lib.android.util

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.SimpleDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * Emits only after both flows have emitted, then again whenever either emits, using the latest
 * value of each.
 */
fun <T1, T2, R, S> combineState(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: (T1, T2) -> R,
    mapper: (R) -> S,
) = flow.combine(flow2) { a, b -> transform(a, b) }
    .map {
        return@map mapper(it)
    }


fun FragmentActivity.sendUserDataIntent(
    e: Throwable,
    additionalText: String? = null,
    completion: ((Boolean) -> Unit)? = null,
) {
    // Runs in the activity's lifecycle scope, so destroying the activity cancels it and completion
    // is then never called.
    lifecycleScope.launch {

        val result = generateUserDataIntent(
            hostActivity = this@sendUserDataIntent,
            error = e,
            errorMessage = additionalText,
        )

        if (result.isSuccess) startIntentSafely(result.getOrThrow())


        if (result.isFailure) {
            delay(1.milliseconds)

            val message = getString(R.string.anActiveConnectionContactUs)
            val title = getString(R.string.infoRaw)
            val bundle = bundleOf("title" to title, "message" to message)
            val fragmentManager = supportFragmentManager
            // Reuse the dialog if it is already attached, otherwise create a new one
            val existing = fragmentManager.findFragmentByTag("InfoMessage") as SimpleDialog?
            if (existing != null) {
                // The reused dialog keeps its earlier arguments, so the new title and message
                // bundle is not applied to it.
                existing.showDialog(fragmentManager, this@sendUserDataIntent, "InfoMessage")
            } else {
                SimpleDialog::class.java.getDeclaredConstructor().newInstance().apply {
                    arguments = bundle
                    showDialog(fragmentManager, this@sendUserDataIntent, "InfoMessage")
                }
            }
        }

        // Receives true only when an intent was generated, so the dialog path always reports
        // false.
        completion?.invoke(result.isSuccess)
    }
}
