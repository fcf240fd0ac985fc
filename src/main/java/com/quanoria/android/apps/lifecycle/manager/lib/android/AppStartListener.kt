/*
 * Lets features act when the app comes to the foreground, through one suspending step per
 * listener.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.fragment.app.FragmentActivity

/**
 * Run on each move of the app to the foreground, in priority order; the result tells whether it
 * displays something.
 */
interface AppStartListener {
    suspend fun perform(activity: FragmentActivity): AppStartResult
}
