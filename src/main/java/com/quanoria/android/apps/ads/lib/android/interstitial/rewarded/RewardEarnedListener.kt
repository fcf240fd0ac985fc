/*
 * Adapts the SDK's reward-earned listener to a plain callback, ignoring the reward item's type and
 * amount.
 */
package com.quanoria.android.apps.ads.lib.android.interstitial.rewarded

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

class RewardEarnedListener(
    val callback: () -> Unit,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        callback.invoke()
    }
}
