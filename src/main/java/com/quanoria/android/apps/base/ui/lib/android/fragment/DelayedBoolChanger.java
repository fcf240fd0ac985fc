/*
 * Turns a stream of visible and hidden reports into a single boolean change. It keeps a counter of
 * visible reports, and only a move from 0 to 1 or from 1 to 0 schedules a change. Each scheduling
 * cancels an earlier job that is still active, so only the latest value stays pending. The new job
 * comes from launchScheduleJob and is kept in pendingJob.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

public final class DelayedBoolChanger {

    public final CoroutineScope scope;
    public final long delayMillis;
    public final MutableStateFlow changeFlow;
    public int counter;
    public Job pendingJob;

    public DelayedBoolChanger(
            final CoroutineScope scope,
            long delayMillis,
            MutableStateFlow flowUpdater) {
        this.scope = scope;
        this.delayMillis = delayMillis;
        this.changeFlow = flowUpdater;
    }

    public final int getCount() {
        return this.counter;
    }

    public final int getPendingCount() {
        return this.counter;
    }

    public final void updateCounter(boolean isVisible) {
        int oldCounter = this.counter;
        // Example: visible, visible, hidden, hidden gives 1, 2, 1, 0, which schedules true at the
        // first step and false at the last. A hidden report first gives -1 and schedules nothing.
        this.counter = oldCounter + (isVisible ? 1 : -1);

        if (oldCounter == 0 && this.counter == 1) {
            scheduleChange(true);
        } else if (oldCounter == 1 && this.counter == 0) {
            scheduleChange(false);
        }
    }

    public final void scheduleChange(boolean value) {
        Job existingJob = this.pendingJob;
        if (existingJob != null && existingJob.isActive()) {
            Job runningJob = this.pendingJob;
            if (runningJob != null) {
                runningJob.cancel((java.util.concurrent.CancellationException) null);
            }
        }

        this.pendingJob = DelayedBoolChangerScheduleJobKt.launchScheduleJob(this, value);
    }
}
