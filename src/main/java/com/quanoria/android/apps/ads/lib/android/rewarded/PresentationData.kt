/*
 * Holds one show request: an optional key, the ask and success dialog flags, and the callback that
 * gets the AdResult.
 */
package com.quanoria.android.apps.ads.lib.android.rewarded

import admodel.AdResult

data class PresentationData(
    val key: String?,
    val withAskDialog: Boolean,
    val withSuccessDialog: Boolean,
    val completion: (AdResult) -> Unit,
)
