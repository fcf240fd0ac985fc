/*
 * Mode 0 or 1 asks the ads manager to show an ad, passing a ValueSetter that holds the item cast
 * to ActivityUiState and the target state. Any other mode writes the item straight into the state
 * as PhotoUI, with no ad.
 */
package com.quanoria.android.apps.activities

import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import ui.activity.PhotoUI
import uistate.ActivityUiState

class AdStateUpdater(
    private val mode: Int,
    private val state: MutableState<Any>,
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (mode) {
            0 -> { // From ActivityCardContent
                requireNotNull(AdvertHelper.adsManager).showAd(null, null, ValueSetter(item as ActivityUiState, state, 0))
            }
            1 -> {
                requireNotNull(AdvertHelper.adsManager).showAd(null, null, ValueSetter(item as ActivityUiState, state, 1))
            }
            else -> {
                state.value = item as PhotoUI
            }
        }
    }
}
