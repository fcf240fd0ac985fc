package com.quanoria.android.apps.main;

import androidx.compose.runtime.Y_2;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

/**
 * Sets the wrapped state to a value chosen by kind; the last kind shows an advert first.
 */
public final class BooleanSetterAction implements D9.a_2 {
    /**
     * Kinds 0 and 3 to 8 set false, 1 sets true, 2 sets null, and the rest show an advert before
     * setting true.
     */
    public final int kind;
    public final Y_2 state;

    public BooleanSetterAction(int kind, Y_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 1 -> {
                state.setValue(true);
                yield q9.u_2.a;
            }
            case 2 -> {
                state.setValue(null);
                yield q9.u_2.a;
            }
            case 3 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 4 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 5 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 6 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 7 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            case 8 -> {
                state.setValue(false);
                yield q9.u_2.a;
            }
            default -> {
                AdvertViewerImpl advertViewer = AdvertHelper.adsManager;
                // Fails when no ad manager has been set, so the state is left untouched.
                if (advertViewer == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The state is set only from the advert callback, after the ad flow finishes.
                advertViewer.show(null, null, new BooleanSetterAction(1, state));
                yield q9.u_2.a;
            }
        };
    }
}
