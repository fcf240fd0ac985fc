package com.quanoria.android.apps.tracker.app.ui;

import androidx.compose.material3.U_2;

import kotlinx.coroutines.x_2;

import lang.Unit2;

/**
 * Shared click handler: 0 launches the drawer task in the given scope, 1 reports the drawer item's
 * option, any other value reports the error state.
 */
public final class TrackerAppAction implements functions.ActionCallback {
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
                TrackerAppKt$TrackerApp$1$3$2$6$1$1 drawerTask = new TrackerAppKt$TrackerApp$1$3$2$6$1$1((U_2) this.$tmp1, null);
                x_2.y((coroutines.CoroutineScopeRef) this.$tmp0, null, null, drawerTask, 3);
                break;
            case 1:
                ((functions.ValueCallback) this.$tmp0).invoke(((AppDrawerItemInfo) this.$tmp1).drawerOption);
                break;
            default:
                ((functions.ValueCallback) this.$tmp0).invoke((states.ErrorState) this.$tmp1);
                break;
        }
        return Unit2.INSTANCE;
    }
}
