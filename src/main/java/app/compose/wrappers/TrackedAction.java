/*
 * Wraps a callback so that invoking the wrapper runs it, with an extra step for some type tags.
 * Tags 0, 1, 8 and 9 log a named analytics event first. Tags 5 and 6 do not call the callback
 * directly; they hand a new TrackedAction of tag 3 or 4, which only runs it, to the shared ad
 * viewer's showAd, so whether and when the callback runs depends on showAd. Every other tag,
 * including any unlisted value, just runs the callback.
 */
package app.compose.wrappers;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import logging.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

import kotlin.Unit;

/**
 * Runs the wrapped callback; some action types first log an analytics event
 * or show an ad before doing so.
 */
public final class TrackedAction implements Function0<Unit> {

    /**
     * Picks the branch in invoke. There is no range check, so unlisted values behave like the
     * plain pass-through tags.
     */
    public final int type;
    /**
     * Run once per invoke in every branch except 5 and 6, where it is only passed on, wrapped, to
     * the ad viewer.
     */
    public final Function0 callback;

    public TrackedAction(int i, Function0 actionCallback) {
        this.type = i;
        this.callback = actionCallback;
    }

    @Override // callbacks.ActionCallback
    public final Unit invoke() {
        switch (type) {
            case 0:
                // The event is logged before the callback runs, so it is recorded even if the
                // callback then throws.
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionWebPanelShare");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionWebPanelVisit");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                // A null shared ad viewer throws IllegalArgumentException, and the callback is not
                // run or passed on.
                AdvertViewerImpl advertViewer = AdvertHelper.adsManager;
                if (advertViewer == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Wrapping in tag 3, a plain pass-through, keeps the callback from logging or
                // showing an ad a second time when showAd triggers it; case 6 uses tag 4 the same
                // way.
                advertViewer.showAd(null, null, new TrackedAction(3, this.callback));
                return Unit.INSTANCE;
            case 6:
                AdvertViewerImpl advertViewer2 = AdvertHelper.adsManager;
                if (advertViewer2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                advertViewer2.showAd(null, null, new TrackedAction(4, this.callback));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionIntroLogin");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionIntroSkip");
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Any tag not listed above lands here and only runs the callback.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
