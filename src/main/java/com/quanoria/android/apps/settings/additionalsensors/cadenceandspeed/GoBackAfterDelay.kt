/*
 * Suspends for 100 ms, then calls onGoBack unless cancelled while waiting.
 */
package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed

import kotlinx.coroutines.delay

internal suspend fun goBackAfterDelay(onGoBack: () -> Unit) {
    delay(100L)
    onGoBack()
}
