/*
 * Function2 that replays a BoatUI composable, sized by a ViewSize, with a new Composer.
 * Constructor parameter order alone picks the target: viewSize before modifier gives kind 0 and
 * HeadingAndWind, and modifier before viewSize gives kind 1 and BoatItem. Both targets receive
 * flags with bit 0 set via c_2.e0, then the BoatUI, the composer, the modifier and the viewSize,
 * in that order.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.Unit;
import com.quanoria.android.apps.sytavia.model.ViewSize;
import app.sytavia.ui.BoatUI;

// Restart callback for HeadingAndWind (kind 0) or BoatItem (kind 1).
public final class ViewSizeContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BoatUI tripInfo;
    public final ViewSize viewSize;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    /**
     * Set only by the constructors, so the default branch always means kind 1.
     */
    public final int kind;

    public ViewSizeContentLambda(BoatUI tripInfo, ViewSize viewSize, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 0;
        this.tripInfo = tripInfo;
        this.viewSize = viewSize;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ViewSizeContentLambda(BoatUI tripInfo, androidx.compose.ui.Modifier modifier, ViewSize viewSize, int flags) {
        this.kind = 1;
        this.tripInfo = tripInfo;
        this.modifier = modifier;
        this.viewSize = viewSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                // The changed argument is only type-checked; a stored flags of 0 reaches c_2.e0 as
                // 1.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                ViewSize viewSize = this.viewSize;
                androidx.compose.ui.Modifier modifier = this.modifier;
                TripScreenKt.HeadingAndWind(changedFlags, this.tripInfo, composer, modifier, viewSize);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                ViewSize viewSize = this.viewSize;
                // BoatItem takes the same argument order as HeadingAndWind, with flags first and
                // the composer third.
                BoatUiItemKt.BoatItem(changedFlags, this.tripInfo, composer, modifier, viewSize);
                return Unit.INSTANCE;
            }
        }
    }
}
