/*
 * Zero-argument action that writes to a MutableState: null for variant 0, TRUE for 2, FALSE for 3
 * and above. Variant 1 writes nothing itself. It starts an advert load and passes a variant-2
 * instance on the same state as the load's callback, so the state becomes TRUE when that callback
 * runs.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.compose.runtime.MutableState;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateFlagAction implements Function0 {
    // 0 clears the state, 1 loads an advert first, 2 sets it to true, others set it to false.
    public final int variant;
    /**
     * Written with null as well as Boolean values, so readers must handle all three.
     */
    public final MutableState state;

    public StateFlagAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 resets the state to null rather than to FALSE.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                {
                    AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                    if (adsManager == null) {
                        // With no ads manager, invoke throws IllegalArgumentException and the
                        // state is left untouched.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The callback shares this instance's state, so completing the load sets that
                    // same state to TRUE.
                    adsManager.load(null, null, new StateFlagAction(2, this.state));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return Unit.INSTANCE;
                }
            default:
                // Any variant other than 0, 1 or 2, negative values included, sets FALSE.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
