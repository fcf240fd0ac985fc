/*
 * Helpers for fragments and activities that derive StateFlows from other flows, start intents with
 * an error-dialog fallback, build a feedback intent through AnalyticsTracker, and show error, info
 * and success dialogs. sendUserDataIntent and sendErrorUserDataIntent launch in the activity's
 * lifecycleScope, await generateUserDataIntent, then hand its intent to startIntentSafely, which
 * falls back to showActivityErrorDialog. generateUserDataIntent keeps a LoadingDialog tagged
 * "UserDataLoader" up across its suspending steps. The error dialogs share the static
 * ErrorDialog.error and the "ErrorMessage" tag, so a dialog already under that tag is shown again
 * instead of a new one being added.
 */
@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package com.quanoria.android.apps.base.ui.lib.android.util

import android.content.Intent
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import callbacks.ValueCallback
import com.quanoria.android.apps.base.ui.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.dialog.ErrorDialog
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import com.quanoria.android.apps.base.ui.lib.android.fragment.Navigation
import com.quanoria.android.apps.base.ui.lib.android.fragment.FragmentCallbacks
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import logging.Logger2
import analytics.AnalyticsTracker
import com.quanoria.android.apps.base.ui.lib.android.dialog.SimpleDialog
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scopes.CoroutineScopeWrapper
import java.net.URL
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

fun <T, R> mapState(
  scope: CoroutineScopeWrapper,
  source: MutableStateFlow<T>,
  transform: (T) -> R,
): StateFlow<R> {
  // The initial value is computed at once from source.value, so the result has a value before the
  // eagerly started collection emits; transform then runs on that same value again when collection
  // begins.
  return source.map { transform(it) }
      .stateIn(scope, SharingStarted.Eagerly, transform(source.value))
}

fun <A, B, R> combineState(
    scope: CoroutineScopeWrapper,
    source1: MutableStateFlow<A>,
    source2: StateFlow<B>,
    transform: (A, B) -> R
): StateFlow<R>{
  // Both inputs are StateFlows and so always hold a value, which means combine emits as soon as
  // collection starts; the initial value comes from the two current values.
  return source1.combine(source2, { a, b -> transform(a, b) })
      .stateIn(scope, SharingStarted.Eagerly, transform(source1.value, source2.value))
}

fun FragmentCallbacks.asBaseFragment(): Navigation? {
  // A safe cast, so this returns null for any FragmentCallbacks that is not a Navigation.
  return this as? Navigation
}

/**
 * A result of 0 equals PackageManager.PERMISSION_GRANTED; requireNotNull throws if
 * LifecycleManagerImpl.instance is null.
 */
fun isSameAppId(appId: String): Boolean =
  ContextCompat.checkSelfPermission(requireNotNull(LifecycleManagerImpl.instance).getLocalizedContext(), appId) == 0

fun Fragment.getStringOrEmpty(@StringRes resId: Int) = context?.getString(resId).toString()

fun Fragment.startIntentFromFragment(intent: Intent) {
  // Does nothing while the fragment has no host activity.
  activity?.startIntentSafely(intent)
}

fun FragmentActivity.startIntentSafely(intent: Intent) {
  // runCatching catches any throwable from startActivity, such as ActivityNotFoundException when
  // no app handles the intent.
  runCatching { startActivity(intent) }.onFailure {
    val noAppErrorMsg = getString(R.string.noApplicationToOpenWith)
    showActivityErrorDialog(noAppErrorMsg, it)
  }
}

fun Fragment.sendUserDataIntent(errorMessage: String? = null, callback: ((Boolean) -> Unit)? = null) {
  val activity = activity
  if (activity != null) {
    activity.lifecycleScope.launch {
      val result = generateUserDataIntent(activity, null, errorMessage)
      result.onSuccess { activity.startIntentSafely(it) }
      // The callback reports whether an intent was generated, not whether it started; it is
      // skipped if the lifecycleScope is cancelled first.
      callback?.invoke(result.isSuccess)
    }
  } else {
    callback?.invoke(false)
  }
}

fun FragmentActivity.sendErrorUserDataIntent(e: Throwable?) {
  lifecycleScope.launch {
    val activity = this@sendErrorUserDataIntent
    // A failed result is dropped without notice.
    generateUserDataIntent(activity, e, null).onSuccess { activity.startIntentSafely(it) }
  }
}

suspend fun generateUserDataIntent(
  hostActivity: FragmentActivity,
  error: Throwable?,
  errorMessage: String?,
): Result<Intent> {
  LoadingDialog.show(hostActivity, "UserDataLoader", hostActivity.getString(R.string.loading) + "...")

  val tracker = AnalyticsTracker.instance
  // With no error, a Throwable built from errorMessage is used so an issue id can still be
  // requested.
  val issueResult = tracker.generateIssueId(error ?: Throwable(errorMessage))
  val issueId = issueResult.getOrNull()

  if (error != null) {
    tracker.recordException(error, mapOf("IssueId" to issueId.toString()))
  }
  if (issueId != null) {
    LoadingDialog.dismiss(hostActivity, "UserDataLoader")
    return Result.success(tracker.createFeedbackIntent(issueId, errorMessage))
  }

  // Without an issue id, a SERVER_DOWN report is built only when the network is reachable.
  val url = URL(BackendUrl.resolve("https://www.google.com/"))
  // The ping is moved to Dispatchers.IO, with a 5-second limit, to keep network work off the main
  // thread.
  val immediatePingResult = withContext(Dispatchers.IO) { url.pingBlocking(5.seconds) }

  if (immediatePingResult.isFailure) {
    LoadingDialog.dismiss(hostActivity, "UserDataLoader")
    // The !! holds because isFailure guarantees a non-null exception.
    return Result.failure(immediatePingResult.exceptionOrNull()!!)
  }

  val message =
      buildString {
            if (errorMessage != null) {
              appendLine(errorMessage)
              appendLine()
            }
            // The report body is the stack trace from the failed issue-id request, with "fileapi"
            // replaced before "upload"; for example "uploadfileapi" becomes "uploadapi" and then
            // "dataapi".
            append(issueResult.exceptionOrNull()?.stackTraceToString().toString().replace("fileapi", "api").replace("upload", "data"))
          }
          .toString()
  // "SERVER_DOWN" takes the place of the issue id that could not be generated.
  val intent = tracker.createFeedbackIntent("SERVER_DOWN", message)
  LoadingDialog.dismiss(hostActivity, "UserDataLoader")
  return Result.success(intent)
}

fun Fragment.showFragmentErrorDialog(description: String, e: Throwable) {
  Logger2.instance.log("halo_base_ui", e.toString())
  val title = getStringOrEmpty(R.string.failure)
  ErrorDialog.error = e
  val bundle = bundleOf(
          "title" to title,
          "message" to description
      )
  // parentFragmentManager throws once the fragment is detached, so the method returns before
  // touching it.
  if (!isAdded) return
  val fragmentManager = parentFragmentManager
  // viewLifecycleOwner throws while no view exists, so the fragment's own lifecycle is used
  // instead.
  val viewLifecycleOwner = runCatching { viewLifecycleOwner }.getOrElse { this }
  val existing = fragmentManager.findFragmentByTag("ErrorMessage") as ErrorDialog?
  if (existing != null) {
    // The existing dialog keeps its old arguments; only the shared ErrorDialog.error is updated.
    existing.showWhenStarted(fragmentManager, viewLifecycleOwner, "ErrorMessage")
  } else {
    ErrorDialog::class.java.getDeclaredConstructor().newInstance().apply { arguments = bundle }.showWhenStarted(fragmentManager, viewLifecycleOwner, "ErrorMessage")
  }
}

fun FragmentActivity.showActivityErrorDialog(errorMessage: String?, e: Throwable) {
  Logger2.instance.log("halo_base_ui", e.toString())
  val title = getString(R.string.failure)
  ErrorDialog.error = e
  val bundle = bundleOf(
          "title" to title,
          "message" to errorMessage
      )
  // Unlike the fragment version, there is no attachment check, and the activity itself serves as
  // lifecycle owner.
  val fragmentManager = supportFragmentManager
  val existing = fragmentManager.findFragmentByTag("ErrorMessage") as ErrorDialog?
  if (existing != null) {
    existing.showWhenStarted(fragmentManager, this, "ErrorMessage")
  } else {
    ErrorDialog::class.java.getDeclaredConstructor().newInstance().apply { arguments = bundle }.showWhenStarted(fragmentManager, this, "ErrorMessage")
  }
}

fun Fragment.showInfoMessage(description: String) {
  showSimpleMessage("InfoMessage", getStringOrEmpty(R.string.infoRaw), description)
}

fun Fragment.showSuccessMessage(description: String) {
  showSimpleMessage("SuccessMessage", getStringOrEmpty(R.string.success), description)
}

/** Shows a SimpleDialog under tag, reusing one already there, as the error dialog does. */
private fun Fragment.showSimpleMessage(tag: String, title: String, message: String) {
  if (!isAdded) return
  val fragmentManager = parentFragmentManager
  val owner = runCatching { viewLifecycleOwner }.getOrElse { this }
  // A dialog already under the tag is reused as is, so the new title and message are not applied
  // to it.
  val dialog = fragmentManager.findFragmentByTag(tag) as SimpleDialog?
      ?: SimpleDialog().apply { arguments = bundleOf("title" to title, "message" to message) }
  dialog.showWhenStarted(fragmentManager, owner, tag)
}
