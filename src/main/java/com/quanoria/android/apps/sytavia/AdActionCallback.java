/*
 * Runs a follow-up action chosen by an integer case id and returns Unit, or throws. Some ids
 * invoke the wrapped next function at once. The others fetch the shared ad viewer from
 * AdvertHelper and call showAd with a new AdActionCallback that carries a second id and the same
 * next function. Every second id used here (2, 3, 4, 13, 14, 17, 21, 22, 23, 25, 26) lands on a
 * branch that only invokes next, so a chain is at most one ad deep. If the ad viewer is null when
 * an ad id runs, an exception is thrown and next does not run.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import kotlin.Unit;

public final class AdActionCallback implements Function0<Object> {
    /**
     * Action at the end of the chain; it is handed unchanged to any inner callback built below.
     */
    public final Function0 next;
    /**
     * Ids 0, 1, 5, 10, 11, 12, 15, 16, 18, 19 and 20 show an ad; every other value ends in
     * next.invoke(), either through its own case or through default.
     */
    public final int caseId;

    public AdActionCallback(final int caseId, final Function0 next) {
        this.caseId = caseId;
        this.next = next;
    }

    // Some cases show an ad first and run the follow-up case afterwards
    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        // The same Unit instance is returned on every path that does not throw.
        final Object invoke = Unit.INSTANCE;
        // Listed cases break only out of the switch and reach the return just below it; default
        // alone breaks this label, which skips that return and reaches the trailing next.invoke().
        Label_0358:
        {
            switch (caseId) {
                case 13:
                    this.next.invoke();
                    break;
                case 12:
                    final AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                    if (adsManager == null) {
                        // Thrown before showAd, so no ad is shown and next is never reached for
                        // this call.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Example: id 12 passes a callback with id 17; if the ad viewer later invokes
                    // it, case 17 runs next.
                    adsManager.showAd(null, null, new AdActionCallback(17, this.next));
                    break;
                case 11:
                    final AdvertViewerImpl adsManager2 = AdvertHelper.adsManager;
                    if (adsManager2 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager2.showAd(null, null, new AdActionCallback(13, this.next));
                    break;
                case 10:
                    final AdvertViewerImpl adsManager3 = AdvertHelper.adsManager;
                    if (adsManager3 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Id 14 has no case label, so the inner callback reaches default, which still
                    // runs next.
                    adsManager3.showAd(null, null, new AdActionCallback(14, this.next));
                    break;
                case 9:
                    this.next.invoke();
                    break;
                case 8:
                    this.next.invoke();
                    break;
                case 7:
                    this.next.invoke();
                    break;
                case 6:
                    this.next.invoke();
                    break;
                case 5:
                    final AdvertViewerImpl adsManager4 = AdvertHelper.adsManager;
                    if (adsManager4 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager4.showAd(null, null, new AdActionCallback(4, this.next));
                    break;
                case 4:
                    this.next.invoke();
                    break;
                case 3:
                    this.next.invoke();
                    break;
                case 2:
                    this.next.invoke();
                    break;
                case 1:
                    final AdvertViewerImpl adsManager5 = AdvertHelper.adsManager;
                    if (adsManager5 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager5.showAd(null, null, new AdActionCallback(3, this.next));
                    break;
                case 0:
                    final AdvertViewerImpl adsManager6 = AdvertHelper.adsManager;
                    if (adsManager6 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager6.showAd(null, null, new AdActionCallback(2, this.next));
                    break;
                case 15:
                    final AdvertViewerImpl adsManager7 = AdvertHelper.adsManager;
                    if (adsManager7 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Ids 25 and 26 (see case 20) have no case label either; both fall to default
                    // and run next.
                    adsManager7.showAd(null, null, new AdActionCallback(25, this.next));
                    break;
                case 16:
                    final AdvertViewerImpl adsManager8 = AdvertHelper.adsManager;
                    if (adsManager8 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager8.showAd(null, null, new AdActionCallback(21, this.next));
                    break;
                case 17:
                    this.next.invoke();
                    break;
                case 18:
                    final AdvertViewerImpl adsManager9 = AdvertHelper.adsManager;
                    if (adsManager9 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager9.showAd(null, null, new AdActionCallback(22, this.next));
                    break;
                case 19:
                    final AdvertViewerImpl adsManager10 = AdvertHelper.adsManager;
                    if (adsManager10 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager10.showAd(null, null, new AdActionCallback(23, this.next));
                    break;
                case 20:
                    final AdvertViewerImpl adsManager11 = AdvertHelper.adsManager;
                    if (adsManager11 == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    adsManager11.showAd(null, null, new AdActionCallback(26, this.next));
                    break;
                case 21:
                    this.next.invoke();
                    break;
                case 22:
                    this.next.invoke();
                    break;
                case 23:
                    this.next.invoke();
                    break;
                case 24:
                    this.next.invoke();
                    break;
                default:
                    // Any id without a label, including 14, 25 and 26, exits the labelled block
                    // here.
                    break Label_0358;
            }
            return invoke;
        }
        this.next.invoke();
        return invoke;
    }
}
