/*
 * Decides, per prompt kind, whether a startup prompt should be shown to a fragment activity, and
 * returns either DisplayingData wrapping the action to run or NothingToDisplay. The target's
 * expected type depends on kind: a RecommendationViewerImpl for 0 (more apps) and 1 (feedback),
 * and a BillingControllerImpl for any other value (premium invitation). In each branch the
 * limiter's tryAcquire runs only after the cheaper precondition passes, so a failed precondition
 * never reaches the limiter.
 */
package com.quanoria.android.apps.recommendation.lib.android;

import analytics.Analytics;

import androidx.fragment.app.FragmentActivity;

import com.quanoria.android.apps.billing.lib.android.model.core.BillingControllerImpl;
import com.quanoria.android.apps.lifecycle.manager.lib.android.DisplayingData;
import com.quanoria.android.apps.lifecycle.manager.lib.android.FragmentSuspendAction;
import com.quanoria.android.apps.lifecycle.manager.lib.android.NothingToDisplay;
import com.quanoria.android.apps.recommendation.lib.android.feedback.FeedbackManagerImpl;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsDataManagerImpl;
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsManagerImpl;

import kotlin.coroutines.Continuation;

public final class RecommendationPromptProvider implements FragmentSuspendAction {
    /**
     * Selects the branch in perform, and with it the type that target is cast to.
     */
    public final int kind;
    public final Object target;

    public RecommendationPromptProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object perform(FragmentActivity fragmentActivity, Continuation continuation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RecommendationViewerImpl viewer = (RecommendationViewerImpl) obj;
                MoreAppsManagerImpl moreAppsManager = viewer.moreSection;
                MoreAppsDataManagerImpl moreAppsDataManagerImpl = moreAppsManager.appsData;
                // Apps must already be loaded, because MoreAppsManagerImpl.showActivity throws on
                // a null list.
                if (moreAppsDataManagerImpl.getApps() != null && moreAppsManager.lifecycleManager.tryAcquire()) {
                    return new DisplayingData(new RecommendationActivityAction(viewer, fragmentActivity, 0));
                }
                return NothingToDisplay.INSTANCE;
            case 1:
                RecommendationViewerImpl viewer2 = (RecommendationViewerImpl) obj;
                FeedbackManagerImpl feedbackManager = viewer2.feedback;
                Boolean didSendFeedback = (Boolean) feedbackManager.preferences.snapshot()
                        .get(FeedbackManagerImpl.didSendFeedbackKey);
                // Null or false means feedback has not been sent yet. A stored true, or a refused
                // limiter, yields nothing; for example, true skips tryAcquire entirely.
                if (!(didSendFeedback != null ? !didSendFeedback.booleanValue() : true) || !feedbackManager.lifecycleManager.tryAcquire()) {
                    return NothingToDisplay.INSTANCE;
                }
                return new DisplayingData(new RecommendationActivityAction(viewer2, fragmentActivity, 1));
            default:
                BillingControllerImpl controller = (BillingControllerImpl) obj;
                // Premium users never see the invitation; the logged event name and the "AppStart"
                // source are fixed for this path.
                if (!controller.hasPremium() && controller.invitationHelper.limiter.tryAcquire()) {
                    return new DisplayingData(() -> {
                        Analytics.Companion.logEvent("ShowPremiumInvitation");
                        controller.invitationHelper.showInvitation(fragmentActivity, "AppStart", false);
                        return kotlin.Unit.INSTANCE;
                    });
                }
                return NothingToDisplay.INSTANCE;
        }
    }
}
