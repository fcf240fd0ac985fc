/*
 * Zero-argument action that starts the activity-map coroutine only when the activity has no
 * preview yet. When invoked and data.hasPreview is false, it builds a coroutine block from the
 * screenshot state, the map MutableState and the content lambda. It then launches that block in
 * the stored scope. When a preview exists, it does nothing and returns Unit.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.ActivityDetailsUI;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScopeRef;

public final class ConditionalMapLauncher implements Function0 {
    public final ActivityDetailsUI data;
    public final CoroutineScopeRef scope;
    public final com.selletra.screenshot.h_2 screenshotState;
    /**
     * Passed into the coroutine block, which can write the map result here for composables that
     * observe it.
     */
    public final MutableState mapState;
    public final Function2 content;

    public ConditionalMapLauncher(ActivityDetailsUI data, CoroutineScopeRef scope, com.selletra.screenshot.h_2 screenshotState, MutableState mapState, Function2 content) {
        this.data = data;
        this.scope = scope;
        this.screenshotState = screenshotState;
        this.mapState = mapState;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // The map coroutine is only launched when no preview exists yet.
        if (!data.hasPreview) {
            // The fields are copied into locals only to build the block. They are read at invoke
            // time, not at construction.
            MutableState mapState = this.mapState;
            Function2 content = this.content;
            com.selletra.screenshot.h_2 screenshotState = this.screenshotState;
            // The trailing null fills the block's continuation parameter for a fresh coroutine.
            ActivityDetailsMapDataKt$ActivityMapData$2$1$1 block = new ActivityDetailsMapDataKt$ActivityMapData$2$1$1(screenshotState, mapState,
                    content, null);
            // EmptyCoroutineContext adds nothing to the scope's context, and
            // CoroutineStart.DEFAULT schedules the block right away instead of waiting for a start
            // call. Each invocation without a preview launches another coroutine.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        }
        return Unit.INSTANCE;
    }
}
