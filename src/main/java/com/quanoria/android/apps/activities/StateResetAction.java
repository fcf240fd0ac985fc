/*
 * Sets a shared Compose MutableState to a fixed value chosen by the variant, or, for variant 0,
 * starts an ad load that later sets it. Variants 1, 5 and any value above 7 store FALSE, 2 and 4
 * store null, and 3, 6 and 7 store TRUE.
 */
package com.quanoria.android.apps.activities;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.Unit;

public final class StateResetAction implements Function0<Object> {
    public final int variant;
    public final MutableState state;

    public StateResetAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The shared ad manager must be set before variant 0 runs; otherwise
                // IllegalArgumentException is thrown and no load starts.
                AdvertViewerImpl advertViewerImpl = AdvertHelper.adsManager;
                if (advertViewerImpl == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Sets the state to true once the ad call completes (variant 3)
                advertViewerImpl.loadAd(null, null, new StateResetAction(3, this.state));
                // Returns without touching the state itself.
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3: {
                Boolean bool = Boolean.TRUE;
                this.state.setValue(bool);
                return Unit.INSTANCE;
            }
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6: {
                Boolean bool2 = Boolean.TRUE;
                this.state.setValue(bool2);
                return Unit.INSTANCE;
            }
            case 7: {
                Boolean bool3 = Boolean.TRUE;
                this.state.setValue(bool3);
                return Unit.INSTANCE;
            }
            // Catches variant 8 and any other unlisted value, including negatives, and stores
            // FALSE.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
