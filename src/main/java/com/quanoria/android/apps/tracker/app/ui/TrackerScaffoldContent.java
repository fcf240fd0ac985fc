/*
 * Composable content that draws ActionButtonScaffold inside a modifier built from the current
 * window insets. Its body is a composable lambda that creates an
 * AdditionalDistanceUnitFlowCollector from the captured scaffold insets and callback. It skips
 * drawing under the same low-bits-2 check used by the other content lambdas.
 */
package com.quanoria.android.apps.tracker.app.ui;

import callbacks.ScaffoldInsets;
import shared.ParkResortsWritersSecond;

import androidx.compose.foundation.layout.F_2;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.d0;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;

public final class TrackerScaffoldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScaffoldInsets $insets;
    public final List $items;
    public final kotlin.jvm.functions.Function1 $this_ActionButtonScaffold;

    public TrackerScaffoldContent(ScaffoldInsets scaffoldInsets, kotlin.jvm.functions.Function1 valueCallback) {
        // Taken from ParkResortsWritersSecond.database rather than from a constructor argument, so
        // every instance shares that same list reference.
        this.$items = ParkResortsWritersSecond.database;
        this.$insets = scaffoldInsets;
        this.$this_ActionButtonScaffold = valueCallback;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the Integer are 2 and B() returns true, O() runs instead of the
        // scaffold. For example, a value of 2 can skip, while 3 always draws.
        if (((((Integer) obj2).intValue() & 3) == 2) && ((androidx.compose.runtime.ComposerImpl) composer).B()) {
            ((androidx.compose.runtime.ComposerImpl) composer).O();
        } else {
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
            WeakHashMap weakHashMap = c0.v;
            int i = androidx.compose.foundation.layout.c_2.g;
            // The insets are read from the current composer on each run, so a change in the
            // window's insets reaches the modifier on the next run.
            WindowInsets windowInsets = b0_2.e(composer).k;
            F_2 modifier = new F_2(windowInsets, i | 32);
            androidx.compose.ui.Modifier paddedModifier = d0.c(baseModifier, modifier);
            // A new AdditionalDistanceUnitFlowCollector is built around the same insets and
            // callback on every run that reaches this branch. 48 is passed as the first argument
            // each time.
            ActionButtonComposables.ActionButtonScaffold(48, composer, androidx.compose.runtime.internal.f_2.b(-787755406, new AdditionalDistanceUnitFlowCollector(this.$insets, this.$this_ActionButtonScaffold), composer), paddedModifier);
        }
        return Unit.INSTANCE;
    }
}
