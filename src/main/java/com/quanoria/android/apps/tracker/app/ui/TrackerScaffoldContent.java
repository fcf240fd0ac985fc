package com.quanoria.android.apps.tracker.app.ui;

import callbacks.ScaffoldInsets;
import shared.ParkResortsWritersSecond;

import androidx.compose.foundation.layout.F_2;
import androidx.compose.foundation.layout.X_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.d0;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;

import java.util.List;
import java.util.WeakHashMap;

import lang.Unit2;

/**
 * Content lambda for the action button scaffold, padded by window insets.
 */
public final class TrackerScaffoldContent implements functions.BiValueCallback {
    public final ScaffoldInsets $insets;
    public final List $items;
    public final functions.ValueCallback $this_ActionButtonScaffold;

    public TrackerScaffoldContent(ScaffoldInsets scaffoldInsets, functions.ValueCallback valueCallback) {
        // Items always come from the shared static list, not from the caller.
        this.$items = ParkResortsWritersSecond.database;
        this.$insets = scaffoldInsets;
        this.$this_ActionButtonScaffold = valueCallback;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
        if (((((Integer) obj2).intValue() & 3) == 2) && ((androidx.compose.runtime.m_2) composer).B()) {
            ((androidx.compose.runtime.m_2) composer).O();
        } else {
            androidx.compose.ui.m_2 baseModifier = androidx.compose.ui.m_2.a;
            WeakHashMap weakHashMap = c0.v;
            int i = androidx.compose.foundation.layout.c_2.g;
            X_2 windowInsets = b0_2.e(composer).k;
            // The side flags are combined with 32, adding one more side to the padding taken from
            // these insets.
            F_2 modifier = new F_2(windowInsets, i | 32);
            androidx.compose.ui.p_2 paddedModifier = d0.c(baseModifier, modifier);
            // The number is a stable key so the composer can match the inner lambda between
            // recompositions.
            ActionButtonComposables.ActionButtonScaffold(48, composer, androidx.compose.runtime.internal.f_2.b(-787755406, new AdditionalDistanceUnitFlowCollector(this.$insets, this.$this_ActionButtonScaffold), composer), paddedModifier);
        }
        return Unit2.INSTANCE;
    }
}
