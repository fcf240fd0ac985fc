/*
 * Composable body that draws one DataLabel for the held DataItemUI. Variant 0 passes true as the
 * third argument and any other variant passes false, and both branches otherwise use the same
 * modifier and flags. When Compose invokes it, it either skips its group or emits the label.
 */
package com.quanoria.android.apps.activitydetailssegmentdetails;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.uitrip.UiTripSheetsKt;

import app.tripdata.DataItemUI;

import kotlin.Unit;

public final class SegmentDetailsLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final DataItemUI details;

    public SegmentDetailsLambda(DataItemUI details, int variant) {
        this.variant = variant;
        this.details = details;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composerImpl;

        switch (variant) {
            case 0:
                {
                    // composerArg must be a Composer and changedArg an Integer, or these casts
                    // throw ClassCastException.
                    Composer composer = (Composer) composerArg;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 64);
                        UiTripSheetsKt.DataLabel(this.details, modifier, true, composer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Integer) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Modifier modifier = V_2.g(androidx.compose.ui.Modifier.Companion, 64);
                        UiTripSheetsKt.DataLabel(this.details, modifier, false, composer, 432, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
