/*
 * Function2 that replays a list composable with a new Composer: kind 0 calls WaypointList and
 * every other kind calls ScreenshotGallery. Each call gets the stored list, the modifier, and
 * flags with bit 0 set via c_2.e0.
 */
package com.quanoria.android.apps.sytavia;

import java.util.List;

import kotlin.Unit;
import com.quanoria.android.apps.savetrip.SaveTripScreenKt;

// Restart callback for WaypointList (kind 0) or ScreenshotGallery (other kinds).
public final class TripListContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Stored as Object, but the constructor accepts only a List, so the List casts in invoke
     * always succeed.
     */
    public final Object items;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int kind;

    public TripListContentLambda(List items, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                // For flags of 8, the value given to c_2.e0 is 9; the changed argument is ignored.
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                List listItems = (List) this.items;
                SytaViaScreenKt.WaypointList(listItems, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) changed).getClass();
                int changedFlags = androidx.compose.runtime.c_2.e0(this.flags | 1);
                List fileItems = (List) this.items;
                SaveTripScreenKt.ScreenshotGallery(fileItems, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
