package com.quanoria.android.apps.activities;

import callbacks.ActionCallback;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import lang.UnitResult;

/**
 * One callback class serving several call sites; the variant picks the behaviour, and target's
 * expected type depends on it.
 */
public final class ActionThunk implements ActionCallback {
    public final int variant;
    public final Object target;

    public ActionThunk(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both just run the wrapped callback; any other value treats target as an
        // ActivitiesViewModel.
        switch (this.variant) {
            case 0:
                ((ActionCallback) this.target).invoke();
                return UnitResult.INSTANCE;
            case 1:
                ((ActionCallback) this.target).invoke();
                return UnitResult.INSTANCE;
            default:
                AdvertViewerImpl advertViewerImpl = AdvertHelper.adsManager;
                // The ad manager must be set up before this runs; a null manager fails fast
                // instead of silently skipping the ad.
                if (advertViewerImpl == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                advertViewerImpl.showAd(null, true, true, new ActivitiesActionHandler((ActivitiesViewModel) this.target, 1));
                return UnitResult.INSTANCE;
        }
    }
}
