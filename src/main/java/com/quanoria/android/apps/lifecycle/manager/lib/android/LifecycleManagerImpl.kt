/*
 * Tracks the app's FragmentActivity instances and the process lifecycle, and on a move to the
 * foreground may launch an app start on the current activity. Creating an activity adds it to
 * activityTracker and notifies activityListeners. The process onStart then checks, in order, a
 * one-shot cancel flag, the presence of a current activity, a still-running earlier start and any
 * start cancellers before launching in the activity's lifecycleScope. Start listeners sit in a
 * weak map guarded by lock, each paired with a provider whose priority orders them. Package data
 * such as id, name, version and install times is read on demand.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import debug.DebugLog
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import logging.Logger

class LifecycleManagerImpl(val application: Application) : LifecycleMarker, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    companion object {
        @JvmField
        var instance: LifecycleManagerImpl? = null
    }

    // Application context with the per-app language applied
    fun getLocalizedContext(): Context {
        return ContextCompat.getContextForLanguage(application.applicationContext)
    }

    /**
     * Reads the APP_ID meta-data entry; a missing package, meta-data bundle or entry all become
     * null inside runCatching, and requireNotNull then throws IllegalArgumentException.
     */
    override fun getAppId(): String {
        val context = getLocalizedContext()
        return requireNotNull(runCatching {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val appId = applicationInfo.metaData.getString("com.quanoria.android.apps.lifecycle.manager.lib.android.APP_ID")
            appId
        }.getOrNull())
    }

    override fun getAppName(): String {
        // Falls back to the non-localized label when no label resource is set
        val actualApplicationInfo = getLocalizedContext().applicationInfo

        val appName = actualApplicationInfo.labelRes
            .takeIf {
                it != 0
            }?.let {
                getLocalizedContext().getString(it)
            } ?: getLocalizedContext().applicationInfo.nonLocalizedLabel.toString()

        return appName
    }

    /**
     * versionName may itself be null; lookup failures also give null.
     */
    override fun getAppVersion(): String? {
        return runCatching {
            val context = getLocalizedContext()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        }.getOrNull()
    }

    override fun getFirstInstallTime(): Instant? {
        return runCatching {
            val packageInfo = getLocalizedContext().packageManager.getPackageInfo(getLocalizedContext().packageName, 0)
            Instant.fromEpochMilliseconds(packageInfo.firstInstallTime)
        }.getOrNull()
    }

    @JvmField
    val processLifecycle = ProcessLifecycleOwner.get()
    internal val priorityListeners = WeakHashMap<FragmentSuspendAction, PrioritizedAction>() // One entry per listener, keys held weakly
    internal val lock = Any()
    /**
     * Not guarded by lock; every entry is told about each newly created FragmentActivity.
     */
    val activityListeners = mutableSetOf<FragmentAction>()

    fun getFragmentActivities(): List<FragmentActivity> = activityTracker.observers.filterIsInstance<FragmentActivity>()

    /**
     * Takes the last FragmentActivity in the tracker's iteration order; null when none is tracked.
     */
    fun getCurrentActivity(): FragmentActivity? = getFragmentActivities().lastOrNull()

    val memoryManager = MemoryManagerImpl(processLifecycle)

    // The names other parts read the same values under.
    val localizedContext: Context @JvmName("localizedContext") get() = getLocalizedContext()
    val context: Context get() = getLocalizedContext()
    fun context(): Context = getLocalizedContext()
    val appContext: Context get() = getLocalizedContext()
    val appPackage: String get() = getLocalizedContext().packageName
    fun packageName(): String = appPackage
    val currentActivity: FragmentActivity? @JvmName("currentActivity") get() = getCurrentActivity()
    val activity: FragmentActivity? get() = getCurrentActivity()
    val fragmentActivities: List<FragmentActivity> @JvmName("fragmentActivities") get() = getFragmentActivities()
    val lifecycleOwner: LifecycleOwner get() = processLifecycle
    val lifecycle: LifecycleOwner get() = processLifecycle

    /** Names of the services that registered themselves as running (none does in this app). */
    val serviceTracker = ServiceTracker()

    val runningActivities: List<String> get() = getFragmentActivities().map { it.javaClass.simpleName }

    /**
     * Null when the package lookup fails; read fresh on every access.
     */
    val lastUpdateTime: Instant?
        get() = runCatching {
            val packageInfo = getLocalizedContext().packageManager.getPackageInfo(getLocalizedContext().packageName, 0)
            Instant.fromEpochMilliseconds(packageInfo.lastUpdateTime)
        }.getOrNull()

    /** The Java heap: maximum and currently free bytes. */
    val memoryInfo: MemoryInfo
        get() = Runtime.getRuntime().let { MemoryInfo(it.maxMemory(), it.freeMemory()) }
    fun initialize(onAppStartListener: FragmentSuspendAction, provider: PrioritizedAction) =
        registerAppStartListener(onAppStartListener, provider)

    /**
     * Priority is checked before taking the lock, so an out-of-range provider is never stored;
     * registering the same listener again replaces its provider.
     */
    override fun registerAppStartListener(onAppStartListener: FragmentSuspendAction, provider: PrioritizedAction) {
        val priority = provider.priority()
        require(priority in 0.0..1.0) { "Priority has to be between 0 and 1" }
        synchronized(lock) { priorityListeners[onAppStartListener] = provider }
    }

    private val activityTracker = LifecycleObserverSet()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only FragmentActivity instances are tracked
        val fragmentActivity = activity as? FragmentActivity ?: return
        // add returns false for an activity already tracked, so the tracker becomes its lifecycle
        // observer only once.
        if (activityTracker.observers.add(fragmentActivity)) {
            fragmentActivity.lifecycle.addObserver(activityTracker)
        }
        activityListeners.forEach { it.onActivityCreate(fragmentActivity) }
    }

    internal var startingActivityRef: WeakReference<FragmentActivity>? = null
    val startCancellers = LifecycleObserverSet()
    private val startBlockers = LifecycleObserverSet()

    /**
     * When true, the next foreground event is skipped and the flag is cleared.
     */
    var cancelNextStart = false

    /**
     * Runs after the fields above are set; addObserver can deliver onStart at once when the
     * process is already started, and onStart reads cancelNextStart, startingActivityRef,
     * startCancellers and the activity tracker.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        processLifecycle.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        DebugLog.log("App moved to foreground")
        if (cancelNextStart) {
            cancelNextStart = false
            DebugLog.log("Not calling app start - next app start canceled")
            return
        }
        val mainActivity = getCurrentActivity()
        if (mainActivity == null) {
            Logger.instance.warning("halo_lifecycle_lib", "Not calling app start - no current activity")
            return
        }

        // A start counts as running while the activity it used still exists and is at least
        // CREATED; a cleared weak reference or destroyed activity lets a new start proceed.
        if (startingActivityRef?.get()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
            DebugLog.log("Not calling app start - old app start still running ${startingActivityRef?.get()}")
            return
        }

        if (startCancellers.observers.isNotEmpty()) {
            DebugLog.log("Not calling app start cause its cancelled by lifecycles - ${startCancellers.observers}")
            return
        }

        // The job is tied to the activity's lifecycleScope, so destroying that activity cancels
        // it; any completion, normal or cancelled, clears startingActivityRef.
        mainActivity.lifecycleScope.launch {
            runAppStarts(mainActivity)
        }.invokeOnCompletion { startingActivityRef = null }
    }

    /**
     * Marks the activity as the running start, then copies the listeners sorted by ascending
     * priority under lock and calls them one after another outside it; with priorities 0.8 and 0.2
     * the 0.2 listener runs first. Registrations made during the run change the map but not this
     * list.
     */
    private suspend fun lifecycleManagerOnStart(mainActivity: FragmentActivity) {
        startingActivityRef = WeakReference(mainActivity)
        val appStartListeners = synchronized(lock) {
            priorityListeners.entries.sortedBy { it.value.priority() }.map { it.key }
        }
        appStartListeners.forEach { it.perform(mainActivity) }
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.instance.info("halo_lifecycle_lib", "App moved to background")
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) { }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) { }


}
