/*
 * Base bottom sheet that opens fully expanded, logs a screen view under the subclass's key when it
 * is created, and routes clicks to onViewClicked by view id.
 */
package com.quanoria.android.apps.base.ui.lib.android.sheet

import analytics.Analytics
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base class for bottom sheets. The sheet is expanded once its view is created.
 */
abstract class BaseSheet : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    final override fun onClick(view: View?) {
        // A null view ends the click without calling onViewClicked.
        onViewClicked(view?.id ?: return)
    }

    open fun onViewClicked(id: Int) {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This method is final, so every subclass logs its getSheetKey value through Analytics.
        Analytics.screenViewShown(getSheetKey(), this@BaseSheet)
    }

    abstract fun getSheetKey(): String
}
