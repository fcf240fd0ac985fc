package com.quanoria.android.apps.datamap.offline;

import androidx.compose.ui.text.font.h_2;

import dispatch.CoroutineScopeImpl;

import kotlinx.coroutines.flow.Z_2;
import kotlinx.coroutines.flow.j_2;
import kotlinx.coroutines.r;
import kotlinx.coroutines.s;
import kotlinx.coroutines.x_2;

import strings.StringBuilderFactory;

/**
 * Turns download callbacks into coroutine launches on its own scope; progressFlow starts as
 * DownloadIdle.
 */
public final class OfflineDownloadCallback {

    public double progressFraction;
    public int currentTask;
    public final Z_2 progressFlow;

    public OfflineDownloadCallback(r context) {
        this.scope = x_2.b(context.plus(x_2.d()).plus(new h_2(s.a, 8)));
        this.progressFlow = j_2.c(DownloadIdle.INSTANCE);
    }

    /**
     * Each callback launches a new coroutine and returns at once, so launches started close
     * together may finish in any order.
     */
    public final void downloadStarted() {
        x_2.y(this.scope, null, null, new OfflineDownloadCallback$downloadStarted$1(this, null), 3);
    }

    public final void updateProgress(int i, int i2, int i3, int i4) {
        System.out.println((Object) StringBuilderFactory.create(i, "============ OFFLINE_MAPS updateProgress ", " ", this.currentTask, " ")
                .append(i2).append(" ").append(i3).append(" ").append(i4).toString());
        // Progress is i divided by currentTask; with currentTask 0 it is 0.0 rather than a
        // division by zero. Example: i = 3 and currentTask = 4 give 0.75.
        this.progressFraction = this.currentTask != 0 ? ((double) i) / ((double) this.currentTask) : 0.0;
        x_2.y(this.scope, null, null, new OfflineDownloadCallback$updateProgress$1(this, null), 3);
    }

    public final void onTaskComplete() {
        x_2.y(this.scope, null, null, new OfflineDownloadCallback$onTaskComplete$1(this, null), 3);
    }

    public final void onTaskFailed() {
        x_2.y(this.scope, null, null, new OfflineDownloadCallback$onTaskFailed$1(this, null), 3);
    }

    public final CoroutineScopeImpl scope;
}
