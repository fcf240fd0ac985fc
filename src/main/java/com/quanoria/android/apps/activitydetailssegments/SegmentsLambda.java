/*
 * Composable body that renders a segment list with the click callback and modifier captured at
 * construction. Variant 0 draws it through segmentLazyList and any other variant through
 * ParkResortsList. The flags stored at construction reach the list call, not the ones passed to
 * invoke.
 */
package com.quanoria.android.apps.activitydetailssegments;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.quanoria.android.barometer.parkresorts.ParkResortsScreenKt;

import java.util.List;

import kotlin.Unit;

public final class SegmentsLambda implements Function2<Object, Object, Object> {
    public final List segments;
    public final Function1 onSegmentClick;

    public final Modifier modifier;

    public final int changedFlags;

    public final int variant;

    public SegmentsLambda(List segments, Function1 onSegmentClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.segments = segments;
        this.onSegmentClick = onSegmentClick;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                {
                    // The stored flags get their lowest bit set before conversion, so a stored
                    // value of 4 becomes 5 and 5 stays 5.
                    int exp = androidx.compose.runtime.c_2.e0(this.changedFlags | 1);
                    Modifier modifier = this.modifier;
                    SegmentsScreensKt.segmentLazyList(this.segments, this.onSegmentClick, modifier, composer, exp);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int exp = androidx.compose.runtime.c_2.e0(this.changedFlags | 1);
                    Modifier modifier = this.modifier;
                    ParkResortsScreenKt.ParkResortsList(this.segments, this.onSegmentClick, modifier, composer, exp);
                    return Unit.INSTANCE;
                }
        }
    }
}
