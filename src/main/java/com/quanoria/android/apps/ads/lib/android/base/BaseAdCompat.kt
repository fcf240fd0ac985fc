package com.quanoria.android.apps.ads.lib.android.base

import androidx.fragment.app.FragmentActivity
import kotlin.Result

/**
 * Sealed, so every concrete ad type must be declared in this package and module.
 */
internal sealed class BaseAdCompat {
    var used: Boolean = false
    var loadDate: Long = 0L
    var showing: Boolean = false
    var showingActivity: FragmentActivity? = null

    /**
     * Goes straight to startShowing; subclasses may override this to add work before showing.
     */
    open suspend fun show(activity: FragmentActivity): Result<Unit?> {
        return startShowing(activity)
    }

    /**
     * Presents the loaded ad on the given activity
     */
    protected abstract suspend fun startShowing(activity: FragmentActivity): Result<Unit?>
}
