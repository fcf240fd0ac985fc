/*
 * Deferred action that, when invoked, opens one of the recommendation screens for the given
 * activity through the owning viewer.
 */
package com.quanoria.android.apps.recommendation.lib.android;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RecommendationActivityAction implements Function0<Unit> {
    public final int kind;
    public final RecommendationViewerImpl owner;
    public final FragmentActivity activity;

    public RecommendationActivityAction(RecommendationViewerImpl recommendationViewerImpl, FragmentActivity fragmentActivity, int i) {
        this.kind = i;
        this.owner = recommendationViewerImpl;
        this.activity = fragmentActivity;
    }

    @Override
    public final Unit invoke() {
        // Kind 0 opens the more-apps screen and every other value opens feedback, matching the
        // codes RecommendationPromptProvider passes.
        switch (this.kind) {
            case 0:
                // Throws if the apps list is null by invoke time.
                this.owner.moreSection.showActivity(this.activity);
                return Unit.INSTANCE;
            default:
                this.owner.feedback.showActivity(this.activity);
                return Unit.INSTANCE;
        }
    }
}
