/*
 * Calls appInResume each time the process lifecycle reaches STARTED and cancels it when the
 * process drops below STARTED; the launch variant returns the Job from the given scope.
 */
package com.quanoria.android.apps.ads.lib.android.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun AdvertViewerImpl.observeProcessLifecycle() {
   requireNotNull(LifecycleManagerImpl.instance).processLifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      appInResume()
   }
}

internal fun AdvertViewerImpl.launchObserveProcessLifecycle(scope: CoroutineScope): Job =
   scope.launch { observeProcessLifecycle() }
