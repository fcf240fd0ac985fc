/*
 * Zero-argument callback that logs one of two analytics events, then passes the bitmap held in the
 * captured content state to the image callback. The code picks the event: "ActionCameraShare" for
 * 0 and "ActionCameraSave" for any other value.
 */
package com.quanoria.android.apps.camera;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import android.graphics.Bitmap;
import logging.AnalyticsLogger;

import kotlin.Unit;

/** Logs the camera share or save action and hands the captured bitmap on. */
public final class CameraActionCallback implements kotlin.jvm.functions.Function0 {
    public final CameraUiState $content;
    public final kotlin.jvm.functions.Function1 $onImage;
    public final int code;

    public CameraActionCallback(kotlin.jvm.functions.Function1 onImage, CameraUiState content, int code) {
        this.code = code;
        this.$onImage = onImage;
        this.$content = content;
    }

    @Override
    public final Object invoke() {
        // The two branches differ only in the event name. $content must be a CameraContent2 when
        // invoke runs, because the Idle state would fail the cast.
        switch (this.code) {
            case 0: {
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionCameraShare");
                Bitmap bitmap = ((CameraContent2) this.$content).bitmap;
                this.$onImage.invoke(bitmap);
                break;
            }
            default: {
                Analytics.Companion.getClass();
                AnalyticsLogger.logEvent(AnalyticsTracker.DEFAULT, "ActionCameraSave");
                Bitmap bitmap = ((CameraContent2) this.$content).bitmap;
                this.$onImage.invoke(bitmap);
                break;
            }
        }
        // Unit is the result that Function0 callers receive once the bitmap has been handed on.
        return Unit.INSTANCE;
    }
}
