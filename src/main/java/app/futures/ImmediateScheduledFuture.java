/*
 * Already completed future that also satisfies ScheduledFuture and reports no remaining delay.
 */
package app.futures;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ImmediateScheduledFuture extends ImmediateFuture implements ScheduledFuture {
    public ImmediateScheduledFuture(Object obj, int i) {
        super(obj, i);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The argument is only cast, so a non-Delayed throws ClassCastException; against any
        // Delayed this instance sorts first.
        Delayed delayed = (Delayed) obj;
        return -1;
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
