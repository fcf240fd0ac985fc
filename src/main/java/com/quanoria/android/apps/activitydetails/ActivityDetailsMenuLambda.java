/*
 * Builds the list of icon/action pairs for the details top bar and passes it, together with the
 * loaded activity data and the back callback, to TopAppBarWithActions. The export pair is always
 * added, and its action is remembered the first time so the same object wraps exportState on every
 * recomposition. The segments pair appears only for Content whose data does not hide segments, and
 * its action is rebuilt when the state instance or the callback changes.
 */
package com.quanoria.android.apps.activitydetails;

import activity.ActivityData;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.MutableState;

import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import com.jalravia.featureactivitydetails.ActivityDetailsResourceIds;

import androidx.compose.ui.res.PainterResources_androidKt;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Top bar with an export action and, for loaded details that allow it, a segments action. */
public final class ActivityDetailsMenuLambda implements Function2 {
    public final DetailsState state;
    public final Function0 onBack;
    public final kotlin.jvm.functions.Function1 onShowSegments;
    /**
     * This is the state handed to the remembered export action, a StateFlagAction built with
     * variant 1.
     */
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
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        DetailsState source = this.state;
        Content user = source instanceof Content ? (Content) source : null;
        // This is null until the state is Content, so until then the bar is drawn without activity
        // data.
        ActivityData data = user != null ? user.user : null;
        androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composable;
        // This outer group wraps both the export item and the optional segments item, and the
        // second endReplaceGroup below closes it.
        composer2.startReplaceGroup(756033255);
        ArrayList menuItems = new ArrayList();
        androidx.compose.ui.graphics.painter.Painter exportIcon = PainterResources_androidKt.painterResource(ActivityDetailsResourceIds.drawable.ic_export, composer2, 0);
        // The export action is not keyed on exportState, so it is created on the first composition
        // and reused as long as the slot holds it.
        Object onExport = composer2.rememberedValue();
        Object emptyValue = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (onExport == emptyValue) {
            onExport = new StateFlagAction(1, this.exportState);
            composer2.updateRememberedValue(onExport);
        }
        menuItems.add(new Pair<>(exportIcon, onExport));
        Content detailsState = source instanceof Content ? (Content) source : null;
        // Each branch opens its own group under a distinct key, which lets the composer tell the
        // two shapes apart; the first branch adds nothing to the list.
        if (detailsState == null || detailsState.data.segmentsHidden) {
            composer2.startReplaceGroup(71413003);
        } else {
            composer2.startReplaceGroup(1942179662);
            androidx.compose.ui.graphics.painter.Painter painter = PainterResources_androidKt.painterResource(ActivityDetailsResourceIds.drawable.ic_segments, composer2, 0);
            // A bitwise OR is used instead of || so that both changed checks always run and each
            // one records its current value.
            boolean changedSource = composer2.changedInstance(source) | composer2.changed(this.onShowSegments);
            Object onSegments = composer2.rememberedValue();
            if (changedSource || onSegments == emptyValue) {
                onSegments = new ContentIdAction(source, this.onShowSegments);
                composer2.updateRememberedValue(onSegments);
            }
            menuItems.add(new Pair<>(painter, onSegments));
        }
        // This closes the branch group opened on either side of the if; the next call closes the
        // outer group.
        composer2.endReplaceGroup();
        composer2.endReplaceGroup();
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // The status bar insets are looked up with changed flags of 6, and the bar's modifier is
        // padded by them.
        WindowInsets insets = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer2, 6);
        // The app bar is padded by the status bar insets (their top);
        // 3120 are the precomputed changed flags for this call.
        ActionButtonComposables.TopAppBarWithActions(data, menuItems, WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets), null, null, null, this.onBack, false, composer2, 3120);
        return Unit.INSTANCE;
    }
}
