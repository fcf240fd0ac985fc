package com.quanoria.android.apps.datamap.offline;

import androidx.compose.ui.text.font.h_2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;

import strings.StringBuilderFactory;

/**
 * Turns download callbacks into coroutine launches on its own scope; progressFlow starts as
 * DownloadIdle.
 */
public final class OfflineDownloadCallback {

    public double progressFraction;
    public int currentTask;
    public final MutableStateFlow progressFlow;

    public OfflineDownloadCallback(CoroutineDispatcher context) {
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus(new h_2(CoroutineExceptionHandler.Key, 8)));
        this.progressFlow = StateFlowKt.MutableStateFlow(DownloadIdle.INSTANCE);
    }

    /**
     * Each callback launches a new coroutine and returns at once, so launches started close
     * together may finish in any order.
     */
    public final void downloadStarted() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineDownloadCallback$downloadStarted$1(this, null));
    }

    public final void updateProgress(int i, int i2, int i3, int i4) {
        System.out.println((Object) StringBuilderFactory.create(i, "============ OFFLINE_MAPS updateProgress ", " ", this.currentTask, " ")
                .append(i2).append(" ").append(i3).append(" ").append(i4).toString());
        // Progress is i divided by currentTask; with currentTask 0 it is 0.0 rather than a
        // division by zero. Example: i = 3 and currentTask = 4 give 0.75.
        this.progressFraction = this.currentTask != 0 ? ((double) i) / ((double) this.currentTask) : 0.0;
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineDownloadCallback$updateProgress$1(this, null));
    }

    public final void onTaskComplete() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineDownloadCallback$onTaskComplete$1(this, null));
    }

    public final void onTaskFailed() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OfflineDownloadCallback$onTaskFailed$1(this, null));
    }

    public final CoroutineScope scope;
}
