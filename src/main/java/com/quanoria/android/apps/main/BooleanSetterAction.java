/*
 * Compose callback that writes a fixed value into a MutableState, with the value picked by an
 * integer kind set at construction. The fallback branch goes through the ads manager instead and
 * hands it a kind-1 instance of this class, which sets the state to true when invoked.
 */
package com.quanoria.android.apps.main;

import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

/**
 * Sets the wrapped state to a value chosen by kind; the last kind shows an advert first.
 */
public final class BooleanSetterAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 and 3 through 8 write false, 1 writes true and 2 writes
     * null.
     */
    public final int kind;
    public final MutableState state;

    public BooleanSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                state.setValue(true);
                yield kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                state.setValue(null);
                yield kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 4 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 5 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 6 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 7 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            case 8 -> {
                state.setValue(false);
                yield kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 8, negatives included, lands here. A null
            // AdvertHelper.adsManager throws IllegalArgumentException before anything is shown,
            // and the state is then left untouched.
            default -> {
                AdvertViewerImpl advertViewer = AdvertHelper.adsManager;
                if (advertViewer == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // In this branch the state changes only if show invokes the kind-1 callback passed
                // as its third argument.
                advertViewer.show(null, null, new BooleanSetterAction(1, state));
                yield kotlin.Unit.INSTANCE;
            }
        };
    }
}
