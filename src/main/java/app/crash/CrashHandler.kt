/*
 * Handles uncaught exceptions by reporting once if any stack frame along the cause chain passes
 * CollectionUtils.isTrackedFrame, then delegates to the handler given at construction.
 */
package app.crash

import app.analysis.CoroutineIntrinsics
import app.collections.CollectionUtils
import app.media.StringResources
import com.facebook.internal.instrument.InstrumentData.Type
import net.time4j.i18n.k_2

class CrashHandler(
    @JvmField val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwableI: Throwable? = e
        var lastThrowable: Throwable? = null
        // Walk the cause chain and report once, at the first matching stack frame
        outer@ while (throwableI != null && throwableI !== lastThrowable) {
            for (element in throwableI.stackTrace) {
                if (CollectionUtils.isTrackedFrame(element)) {
                    // The analysis and the report both use the top-level e, even when the match
                    // was found on a cause.
                    CoroutineIntrinsics.analyze(e)
                    StringResources.buildReport(e, Type.CrashReport).b()
                    break@outer
                }
            }
            // Comparing with the previous throwable stops the walk when a throwable is its own
            // cause.
            lastThrowable = throwableI
            throwableI = throwableI.cause
        }
        // This runs whether or not a report was made; with no previous handler, nothing further
        // happens.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        @JvmField
        val logger = k_2(1)

        @JvmField
        var handler: CrashHandler? = null
    }
}
