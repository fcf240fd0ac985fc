/*
 * Turns the Long a Java caller holds back into a Kotlin Duration through one reflective call.
 */
package time

import kotlin.time.Duration

/**
 * A kotlin.time.Duration as the Java callers (FeedbackManagerImpl, MoreAppsManagerImpl) hold it:
 * built from the raw value that a Duration-returning Kotlin call gives Java.
 */
class TimeSpan(rawValue: Long) {
    /**
     * Invokes Duration's static box-impl method with rawValue to get the boxed Duration.
     */
    val duration: Duration = boxDuration.invoke(null, rawValue) as Duration

    companion object {
        /** Read by the Java callers before they build a span (the decompiled Duration.Companion access). */
        @JvmField
        val CLASS_TOKEN: Int = 0

        private val boxDuration = Duration::class.java.getDeclaredMethod("box-impl", Long::class.javaPrimitiveType)
    }
}
