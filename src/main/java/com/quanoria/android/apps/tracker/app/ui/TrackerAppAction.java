/*
 * No-argument callback whose classId selects one of three actions on the two captured objects. For
 * id 0 they must be a CoroutineScope and a DrawerState, and for other ids a Function1 and its
 * argument.
 */
package com.quanoria.android.apps.tracker.app.ui;

import androidx.compose.material3.DrawerState;


import kotlin.Unit;

public final class TrackerAppAction implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    public final Object $tmp0;
    public final Object $tmp1;

    public TrackerAppAction(int i, Object obj, Object obj2) {
        this.classId = i;
        this.$tmp0 = obj;
        this.$tmp1 = obj2;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                TrackerAppToggleDrawerLambda drawerTask = new TrackerAppToggleDrawerLambda((DrawerState) this.$tmp1);
                // Launches TrackerAppToggleDrawerLambda on the drawer state in the captured scope.
                // EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules
                // the coroutine right away.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.$tmp0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, drawerTask);
                break;
            // Id 1 unwraps an AppDrawerItemInfo and passes its drawerOption; any higher id passes
            // $tmp1 itself to the Function1.
            case 1:
                ((kotlin.jvm.functions.Function1) this.$tmp0).invoke(((AppDrawerItemInfo) this.$tmp1).drawerOption);
                break;
            default:
                ((kotlin.jvm.functions.Function1) this.$tmp0).invoke(this.$tmp1);
                break;
        }
        return Unit.INSTANCE;
    }
}
