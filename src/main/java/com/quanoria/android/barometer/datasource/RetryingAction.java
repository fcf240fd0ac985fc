/*
 * Wraps a no-argument callback and runs it on invoke, with the mode chosen at construction
 * deciding how. Mode 15 does not call the action itself; it hands a new mode-14 wrapper of the
 * action to the advert viewer held in AdvertHelper. Every other mode, including values outside 0
 * to 17, calls the action at once and returns Unit.
 */
package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

public final class RetryingAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;

    public RetryingAction(int mode, kotlin.jvm.functions.Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 14, 16, 17 and the default all make the same direct call. A new mode number
        // therefore needs its own case only if it must behave differently.
        switch (mode) {
            case 0:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15: {
                // Hands the action over to the advert viewer, wrapped so that it runs later.
                AdvertViewerImpl advertViewer = AdvertHelper.advertViewer;
                // Throws IllegalArgumentException when AdvertHelper.advertViewer has not been set,
                // so mode 15 needs it assigned before invoke. In that case the action is not run
                // at all.
                if (advertViewer == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The wrapper's mode 14 calls the action directly, so the wrapper cannot re-enter
                // this branch. Both null arguments are passed as they stand.
                advertViewer.showAdvert(null, null, new RetryingAction(14, action));
                return kotlin.Unit.INSTANCE;
            }
            case 16:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
