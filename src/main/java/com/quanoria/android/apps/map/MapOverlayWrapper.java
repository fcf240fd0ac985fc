/*
 * Replays a MapDownloadUi.showDownloadDialog call in the Function2 form Compose uses for restarts.
 * It stores the boolean, the float, two callbacks and the changed flags. When invoked with a
 * Composer, it calls the dialog again with the low flag bit set. Both kind branches make the
 * identical call, so kind does not change behaviour, and the second invoke argument is not read.
 */
package com.quanoria.android.apps.map;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapOverlayWrapper implements Function2<Object, Object, Object> {

    public final boolean visible;
    public final float alpha;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Example: a stored value of 4 reaches c_2.e0 as 5, and a value of 5 stays 5.
     */
    public final int changedFlags;
    public final int kind;


    public MapOverlayWrapper(boolean component, float component1,
                             Function0 component2, Function0 component3,
                             int changedFlags, int kind) {
        this.kind = kind;
        this.visible = component;
        this.alpha = component1;
        this.onClick = component2;
        this.onLongClick = component3;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        switch (kind) {
            case 0:
                // Passing a first argument that is not a Composer throws ClassCastException, in
                // this branch and in the default one.
                Composer composer = (Composer) composable;
                int v = c_2.e0(changedFlags | 1);
                MapDownloadUi.showDownloadDialog(visible, alpha, onClick, onLongClick, composer, v);
                break;
            default:
                Composer composer2 = (Composer) composable;
                int v2 = c_2.e0(changedFlags | 1);
                MapDownloadUi.showDownloadDialog(visible, alpha, onClick, onLongClick, composer2, v2);
                break;
        }
        return Unit.INSTANCE;
    }
}
