/*
 * Receives tile-download events from the osmdroid CacheManager and republishes them through
 * progressFlow, which starts at DownloadIdle. Every event method launches a separate coroutine in
 * this callback's own scope, and that coroutine runs an emitter object given this callback.
 * setPossibleTilesInArea must be called before updateProgress, or the fraction stays 0. Each event
 * is an independent launch, so nothing in this class puts the emissions in order among themselves.
 */
package com.quanoria.android.apps.datamap.offline;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.osmdroid.tileprovider.cachemanager.CacheManager;

public final class OfflineDownloadCallback implements CacheManager.CacheManagerCallback {

    /**
     * Downloaded count divided by the tile total, recomputed on every updateProgress call.
     */
    public double progressFraction;
    /**
     * Tile total set by setPossibleTilesInArea; it stays 0 until that call.
     */
    public int currentTask;
    public final MutableStateFlow progressFlow;

    public OfflineDownloadCallback(CoroutineDispatcher context) {
        // The SupervisorJob keeps one failing emitter from cancelling the scope and the other
        // launches. The handler returns Unit for any throwable, so a failure inside an emitter
        // goes no further than this scope.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)).plus(kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context2, throwable) -> kotlin.Unit.INSTANCE)));
        this.progressFlow = StateFlowKt.MutableStateFlow(DownloadIdle.INSTANCE);
    }

    public final void downloadStarted() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation) -> new DownloadStartedEmitter(this).run(continuation));
    }

    public final void updateProgress(int i, int i2, int i3, int i4) {
        System.out.println("============ OFFLINE_MAPS updateProgress " + i + " " + this.currentTask + " " + i2 + " " + i3 + " " + i4);
        // For example, 50 of 200 tiles gives 0.25, while a total of 0 gives 0.0 instead of the NaN
        // or Infinity that a double division by zero yields. The other three arguments are only
        // printed.
        this.progressFraction = this.currentTask != 0 ? ((double) i) / ((double) this.currentTask) : 0.0;
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation) -> new ProgressUpdateEmitter(this).run(continuation));
    }

    public final void onTaskComplete() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation) -> new TaskCompleteEmitter(this).run(continuation));
    }

    public final void onTaskFailed() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation) -> new TaskFailedEmitter(this).run(continuation));
    }

    /** The number of tiles of the region; progress counts against it. */
    @Override
    public final void setPossibleTilesInArea(int total) {
        this.currentTask = total;
    }

    @Override
    public final void onTaskFailed(int errors) {
        // The error count is not used, so both failure overloads run the same emitter.
        onTaskFailed();
    }

    public final void reset() {
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation) -> new ResetEmitter(this).run(continuation));
    }

    public final CoroutineScope scope;
}
