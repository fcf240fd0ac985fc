package com.quanoria.android.apps.activitydetails;

import activity.ActivityData;

import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.layout.c0;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import com.jalravia.featureactivitydetails.ActivityDetailsResourceIds;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Top bar with an export action and, for loaded details that allow it, a segments action. */
public final class ActivityDetailsMenuLambda implements Function2 {
    public final DetailsState state;
    public final Function0 onBack;
    public final kotlin.jvm.functions.Function1 onShowSegments;
    public final MutableState exportState;

    public ActivityDetailsMenuLambda(DetailsState detailsState, Function0 actionCallback, kotlin.jvm.functions.Function1 valueCallback, MutableState exportState) {
        this.state = detailsState;
        this.onBack = actionCallback;
        this.onShowSegments = valueCallback;
        this.exportState = exportState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composable = (androidx.compose.runtime.Composer) obj;
        // Nothing changed and the composer may skip this group.
        if ((((Integer) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composable;
            if (composer.B()) {
                composer.O();
                return Unit.INSTANCE;
            }
        }
        DetailsState source = this.state;
        // Any state other than Content gives a null title data, so the bar renders before details
        // load.
        Content user = source instanceof Content ? (Content) source : null;
        ActivityData data = user != null ? user.user : null;
        androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composable;
        composer2.V(756033255);
        ArrayList menuItems = new ArrayList();
        androidx.compose.ui.graphics.painter.Painter exportIcon = J.c_2.n(ActivityDetailsResourceIds.drawable.ic_export, 0, composer2);
        // The export action is remembered once per composition slot because it only captures the
        // stable export state.
        Object onExport = composer2.K();
        Object emptyValue = androidx.compose.runtime.h_2.a;
        if (onExport == emptyValue) {
            onExport = new StateFlagAction(1, this.exportState);
            composer2.f0(onExport);
        }
        menuItems.add(new Pair<>(exportIcon, onExport));
        Content detailsState = source instanceof Content ? (Content) source : null;
        // Separate group keys for the two branches keep the slot table consistent when segments
        // appear or disappear.
        if (detailsState == null || detailsState.data.segmentsHidden) {
            composer2.V(71413003);
        } else {
            composer2.V(1942179662);
            androidx.compose.ui.graphics.painter.Painter painter = J.c_2.n(ActivityDetailsResourceIds.drawable.ic_segments, 0, composer2);
            // The segments action is rebuilt when either the state or the callback changes, so it
            // never calls a stale callback.
            boolean changedSource = composer2.h(source) | composer2.f(this.onShowSegments);
            Object onSegments = composer2.K();
            if (changedSource || onSegments == emptyValue) {
                onSegments = new ContentIdAction(source, this.onShowSegments);
                composer2.f0(onSegments);
            }
            menuItems.add(new Pair<>(painter, onSegments));
        }
        // Closes the branch group and then the outer group opened above; removing either
        // unbalances the composer.
        composer2.p(false);
        composer2.p(false);
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        WeakHashMap weakHashMap = c0.v;
        WindowInsetsHolder insets = b0_2.e(composer2);
        // The app bar is padded by the status bar insets' top value with a 16 horizontal inset;
        // 3120 are the precomputed changed flags for this call.
        ActionButtonComposables.TopAppBarWithActions(data, menuItems, d0.c(modifier, new androidx.compose.foundation.layout.F_2(insets.k, 16)), null, null, null, this.onBack, false, composer2, 3120);
        return Unit.INSTANCE;
    }
}
