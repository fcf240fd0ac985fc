/*
 * Zero-argument action that launches the activity-map coroutine in the stored scope every time it
 * is invoked. It builds the coroutine block from the screenshot state, the map MutableState and
 * the content lambda. Unlike ConditionalMapLauncher, it never checks whether a preview already
 * exists.
 */
package com.quanoria.android.apps.activitydetails;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scope.CoroutineScopeRef;

public final class MapDataLauncher implements Function0 {
    public final CoroutineScopeRef scope;
    public final com.selletra.screenshot.h_2 screenshotState;
    /**
     * Handed to the coroutine block, the route by which its result can reach composables reading
     * this state.
     */
    public final MutableState mapState;
    public final Function2 content;

    public MapDataLauncher(CoroutineScopeRef scope, com.selletra.screenshot.h_2 screenshotState, MutableState mapState, Function2 content) {
        this.scope = scope;
        this.screenshotState = screenshotState;
        this.mapState = mapState;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        MutableState mapState = this.mapState;
        Function2 content = this.content;
        com.selletra.screenshot.h_2 screenshotState = this.screenshotState;
        // A new block is built on each invoke, and the trailing null fills its continuation
        // parameter.
        ActivityDetailsMapDataKt$ActivityMapData$1$1$1$1$1$1$1 block = new ActivityDetailsMapDataKt$ActivityMapData$1$1$1$1$1$1$1(screenshotState,
                mapState, content, null);
        // Repeated invocations start separate coroutines. Nothing here cancels or deduplicates an
        // earlier one.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
