package mapping

import com.quanoria.android.apps.lifecycle.manager.lib.android.CallLimiter
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import kotlin.reflect.KClass
import storage.PreferencesStoreFactory
import time.TimeSpan

/** Class-reference helpers. */
object TripMapper {
    /** The Java class behind a Kotlin class reference. */
    @JvmStatic
    fun toJavaClass(klass: KClass<*>): Class<*> = klass.java

    /**
     * A limiter named [name] in the lifecycle library's store: at least [minTime] since its own last
     * pass, [minNumberOfCalls] calls, and [sharedMinTime] since any limiter of that store passed.
     * Unlike the billing invitation's limiter, a first call does not pass by default.
     */
    @JvmStatic
    fun createSharedMinTimeLimiter(
        lifecycleManager: LifecycleManagerImpl,
        name: String,
        minTime: TimeSpan,
        minNumberOfCalls: Int,
        sharedMinTime: TimeSpan,
    ): CallLimiter = CallLimiter(
        PreferencesStoreFactory.create(lifecycleManager.localizedContext, "lifecycle-lib-android"),
        name,
        minTime.duration,
        minNumberOfCalls,
        sharedMinTime.duration,
        false,
    )
}
