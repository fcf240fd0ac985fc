package com.quanoria.android.apps.base.ui.lib.android.sheet

import D4.a_2
import Y6.g_2
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base class for bottom sheets. The sheet is expanded once its view is created.
 */
abstract class BaseSheet : BottomSheetDialogFragment(), View.OnClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? g_2)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    final override fun onClick(view: View?) {
        // Views without an id are ignored.
        onViewClicked(view?.id ?: return)
    }

    open fun onViewClicked(id: Int) {
    }

    /**
     * Final, so every sheet registers itself under its key after the base setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        a_2.c.i(getSheetKey(), this@BaseSheet)
    }

    /**
     * Key under which this sheet is registered on creation.
     */
    abstract fun getSheetKey(): String
}
