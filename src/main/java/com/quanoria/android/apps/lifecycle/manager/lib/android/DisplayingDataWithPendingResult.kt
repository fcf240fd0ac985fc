package com.quanoria.android.apps.lifecycle.manager.lib.android

import callbacks.ValueCallback

/**
 * Carries a ValueCallback as an ActionMarker.
 */
data class DisplayingDataWithPendingResult(val task: ValueCallback) : ActionMarker
