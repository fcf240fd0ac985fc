/*
 * Runs dialogHandler either at once or behind an ad. Id 0 fetches AdvertHelper.adsManager and
 * shows an ad, passing a ShowAdAction with id 1 and the same handler. Id 1 and any unlisted id
 * invoke the handler directly. Every path that does not throw returns Unit.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowAdAction implements Function0<Object> {
    public final Function0 dialogHandler;
    public final int caseId;

    public ShowAdAction(final Function0 dialogHandler, final int caseId) {
        this.caseId = caseId;
        this.dialogHandler = dialogHandler;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final Object invoke = Unit.INSTANCE;
        Label_0107:
        {
            switch (caseId) {
                case 1:
                    this.dialogHandler.invoke();
                    break;
                case 0:
                    final AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                    if (adsManager == null) {
                        // A null ad viewer aborts id 0 before the handler can be scheduled.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The handler runs only if the ad viewer invokes this inner action.
                    adsManager.showAd(null, null, new ShowAdAction(this.dialogHandler, 1));
                    break;
                default:
                    break Label_0107;
            }
            return invoke;
        }
        this.dialogHandler.invoke();
        return invoke;
    }
}
