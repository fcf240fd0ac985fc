/*
 * Calling it with a state asks the ads manager to show an ad and hands over a StateToStringAction
 * built from the state captured at construction. The newState argument is never read.
 * requireNotNull throws when adsManager is null.
 */
package com.quanoria.android.apps.activities

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import uistate.ActivityUiState

class AdLoadingHandler(
    private val callback: (String?) -> Unit,
    private val state: ActivityUiState,
    private val mode: Int
) : Function1<ActivityUiState, Unit> {
    override fun invoke(newState: ActivityUiState) {
        when (mode) {
            0 -> { // From ActivityCardContent
                requireNotNull(AdvertHelper.adsManager).showAd(null, null, StateToStringAction(callback, state, 0))
            }
            else -> {
                requireNotNull(AdvertHelper.adsManager).showAd(null, null, StateToStringAction(callback, state, 1))
            }
        }
    }
}
