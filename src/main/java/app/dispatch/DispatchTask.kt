/*
 * Runs one of many unrelated jobs picked by an integer type, casting target and payload to
 * whatever that job needs. Several jobs form a chain. Type 12 processes a captured image off the
 * main thread and posts type 13, 14 or 15 to the main handler. Those pass the outcome to the
 * listener's executor as ActionTask 8, type 18 or type 17. Types 26, 27 and 28 and the fallback
 * branch wire camera surfaces into a ViewTask's GL renderer. Types 19 and 20 feed provider holders
 * under their locks. Types 24 and 25 update crash-report metadata and then schedule persistence.
 */
package app.dispatch

import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.util.ArrayMap
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCaptureException
import androidx.concurrent.futures.b_2
import app.callbacks.ValueCallback
import app.callbacks3.CallbackTask
import app.callbacks3.CaptureRequest
import app.callbacks3.RequestQueue
import app.callbacks3.RequestTracker
import app.callbacks3.StateEvent
import app.callbacks3.ThrowingTask
import app.camera.CapturedImage
import app.camera.SavedImageResult
import app.camera.StateObserver
import app.camera.SurfaceHolder2
import app.camera.SurfaceOutputEvent
import app.camera.SurfaceRequestListener
import app.components.DeferredProvider
import app.components.ProviderSet
import app.concurrent.CompletableTask
import app.concurrent.ThreadConfig
import app.core.CacheSnapshotTask
import app.crash.CrashReporter
import app.events2.CacheEntry
import app.util.BillingUtils
import app.filetree.FileNames
import app.futures.Futures
import app.gl.GlRenderer
import app.gl.ResourceCloser
import app.gl.SurfaceCallback
import app.gl.SurfaceReleaseListener
import app.gl.ViewTask
import app.imaging.ExecutorWrapper
import app.inject.ValueProvider
import app.callbacks.NavArgumentBuilder
import app.threading.Threads
import app.util.CollectionUtils
import com.quanoria.android.apps.webcam.coredesignsystem.component.NoOpMediaScanListener
import com.google.android.gms.internal.measurement.E1_2
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small jobs; [type] selects the job, [target] and [payload] are its two inputs.
 */
class DispatchTask(
    val type: Int,
    val target: Any,
    val payload: Any
) : Runnable {

    /**
     * If target or payload has the wrong type for the chosen branch, a ClassCastException is
     * thrown; no branch checks the types first.
     */
    override fun run() {
        when (type) {
            // The version is read when the task runs, not when it is built. BinderStartTask gets
            // that snapshot, and its future goes to Futures.propagate together with the completer
            // passed as payload.
            0 -> {
                val bridge = target as LifecycleBinder
                val store = bridge.currentVersion()
                Futures.propagate(true, BillingUtils.startFuture(BinderStartTask(bridge, store)), payload as b_2<Any?>, BillingUtils.getSharedInstance())
            }
            // The task is removed from both the callback set and the executor map, so no executor
            // entry is left behind for a callback that is gone.
            1 -> {
                val registry = (target as LifecycleBinder).callbackRegistry
                val task = payload as androidx.camera.core.impl.i_2
                (registry.callbacks as HashSet<Any>).remove(task)
                (registry.callbackExecutors as ArrayMap<Any, Any>).remove(task)
            }
            2 -> {
                val bridge = target as androidx.camera.core.impl.i_2
                val useCase = payload as androidx.camera.core.impl.k_2
                bridge.b(useCase)
            }
            3 -> {
                val bridge = target as androidx.camera.core.impl.i_2
                val useCase = payload as androidx.camera.core.impl.j_2
                bridge.c(useCase)
            }
            4 -> {
                val bridge = target as DoDisplayPhotoAddressFlowCollector
                val task = payload as TotalCaptureResult
                
                // Listeners whose onCaptureResult returns true are collected first and removed
                // after the loop. Removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                val toRemove = HashSet<DoDisplayPhotoAltitudeFlowCollector>()
                val set = bridge.listeners as HashSet<DoDisplayPhotoAltitudeFlowCollector>
                
                for (controller in set) {
                    if (controller.onCaptureResult(task)) {
                        toRemove.add(controller)
                    }
                }
                if (!toRemove.isEmpty()) {
                    set.removeAll(toRemove)
                }
            }
            5 -> {
                val bridge = target as androidx.camera.camera2.internal.i_2
                val mRepeatingRequestStage = bridge.r_2
                val task = payload as b_2<Any?>
                // With no repeating request stage, the completer gets false straight away;
                // otherwise it gets the result computed from that stage.
                if (mRepeatingRequestStage == null) {
                    task.a(false)
                } else {
                    val stageHolder = androidx.camera.camera2.internal.i_2.t(mRepeatingRequestStage)
                    val result = bridge.a.Z0(stageHolder)
                    task.a(result)
                }
            }
            6 -> {
                val device = target as android.view.Surface
                val task = payload as android.graphics.SurfaceTexture
                // The Surface is released before the SurfaceTexture it was built on.
                device.release()
                task.release()
            }
            7 -> {
                val bridge = target as androidx.camera.camera2.internal.i_2
                val task = payload as ArrayList<*>
                // The object is fetched before the try, so finishOperation runs even when F
                // throws.
                val binder = bridge.g
                try {
                    bridge.F(task)
                } finally {
                    binder.finishOperation()
                }
            }
            8 -> {
                val bridge = target as androidx.camera.camera2.internal.i_2
                val useCase = payload as String
                bridge.q("Use case " + useCase + " INACTIVE", null)
                val map = bridge.a.b as LinkedHashMap<String, androidx.camera.core.impl.a0_2>
                if (map.containsKey(useCase)) {
                    val attachState = map[useCase]
                    attachState!!.d = false
                    if (!attachState.c) {
                        map.remove(useCase)
                    }
                }
                bridge.I()
            }
            9 -> {
                val bridge = target as E1_2
                val useCase = payload as androidx.camera.core.impl.B_2
                useCase.b(bridge)
            }
            10 -> {
                val bridge = target as StateObserver
                val useCase = payload as androidx.camera.core.impl.B_2
                useCase.b(bridge)
            }
            11 -> {
                val bridge = target as SurfaceRequestListener
                val useCase = payload as SurfaceHolder2
                bridge.onSurfaceRequested(useCase)
            }
            // A null outputOptions means an in-memory capture; otherwise the image is written to a
            // file. Each outcome, including failures, is posted to the main handler because types
            // 13 to 15 require the main thread.
            12 -> {
                val bridge = target as ExecutorWrapper
                val useCase = payload as StateEvent
                val task = useCase.request
                try {
                    if (task.outputOptions == null) {
                        val image = bridge.processInMemory(useCase)
                        BillingUtils.getMainHandler().execute(DispatchTask(13, task, image))
                    } else {
                        val saved = bridge.processToFile(useCase)
                        BillingUtils.getMainHandler().execute(DispatchTask(14, task, saved))
                    }
                } catch (e: ImageCaptureException) {
                    BillingUtils.getMainHandler().execute(DispatchTask(15, task, e))
                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError and RuntimeException are wrapped into ImageCaptureException
                    // with code 0 so that type 15 only ever sees that type. Other Errors still
                    // propagate out of run.
                    val mapped = ImageCaptureException(0, "Processing failed due to low memory.", e)
                    BillingUtils.getMainHandler().execute(DispatchTask(15, task, mapped))
                } catch (e: RuntimeException) {
                    val mapped = ImageCaptureException(0, "Processing failed.", e)
                    BillingUtils.getMainHandler().execute(DispatchTask(15, task, mapped))
                }
            }
            // Types 13, 14 and 15 share one pattern. An aborted tracker drops the result silently.
            // Otherwise the capture future must already be done, or checkState throws with the
            // message shown. markComplete runs before the result is handed to the listener's
            // executor.
            13 -> {
                val bridge = target as CaptureRequest
                val callback = bridge.tracker
                Threads.checkMainThread()
                if (!callback.aborted) {
                    CollectionUtils.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureHolder.future.isDone)
                    callback.markComplete()
                    val listener = callback.listener
                    val result = payload as CapturedImage
                    listener.executor.execute(ActionTask(8, listener, result))
                }
            }
            14 -> {
                val bridge = target as CaptureRequest
                val callback = bridge.tracker
                Threads.checkMainThread()
                if (!callback.aborted) {
                    CollectionUtils.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureHolder.future.isDone)
                    callback.markComplete()
                    val listener = callback.listener
                    val saved = payload as SavedImageResult
                    listener.executor.execute(DispatchTask(18, listener, saved))
                }
            }
            15 -> {
                val bridge = target as CaptureRequest
                val callback = bridge.tracker
                Threads.checkMainThread()
                if (!callback.aborted) {
                    CollectionUtils.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureHolder.future.isDone)
                    callback.markComplete()
                    val listener = callback.listener
                    val exception = payload as ImageCaptureException
                    Threads.checkMainThread()
                    listener.executor.execute(DispatchTask(17, listener, exception))
                }
            }
            16 -> {
                val bridge = target as RequestQueue
                val callback = payload as RequestTracker
                bridge.trackers.remove(callback)
            }
            17 -> {
                val bridge = target as ThrowingTask
                // Throws when the callbacks holder is null; otherwise the exception goes to its
                // onError.
                val config = bridge.callbacks ?: throw IllegalStateException("One and only one callback is allowed.")
                val exception = payload as ImageCaptureException
                (config.onError as (ImageCaptureException) -> Unit).invoke(exception)
            }
            18 -> {
                val bridge = target as ThrowingTask
                val config = Objects.requireNonNull(bridge.callbacks)
                val output = Objects.requireNonNull(payload as SavedImageResult)
                var uri = output.savedUri
                // When no saved URI is reported, a file URI is built from the configured output
                // file, so an output file photo.jpg yields a file: URI pointing at it.
                if (uri == null) {
                    uri = Uri.fromFile(config.outputFile as File)
                }
                val mimeTypeArr = arrayOfNulls<String>(1)
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val ext = FileNames.extensionOf(org.osmdroid.tileprovider.modules.c_2.H(uri))
                // getMimeTypeFromExtension returns null for an unknown extension, and the scan is
                // then requested with a null MIME type.
                mimeTypeArr[0] = mimeTypeMap.getMimeTypeFromExtension(ext)
                val paths = arrayOf(org.osmdroid.tileprovider.modules.c_2.H(uri).absolutePath)
                val scanListener = NoOpMediaScanListener()
                val context = config.context as android.content.Context
                android.media.MediaScannerConnection.scanFile(context, paths, mimeTypeArr, scanListener)
                val callback = config.onSaved as (Uri, Boolean) -> Unit
                // onSaved runs right after the scan request is started, without waiting for the
                // scan to finish.
                callback.invoke(uri, false)
            }
            19 -> {
                val bridge = target as DeferredProvider
                val value = payload as ValueProvider<Any?>
                // A second provide() is rejected by comparing delegate to the EMPTY marker. The
                // handler is swapped out under the lock, and onProvided is called after the lock
                // is released; a null handler throws NullPointerException at that call.
                if (bridge.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val oldState = synchronized(bridge) {
                    val old = bridge.handler
                    bridge.handler = null
                    bridge.delegate = value
                    old
                }
                oldState!!.onProvided(value)
            }
            20 -> {
                val bridge = target as ProviderSet
                val value = payload as ValueProvider<Any?>
                synchronized(bridge) {
                    val list = bridge.values
                    // While values is null, the provider is queued in pendingProviders. Once
                    // values exists, the provider is resolved right away with get() while the lock
                    // is still held.
                    if (list == null) {
                        bridge.pendingProviders.add(value)
                    } else {
                        list.add(value.get())
                    }
                }
            }
            21 -> {
                val task = target as ThreadConfig
                // The priority and the optional StrictMode policy are applied to the current
                // thread before the payload runs, so they also stay in effect on that thread
                // afterwards.
                android.os.Process.setThreadPriority(task.threadPriority)
                val policy = task.threadPolicy
                if (policy != null) {
                    android.os.StrictMode.setThreadPolicy(policy)
                }
                val runnable = payload as Runnable
                runnable.run()
            }
            22 -> {
                val callable = target as Callable<Any>
                val listener = (payload as NavArgumentBuilder).task as CompletableTask
                // The callable's value or its Exception completes the task. Errors are not caught
                // and leave the task incomplete.
                try {
                    listener.set(callable.call())
                } catch (e: Exception) {
                    listener.setException(e)
                }
            }
            23 -> {
                val bridge = target as com.google.firebase.crashlytics.internal.common.a_2
                val crashlyticsKey = payload as String
                bridge.c(crashlyticsKey, false)
            }
            24 -> {
                val bridge = target as CrashReporter
                val crashlyticsKey = payload as String
                val cache = bridge.controller.metadata
                // The key is sanitized with the limit 1024 before it is compared with the stored
                // value.
                val value = CacheEntry.sanitize(1024, crashlyticsKey)
                
                val markableState = (cache.valueRef as java.util.concurrent.atomic.AtomicMarkableReference<String?>)
                synchronized(markableState) {
                    val oldValue = (cache.valueRef as java.util.concurrent.atomic.AtomicMarkableReference<String?>).getReference()
                    // An unchanged value returns from run itself, so no persistence task is
                    // scheduled. A new value is stored with its mark set to true.
                    if (value == oldValue) return
                    (cache.valueRef as java.util.concurrent.atomic.AtomicMarkableReference<String?>).set(value, true)
                }
                
                val worker = (cache.workers as com.google.firebase.crashlytics.internal.concurrency.a_2)
                val persistTask = ActionTask(cache, 17)
                // The write is scheduled after the lock is released, as ActionTask type 17 on the
                // cache.
                worker.b.a(persistTask)
            }
            25 -> {
                val bridge = target as CrashReporter
                val map = payload as HashMap<String, String?>
                val outer = bridge.controller.metadata
                val inner = outer.customKeys as CacheSnapshotTask
                synchronized(inner) {
                    val ref = (inner.entryRef as java.util.concurrent.atomic.AtomicMarkableReference<CacheEntry?>).getReference()
                    // The map is merged into the current entry, which must be non-null. The same
                    // reference is set again with the mark set to true, and scheduleWrite is
                    // called outside the lock.
                    ref!!.putAll(map)
                    (inner.entryRef as java.util.concurrent.atomic.AtomicMarkableReference<CacheEntry?>).set((inner.entryRef as java.util.concurrent.atomic.AtomicMarkableReference<CacheEntry?>).getReference(), true)
                }
                inner.scheduleWrite()
            }
            26 -> {
                registerSurface()
            }
            27 -> {
                val bridge = target as ViewTask
                val callback = payload as SurfaceCallback
                bridge.pendingCallbacks.add(callback)
            }
            28 -> {
                val bridge = target as ViewTask
                // The counter rises before the surface is built. The renderer is initialized and
                // checked to be on the GL thread before its texture id is used.
                bridge.inputSurfaceCount += 1
                val ready = bridge.renderer
                ready.ensureInitialized(true)
                ready.ensureGlThread()
                val handle = ready.textureId
                val surfaceTexture = android.graphics.SurfaceTexture(handle)
                val request = payload as SurfaceHolder2
                val reso = request.resolution
                val width = reso.width
                val height = reso.height
                // The buffer takes the requested resolution, for example 1920 by 1080, so that
                // producers write frames of that size.
                surfaceTexture.setDefaultBufferSize(width, height)
                val surface = android.view.Surface(surfaceTexture)
                val surfaceTransform = SurfaceReleaseListener(bridge, surfaceTexture, surface)
                val provider = bridge.glExecutor
                request.provideSurface(surface, provider, surfaceTransform)
                val listener = bridge.glHandler
                // The frame listener is attached after the surface is handed over and is delivered
                // on the GL handler.
                surfaceTexture.setOnFrameAvailableListener(bridge, listener)
            }
            else -> {
                // Reached for any type outside 0 to 28. The callback is read from the
                // AtomicReference and must be present, or the !! throws NullPointerException.
                val bridge = target as ResourceCloser
                val value = payload
                val callback = (value as AtomicReference<ValueCallback<Any?>>).get()
                val surface = SurfaceOutputEvent(bridge)
                callback!!.accept(surface)
            }
        }
    }

    /**
     * The executor and listener are installed under the closer's lock, and closeRequested is read
     * in the same block. If a close was already requested, dispatchClose runs after the lock is
     * released. The output surface then gets GlRenderer.DEFAULT_OUTPUT only when the renderer has
     * no entry for it yet, so an existing entry is kept. Last, the closer is mapped to its surface
     * in surfaceOutputs.
     */
    private fun registerSurface() {
        val surfaceTask = target as ViewTask
        val currentQueue = payload as ResourceCloser
        val glHandler = surfaceTask.glExecutor
        val nextControl = CallbackTask(2, surfaceTask, currentQueue)
        
        var value: Any? = null
        synchronized(currentQueue.lock) {
            currentQueue.executor = glHandler
            currentQueue.listener = nextControl
            value = currentQueue.closeRequested
        }
        if (value as Boolean) {
            currentQueue.dispatchClose()
        }

        val glContext = currentQueue.surface
        val contextCloser = surfaceTask.renderer
        contextCloser.ensureInitialized(true)
        contextCloser.ensureGlThread()
        val glThread = contextCloser.outputSurfaces
        if (!glThread.containsKey(glContext)) {
            glThread[glContext] = GlRenderer.DEFAULT_OUTPUT
        }
        surfaceTask.surfaceOutputs[currentQueue] = glContext
    }
}
