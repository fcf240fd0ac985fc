/*
 * Sends one of two fixed strings through a RouteNavigationCallback, either at once or behind an
 * ad. Ids 0 and 2 fetch AdvertHelper.adsManager and show an ad, passing an inner action with id 1
 * or 3 and the same sender. Id 1 sends one literal. Id 3 and any unlisted id send the other. A
 * null ad viewer throws before anything is sent.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback;
import kotlin.Unit;

public final class ShowMessageAction implements Function0<Object> {
    /**
     * Shared with the inner action that ids 0 and 2 create, so the message goes to the same
     * receiver.
     */
    public final RouteNavigationCallback messageSender;
    public final int caseId;

    public ShowMessageAction(final RouteNavigationCallback messageSender, final int caseId) {
        this.caseId = caseId;
        this.messageSender = messageSender;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        final Object invoke = Unit.INSTANCE;
        Label_0088:
        {
            switch (caseId) {
                case 3:
                    this.messageSender.invoke("sdfsdfsdf");
                    break;
                case 2:
                    final AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                    if (adsManager == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Id 2 pairs with id 3, so after the ad the same literal as default is sent.
                    adsManager.showAd(null, null, new ShowMessageAction(this.messageSender, 3));
                    break;
                case 1:
                    this.messageSender.invoke("dfgsfgfgdfgdfg");
                    break;
                case 0:
                    final AdvertViewerImpl adsManager2 = AdvertHelper.adsManager;
                    if (adsManager2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Id 0 pairs with id 1, which sends the other literal.
                    adsManager2.showAd(null, null, new ShowMessageAction(this.messageSender, 1));
                    break;
                default:
                    // Unlisted ids exit the block and send the same string as case 3.
                    break Label_0088;
            }
            return invoke;
        }
        this.messageSender.invoke("sdfsdfsdf");
        return invoke;
    }
}
