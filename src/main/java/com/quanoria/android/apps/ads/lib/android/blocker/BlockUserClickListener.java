/*
 * Click handler for the three unblock buttons of BlockUserFragment, chosen by kind. Kind 0 logs a
 * consent click and starts the tracking flow in the activity's lifecycle scope. Kind 1 logs a
 * premium click and runs the configured premium action, or shows a no-premium message when there
 * is none. Any other kind logs a contact click and sends a user-data intent. Every branch logs its
 * analytics event before acting, and the branches that need the host activity stop there when the
 * fragment has no activity.
 */
package com.quanoria.android.apps.ads.lib.android.blocker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.ads.lib.android.R;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentExtensionsKt;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import logging.AnalyticsLogger;
import premium.PremiumOfferAction;


public final class BlockUserClickListener implements View.OnClickListener {
    public final int kind;
    public final BlockUserFragment fragment;

    public BlockUserClickListener(BlockUserFragment blockUserFragment, int kind) {
        this.kind = kind;
        this.fragment = blockUserFragment;
    }

    @Override
    public final void onClick(View view) {
        BlockUserFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Analytics.instance.getClass();
                AnalyticsLogger.log(AnalyticsTracker.category, "UnblockConsentClick");

                FragmentActivity activity = fragment.getActivity();
                if(activity != null) {
                    // The coroutine is launched in the activity's lifecycle scope, so it is
                    // cancelled when that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BlockUserFragment$showTracking$1(activity, fragment, null));
                    return;
                }
                return;

            case 1:
                Analytics.instance.getClass();
                AnalyticsLogger.log(AnalyticsTracker.category, "UnblockPremiumClick");

                AdvertHelper advertHelper = AdvertHelper.instance;
                PremiumOfferAction buyInstructions = AdvertHelper.getCurrentAdConfig().getSettings().getPremiumAction();
                // A null premium action means the current ad config offers no purchase and leads
                // to the informational message; a non-null action with no activity is dropped
                // without any message.
                if(buyInstructions != null) {
                    activity = fragment.getActivity();
                    if(activity != null) {
                        buyInstructions.invoke(activity);
                        return;
                    }
                    return;
                }
                FragmentExtensionsKt.showInfoMessage(fragment, FragmentExtensionsKt.getStringOrEmpty(fragment, R.string.noPremiumOptionForThisApp));
                return;

            default:
                Analytics.instance.getClass();
                AnalyticsLogger.log(AnalyticsTracker.category, "UnblockContactClick");
                FragmentExtensionsKt.sendUserDataIntent(fragment, null, null);
        }
    }
}
