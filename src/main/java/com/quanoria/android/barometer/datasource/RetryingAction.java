package com.quanoria.android.barometer.datasource;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

/**
 * Wraps a callback; every mode except 15 simply runs it immediately.
 */
public final class RetryingAction implements D9.a_2 {
    public final int mode;
    public final D9.a_2 action;

    public RetryingAction(int mode, D9.a_2 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                action.invoke();
                return q9.u_2.a;
            case 1:
                action.invoke();
                return q9.u_2.a;
            case 2:
                action.invoke();
                return q9.u_2.a;
            case 3:
                action.invoke();
                return q9.u_2.a;
            case 4:
                action.invoke();
                return q9.u_2.a;
            case 5:
                action.invoke();
                return q9.u_2.a;
            case 6:
                action.invoke();
                return q9.u_2.a;
            case 7:
                action.invoke();
                return q9.u_2.a;
            case 8:
                action.invoke();
                return q9.u_2.a;
            case 9:
                action.invoke();
                return q9.u_2.a;
            case 10:
                action.invoke();
                return q9.u_2.a;
            case 11:
                action.invoke();
                return q9.u_2.a;
            case 12:
                action.invoke();
                return q9.u_2.a;
            case 13:
                action.invoke();
                return q9.u_2.a;
            case 14:
                action.invoke();
                return q9.u_2.a;
            case 15: {
                // Hands the action over to the advert viewer, wrapped so that it runs later.
                AdvertViewerImpl advertViewer = AdvertHelper.advertViewer;
                if (advertViewer == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Passes the callback wrapped in mode 14 so it runs through the plain branch when
                // the advert finishes, and never re-enters advert showing.
                advertViewer.showAdvert(null, null, new RetryingAction(14, action));
                return q9.u_2.a;
            }
            case 16:
                action.invoke();
                return q9.u_2.a;
            case 17:
                action.invoke();
                return q9.u_2.a;
            default:
                action.invoke();
                return q9.u_2.a;
        }
    }
}
