/*
 * Implements many callback interfaces in one class: the integer kind picks the branch a method
 * with several behaviours runs, and primary and secondary hold the objects that branch casts to
 * its expected types. The behaviours include loading a batch of persisted events with their
 * metadata, deleting events and recording dropped counts, building library-version components,
 * routing a login activity result, starting a review flow, caching and recording remote config
 * fetches, handling one realtime HTTP connection attempt, and starting camera work behind future
 * completers. The class keeps no mutable state of its own; every change lands in the captured
 * objects. Casts are unchecked, so a caller must pair each kind with values of the types its
 * branch expects, or the call fails with a ClassCastException.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.util.Pair
import android.view.Surface
import androidx.camera.core.impl.B_2
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.x_2
import androidx.concurrent.futures.b_2
import app.activityresult.ResultCallback
import app.activityresult.ResultLauncher
import app.callbacks.FutureCallbackAdapter
import app.camera.CameraStateCallback
import app.camera.RenderConfig
import app.camera.SurfaceHolder2
import app.camera.futures.AsyncFunction
import app.camera.futures.CallbackListener
import app.camera.futures.FutureChain
import app.camera.futures.FutureUtils
import app.camera.futures.ImmediateFuture
import app.capture.CaptureSessionBase
import app.capture.TaggedAsyncFunction
import app.capture.TaggedTask
import app.codeless.CodelessSetup
import app.component.ComponentContainer
import app.components.Component
import app.components.ComponentFactory
import app.crashguard.CrashShieldHandler
import app.effects.EffectCallback
import app.events.Event
import app.events.EventListener
import app.eventstore.EventStore
import app.eventstore.Metadata
import app.eventstore.PersistedEvent
import app.eventstore.StoreFunction
import app.executors.ExecutorProvider
import app.files.FileCallback
import app.futures.ListenableFuture
import app.injection.TransportContext
import app.lifecycle.CameraProviderHolder
import app.location.FailureCallback
import app.logger.CameraLogger
import app.logging.LogHelper
import app.login.LauncherRef
import app.processing.RenderThread
import app.registrar.PlatformInfoExtractor
import app.remoteconfig.ConfigCache
import app.remoteconfig.ConfigContainer
import app.remoteconfig.ConfigPrefs
import app.remoteconfig.FetchHandler
import app.remoteconfig.RealtimeHttpClient
import app.resolver.CompleterResolver
import app.review.ReviewListener
import app.scheduling.Uploader
import app.surface.SurfaceResultConsumer
import app.synchronization.CriticalSection
import app.tasks.TaggedRunnable
import app.transfer.TransferMaster
import app.transfer.TransferSlave
import app.versions.LibraryVersion
import app.view.TextureViewImpl
import com.facebook.D_2
import com.facebook.internal.`CallbackManagerImpl$RequestCodeOffset`
import com.facebook.internal.v_2
import com.facebook.q_2
import com.quanoria.android.apps.corelocation.SharedLocationManager
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.`LogEventDropped$Reason`
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback implementation; [kind] selects which behaviour a callback method runs,
 * and [primary] / [secondary] hold the captured values for that behaviour.
 */
class TaggedDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : ComponentFactory, AsyncFunction, CompleterResolver, B_2, EventListener, OnCompleteListener<Any?>,
    ResultCallback, OnFailureListener, CriticalSection, StoreFunction, FileCallback,
    SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?> {

    /**
     * Fixes kind to 19 and stores the arguments in swapped order, with the query string as primary
     * and the nullable settings as secondary. This is the arrangement startCodelessCheck reads
     * back.
     */
    constructor(
        columns: v_2?,
        selectQuery: String,
    ) : this(19, selectQuery, columns)

    /**
     * Links the slave to its master and records the file before running the finished hook. That
     * order lets the hook already see both values; with no hook set, the method only updates the
     * slave.
     */
    override fun onFile(file: File) {
        val slave = primary as TransferSlave
        slave.master = secondary as TransferMaster
        slave.file = file
        val onFinished = slave.onFinished
        if (onFinished != null) {
            onFinished.run()
        }
    }

    /**
     * Builds one upload batch. It first loads up to loadBatchSize events for the context's own
     * priority, then tops the batch up from the other priorities in enum order. Last, it attaches
     * each event's metadata rows from event_metadata.
     */
    override fun transform(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = primary as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val context = secondary as TransportContext
        val events = store.loadEvents(database, context, batchSize)
        // Fill the remaining batch with events of the other priorities
        for (priority in Priority.values()) {
            // The context's own priority is skipped because its events were loaded above.
            if (priority != context.priority) {
                val size = events.size
                // The space left is recomputed from the growing list. For example, with a batch
                // size of 100 and 60 events loaded, the next priority may add at most 40; once the
                // batch is full, the loop stops.
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        // Metadata is grouped by event id, so a single query serves every event in the batch.
        val metadataById = HashMap<Long, MutableSet<Metadata>>()
        // Produces a clause such as "event_id IN (4,7,9)" from the loaded ids, with commas between
        // the ids and none after the last.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            builder.append((events[i] as PersistedEvent).id)
            if (i < events.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null,
        )
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A set is created the first time an id is seen, and every later row for that id
                // is added to it.
                var set = metadataById[id]
                if (set == null) {
                    set = HashSet()
                    metadataById[id] = set
                }
                set.add(Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator lets each event be replaced in place, which keeps the batch order the
        // loading step produced.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as PersistedEvent
            // Events with no metadata rows are left exactly as loaded.
            if (!metadataById.containsKey(event.id)) {
                continue
            }
            val eventBuilder = event.event.toBuilder()
            val id = event.id
            for (metadata in metadataById.getValue(id)) {
                eventBuilder.addMetadata(metadata.key, metadata.value)
            }
            val rebuilt = eventBuilder.build()
            // The replacement keeps the original id and transport context and swaps in the rebuilt
            // event, which now carries the metadata.
            iterator.set(PersistedEvent(id, event.transportContext, rebuilt))
        }
        // Returns the same list that loadEvents produced, after it was topped up and rewritten.
        return events
    }

    /**
     * Both branches pass primary to the b method of secondary. Kind 4 casts primary to
     * CameraStateCallback, and any other kind casts it to EffectCallback.
     */
    override fun b(value: C_2) {
        when (kind) {
            4 -> {
                val callback = primary as CameraStateCallback
                (secondary as B_2).b(callback)
            }

            else -> {
                val callback = primary as EffectCallback
                (secondary as B_2).b(callback)
            }
        }
    }

    /**
     * Forwards the event to two listeners, primary first and then secondary. If the first listener
     * throws, the second is not called.
     */
    override fun apply(getPrivacyPolicyDocument: Event?) {
        (primary as EventListener).apply(getPrivacyPolicyDocument)
        (secondary as EventListener).apply(getPrivacyPolicyDocument)
    }

    /**
     * Kind 16 deletes the given event ids from the events table. Any other kind records a
     * dropped-event count for each entry in the captured map. Both branches return null.
     */
    override fun recompute(): Any? {
        when (kind) {
            16 -> {
                val store = (primary as Uploader).store as EventStore
                val ids = secondary as Iterable<*>
                // An empty id collection runs no statement at all.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.database().compileStatement(statement).execute()
                }
                return null
            }

            else -> {
                val uploader = primary as Uploader
                // Each map entry pairs a String key with an Int count. The count is widened to
                // Long and recorded with the same fixed reason for every entry.
                for (entry in (secondary as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = `LogEventDropped$Reason`.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.metricsStore as EventStore).recordLogEventDropped(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * Runs only while neither CodelessSetup nor D_2 is marked as crashing. It starts the check
     * only when the settings flag is set and the D_2 call returns true. Every throwable is handed
     * to the crash handler instead of propagating.
     */
    fun startCodelessCheck() {
        val appId = primary as String
        if (!CrashShieldHandler.isObjectCrashing(CodelessSetup::class.java)) {
            val settings = secondary as v_2?
            try {
                // Stays false when D_2 is marked as crashing or its calls throw, so in those cases
                // the check is not started.
                var enabled = false
                val codelessEventsEnabled = settings != null && settings.g
                val sdk = q_2.a
                val userSettings = D_2.a
                if (!CrashShieldHandler.isObjectCrashing(D_2::class.java)) {
                    try {
                        D_2.a.e()
                        enabled = D_2.g.a()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(D_2::class.java, e)
                    }
                }
                if (codelessEventsEnabled && enabled) {
                    val setup = CodelessSetup.instance
                    if (!CrashShieldHandler.isObjectCrashing(setup)) {
                        try {
                            // The flag is set before the task is submitted, so later calls in the
                            // same process skip starting the check again.
                            if (!CodelessSetup.isCheckStarted) {
                                CodelessSetup.isCheckStarted = true
                                q_2.c().execute(com.facebook.appevents.q_2(appId, 1))
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(setup, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(CodelessSetup::class.java, e)
            }
        }
    }

    /**
     * Kind 0 creates the component through its own factory inside a trace section named by
     * primary. Any other kind builds a LibraryVersion whose value is chosen by the extractor's
     * kind.
     */
    override fun create(container: ComponentContainer): Any? {
        when (kind) {
            0 -> {
                val name = primary as String
                val component = secondary as Component<*>
                // The finally block ends the trace section even when the factory throws, so begin
                // and end calls stay paired.
                try {
                    Trace.beginSection(name)
                    return component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }

            else -> {
                val context = container.get(Context::class.java) as Context
                val value: String
                // The extractor kind picks the value: 3 gives the target SDK, 4 the minimum SDK, 5
                // a device-type label, and any other kind the installer package name. When the
                // information is unavailable, the value is an empty string.
                when ((secondary as PlatformInfoExtractor).kind) {
                    3 -> {
                        val applicationInfo = context.applicationInfo
                        value = if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }

                    4 -> {
                        val applicationInfo = context.applicationInfo
                        // The minSdkVersion field exists on ApplicationInfo only from API 24, so
                        // older devices get an empty string.
                        value = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }

                    // The features are tested in a fixed order and the first match wins; a device
                    // reporting both the television and watch features yields "tv". The embedded
                    // feature is queried only on API 26 and above.
                    5 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        value = if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            "auto"
                        } else if (sdkInt >= 26 &&
                            context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }

                    else -> {
                        // getInstallerPackageName returns null when no installer is recorded for
                        // the package, and that case becomes an empty string.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        value = if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                // The name in primary is paired with the value found above.
                return LibraryVersion(primary as String, value)
            }
        }
    }

    /**
     * Expects a Pair whose first element is a Number holding the result code and whose second is
     * the nullable result Intent.
     */
    override fun onResult(result: Any?) {
        val loginManager = primary as b0_2
        val launcherRef = secondary as LauncherRef
        val pair = result as Pair<*, *>
        val callbackManager = loginManager.b as com.facebook.internal.g_2
        val requestCode = `CallbackManagerImpl$RequestCodeOffset`.Login.toRequestCode()
        val first = pair.first
        val resultCode = (first as Number).toInt()
        // A handler registered on this instance for the login request code takes precedence; only
        // when none is found is the shared table consulted.
        val data = pair.second as Intent?
        val callback = callbackManager.a.get(requestCode) as com.facebook.internal.f_2?
        if (callback == null) {
            // Fall back to the statically registered callback for this request code
            val staticCallback = synchronized(com.facebook.internal.g_2.b) {
                // The shared table is read while holding its class-level lock, which serialises
                // this read with other code that locks the same object.
                com.facebook.internal.g_2.c.get(requestCode) as com.facebook.internal.f_2?
            }
            if (staticCallback != null) {
                staticCallback.a(data, resultCode)
            }
        } else {
            callback.a(data, resultCode)
        }
        // The launcher is released and the reference cleared after every result, whichever handler
        // ran or even when none was found, so the next login needs a new launcher.
        val launcher = launcherRef.launcher as ResultLauncher?
        if (launcher != null) {
            launcher.release()
        }
        launcherRef.launcher = null
    }

    /**
     * Starts the review flow on the captured Activity only when the request succeeded with a
     * non-null ReviewInfo. A failed task or a null result ends here without any callback.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val result = task.result as ReviewInfo?
            if (result != null) {
                val flowTask = (primary as com.google.android.play.core.review.b_2).a(secondary as Activity, result)
                flowTask.addOnCompleteListener(ReviewListener(17))
            }
        }
    }

    /**
     * Logs the failure message first and then passes the same exception to the captured failure
     * callback.
     */
    override fun onFailure(e: Exception) {
        val onFail = secondary as FailureCallback
        LogHelper.log(SharedLocationManager::class.java.name, "location request failure " + e.localizedMessage)
        onFail.invoke(e)
    }

    /**
     * Stores a completed task holding the container while holding the cache's lock, so other code
     * that locks the cache sees the new value. It then returns a completed task with the same
     * container.
     */
    override fun then(value: Any?): Task<Any?> {
        val cache = primary as ConfigCache
        val container = secondary as ConfigContainer
        synchronized(cache) {
            cache.cachedTask = Tasks.forResult(container)
        }
        return Tasks.forResult(container)
    }

    /**
     * Each branch starts asynchronous work that will later complete the given completer, and
     * returns a tag string that describes the pending operation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun completer(continuation: b_2): Any {
        when (kind) {
            3 -> {
                val cameraX = primary as androidx.camera.core.b_2
                val executor = cameraX.d
                // The elapsed-realtime timestamp is taken when initialisation is scheduled and is
                // passed to the init task together with the completer.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(
                    androidx.camera.core.a_2(cameraX, secondary as Context, executor, continuation, elapsedRealtime),
                )
                return "CameraX initInternal"
            }

            5 -> {
                val request = primary as SurfaceHolder2
                (secondary as AtomicReference<b_2>).set(continuation)
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            8 -> {
                val renderThread = primary as RenderThread
                // Posts renderer initialisation to the render thread, handing it the render config
                // and the completer to finish.
                renderThread.post(TaggedTask(renderThread, 3, secondary as RenderConfig, continuation), TaggedRunnable(1))
                return "Init GlRenderer"
            }

            9 -> {
                val providerHolder = primary as CameraProviderHolder
                val cameraX = secondary as androidx.camera.core.b_2
                // Builds the future chain while holding the provider's lock. A completed null
                // future is transformed by the init function, and the callback adapter that owns
                // the completer is attached to the result.
                synchronized(providerHolder.lock) {
                    val chain = FutureChain.from(ImmediateFuture.NULL_FUTURE)
                    val initFunction = TaggedAsyncFunction(cameraX, 27)
                    val executor = ExecutorProvider.direct()
                    val transformed = FutureUtils.transformAsync(chain, initFunction, executor)
                    val callback = FutureCallbackAdapter(22, continuation, cameraX)
                    val callbackExecutor = ExecutorProvider.direct()
                    // Both steps run on a direct executor, so the callback fires on whichever
                    // thread completes the transformed future.
                    transformed.addListener(CallbackListener(0, transformed, callback), callbackExecutor)
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }

            else -> {
                val textureView = primary as TextureViewImpl
                CameraLogger.debug("TextureViewImpl", "Surface set on Preview.")
                val request = textureView.surfaceRequest
                val executor = ExecutorProvider.direct()
                // The result consumer wraps the completer, so the outcome of providing the surface
                // completes it.
                val resultConsumer = SurfaceResultConsumer(continuation, 3)
                val surface = secondary as Surface
                request.provideSurface(surface, executor, resultConsumer)
                // The tag reads surfaceRequest again; it therefore shows the request held at that
                // moment.
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Kind 23 starts a fetch, and kind 24 records the fetch outcome in preferences. Any other kind
     * processes one realtime connection attempt and returns a completed null task.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            23 -> {
                val headers = secondary as HashMap<String, String>
                // Passes the incoming task, 0L, and the captured headers straight to the handler's
                // fetch.
                return (primary as FetchHandler).fetch(task, 0L, headers)
            }

            24 -> {
                val handler = primary as FetchHandler
                val fetchTime = secondary as Date
                // On success, last_fetch_status is set to -1 and the fetch time is saved. A
                // throttled failure stores 2, any other failure stores 1, and a failure with a
                // null exception writes nothing. For example, a throttled fetch changes the status
                // to 2 and leaves the stored time unchanged.
                if (task.isSuccessful) {
                    val prefs = handler.prefs
                    // Each edit is made under the preferences lock and written with apply, which
                    // saves to disk asynchronously.
                    synchronized(prefs.lock) {
                        prefs.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val prefs = handler.prefs
                            synchronized(prefs.lock) {
                                prefs.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val prefs = handler.prefs
                            synchronized(prefs.lock) {
                                prefs.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged, so the next step in the chain sees the same
                // outcome.
                return task
            }

            else -> {
                val connectionTask = secondary as Task<*>
                val client = primary as RealtimeHttpClient
                // Retrying is assumed until the client is found disabled or the response code is
                // judged non-retryable.
                var retry = true
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    try {
                        // A failed connection task is turned into an IOException, so it takes the
                        // same handling path as a stream failure.
                        if (!connectionTask.isSuccessful) {
                            throw IOException(connectionTask.exception)
                        }
                        client.connection = connectionTask.result as HttpURLConnection
                        inputStream = client.connection.inputStream
                        errorStream = client.connection.errorStream
                        responseCode = client.connection.responseCode
                        // A 200 response resets the retry count to 8, clears the backoff, and
                        // starts automatic fetching on the open connection.
                        if (responseCode == 200) {
                            synchronized(client) {
                                client.retriesRemaining = 8
                            }
                            client.metadata.setBackoff(0, ConfigPrefs.NO_BACKOFF_TIME)
                            client.autoFetch = client.startAutoFetch(client.connection)
                            client.autoFetch.listen()
                        }
                    } catch (e: IOException) {
                        if (client.isDisabled) {
                            synchronized(client) {
                                client.retriesRemaining = 8
                            }
                        } else {
                            Log.d(
                                "FirebaseRemoteConfig",
                                "Exception connecting to real-time RC backend. Retrying the connection...",
                                e,
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Other throwables go through the same cleanup and retry decision, and are
                    // then rethrown to the caller.
                    client.closeStreams(inputStream, errorStream)
                    synchronized(client) {
                        client.isConnectionRunning = false
                    }
                    // For example, if the connection never produced a response, responseCode stays
                    // null: an enabled client keeps retry true, records the failed attempt, and
                    // schedules a retry.
                    if (client.isDisabled ||
                        responseCode != null && !RealtimeHttpClient.isRetryableStatus(responseCode)
                    ) {
                        retry = false
                    }
                    if (retry) {
                        client.recordFailedConnection(Date(System.currentTimeMillis()))
                    }
                    // A server error is reported only when retrying is off and a non-200 code is
                    // known. Every other combination schedules a retry, including a disabled
                    // client with no response code.
                    if (!retry && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode,
                        )
                        // A 403 response takes its message from the connection's error stream; any
                        // other code uses the formatted message that contains the status code.
                        val errorMessage = if (responseCode == 403) {
                            RealtimeHttpClient.readErrorMessage(client.connection.errorStream)
                        } else {
                            message
                        }
                        client.onStreamError(FirebaseRemoteConfigServerException(
                            responseCode,
                            errorMessage,
                            FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR,
                        ))
                    } else {
                        client.scheduleRetry()
                    }
                    throw e
                }
                // The normal path closes both streams and marks the connection as no longer
                // running before deciding whether to retry.
                client.closeStreams(inputStream, errorStream)
                synchronized(client) {
                    client.isConnectionRunning = false
                }
                // With a known code that isRetryableStatus rejects, retry becomes false. The
                // attempt is then not recorded as a failed connection, and any non-200 code is
                // reported as a stream error.
                if (client.isDisabled ||
                    responseCode != null && !RealtimeHttpClient.isRetryableStatus(responseCode)
                ) {
                    retry = false
                }
                if (retry) {
                    client.recordFailedConnection(Date(System.currentTimeMillis()))
                }
                if (!retry && responseCode != null && responseCode != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode,
                    )
                    val errorMessage = if (responseCode == 403) {
                        RealtimeHttpClient.readErrorMessage(client.connection.errorStream)
                    } else {
                        message
                    }
                    client.onStreamError(FirebaseRemoteConfigServerException(
                        responseCode,
                        errorMessage,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR,
                    ))
                } else {
                    client.scheduleRetry()
                }
                // The connection and auto-fetch references are cleared only on this normal path,
                // once the retry decision has been made.
                client.connection = null
                client.autoFetch = null
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Checks the resolved surfaces before a capture session opens. A null entry fails the future
     * first, an empty list fails it next, and otherwise the future succeeds with the list itself.
     */
    override fun apply(input: Any?): ListenableFuture {
        val surfaces = input as List<*>
        val session = primary as CaptureSessionBase
        CameraLogger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface...done")
        val future: ImmediateFuture
        if (surfaces.contains(null)) {
            val index = surfaces.indexOf(null)
            // The captured deferrable surfaces must line up index for index with the resolved
            // list. For example, in [s0, null, s2] the null is at index 1, so secondary[1] is
            // named in the SurfaceClosedException.
            val surface = (secondary as ArrayList<*>)[index] as x_2
            val error = `DeferrableSurface$SurfaceClosedException`("Surface closed", surface)
            future = ImmediateFuture(error, 1)
        } else if (surfaces.isEmpty()) {
            val error = IllegalArgumentException("Unable to open capture session without surfaces")
            future = ImmediateFuture(error, 1)
        } else {
            // Only a non-empty list with no null entries reaches this branch, and the future
            // succeeds with that same list.
            future = FutureUtils.immediateFuture(surfaces)
        }
        return future
    }
}
