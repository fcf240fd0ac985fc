/*
 * Wraps a deferred action as a Kotlin Function0 whose invoke picks its behaviour from the variant
 * fixed at construction.
 */
package com.quanoria.android.apps.activities;

import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.Unit;

public final class ActionThunk implements Function0<Object> {
    /**
     * Variants 0 and 1 run target as a Function0; any other value treats target as an
     * ActivitiesViewModel for the ad path.
     */
    public final int variant;
    public final Object target;

    public ActionThunk(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // Fails with IllegalArgumentException if the shared ad manager has not been set,
                // before any ad call is made.
                AdvertViewerImpl advertViewerImpl = AdvertHelper.adsManager;
                if (advertViewerImpl == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                advertViewerImpl.showAd(null, true, true, new ActivitiesActionHandler((ActivitiesViewModel) this.target, 1));
                return Unit.INSTANCE;
        }
    }
}
