/*
 * Carries four untyped values and uses them in two CameraX capture-session steps, each of which
 * first casts the fields back to the types it needs. apply passes the stored session, camera
 * device, configuration and surfaces to ObserverTask.openSession. openCaptureSession, under the
 * provider's lock, prepares the open, calls d() on every surface, then records the surfaces and
 * the completer before handing the configuration to the session compat object. Because the fields
 * are Any, using the wrong constructor for a method only shows up as a ClassCastException at run
 * time.
 */
package app.dispatch

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import androidx.camera.core.impl.x_2
import androidx.concurrent.futures.b_2
import app.adapter.DelegatingAdapter
import app.async.AsyncTransform
import app.futures.CompleterResolver
import app.pending.UseCaseHolder
import app.session.CaptureSessionConfig
import app.util.CollectionUtils
import android.hardware.camera2.CameraDevice

/**
 * CameraX's capture-session steps that R8 merged into [DateFormatter] (the chart's axis labels) as
 * one class: library internals, which the camera2 library holds; out of the build.
 */
class DateFormatterCameraSession(
    val state: Any,
    val surfaces: Any,
    val cameraDevice: Any,
    val sessionConfig: Any
) : CompleterResolver, AsyncTransform {

    /**
     * surfaces is the last argument here but becomes the second field in the primary constructor.
     */
    constructor(
        state: AudioCuesByTimeFlowCollector,
        cameraDevice: CameraDevice,
        sessionConfig: CaptureSessionConfig,
        surfaces: List<*>
    ) : this(state, surfaces, cameraDevice, sessionConfig)

    override fun apply(list: Any?): UseCaseHolder {
        list as List<*>
        val callbacks = state as AudioCuesByTimeFlowCollector
        val target = sessionConfig as CaptureSessionConfig
        // The cast does not check elements, because List<x_2> is erased, so a wrong element type
        // fails only when openSession reads an element.
        val click = surfaces as List<x_2>
        return ObserverTask.openSession(callbacks.session as ObserverTask, cameraDevice as CameraDevice, target, click)
    }

    @Throws(CameraAccessExceptionCompat::class, `DeferrableSurface$SurfaceClosedException`::class)
    override fun openCaptureSession(i: b_2<Any?>): Any {
        // Here the state field must be a ListenerTask, while apply casts the same field to
        // AudioCuesByTimeFlowCollector, so any one object suits only one of the two methods.
        val provider = state as ListenerTask
        val surfaces = surfaces as List<x_2>
        val adapter = cameraDevice as DelegatingAdapter
        val config = sessionConfig as CaptureSessionConfig
        
        val started = synchronized(provider.lock) {
            var paused = false
            // Entering the same lock again is allowed because Java monitors are reentrant, and
            // this inner block ends before the completer check.
            synchronized(provider.lock) {
                provider.prepareOpen()
                // If a later surface throws SurfaceClosedException, each earlier d() is undone
                // with b() in reverse order and the exception is rethrown. With three surfaces and
                // a failure on the third, b() runs on the second, then the first.
                if (!surfaces.isEmpty()) {
                    // errorCount counts the surfaces that have already passed d(). When the
                    // exception comes, it equals the index of the failing surface, so the undo
                    // loop starts one below it.
                    var errorCount = 0
                    try {
                        while (errorCount < surfaces.size) {
                            surfaces[errorCount].d()
                            errorCount++
                        }
                    } catch (e: `DeferrableSurface$SurfaceClosedException`) {
                        for (j in errorCount - 1 downTo 0) {
                            surfaces[j].b()
                        }
                        throw e
                    }
                }
                // Reached only when every surface passed d() or the list was empty; an empty list
                // is stored as it is.
                provider.configuredSurfaces = surfaces
            }
            // Only one completer may be stored; a call while one is already set throws.
            CollectionUtils.checkState("The openCaptureSessionCompleter can only set once!", provider.openCompleter == null || paused)
            // The completer is assigned while the lock is still held, so the check above and this
            // assignment happen as one step for any thread using the same lock.
            provider.openCompleter = i
            (adapter.sessionCompat as androidx.camera.camera2.internal.compat.q_2).u(config)
            "openCaptureSession[session=" + provider + "]"
        }
        // The value returned is a description string naming the provider.
        return started
    }
}
