/*
 * Runs one call chosen by kind and casts a target and three positional arguments to the types that
 * call needs. Capture callbacks, cache writes, surface release, transport scheduling and event
 * prediction all share this holder. Its fields never change after construction, so a task can be
 * queued and run later. A mismatched kind and argument set fails with ClassCastException at run
 * time, and any kind above 11 is handled as a prediction request.
 */
package app.dispatch

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import app.cache.CacheWriter
import app.callbacks.ReleaseCallback
import app.camera.ExecutorController
import app.camera.ServiceTask
import app.encoding.EventDecorator
import app.executors.ExecutorProvider
import app.futures.FutureTask
import app.futures.Futures
import app.guard.ExecutorRunner
import app.logging.FileUriHelper
import app.ml.ModelRunner
import app.predict.AppEventPredictor
import app.predict.PredictionFeatures
import app.predict.PredictionLogger
import app.preview.TextureViewImpl
import app.runtime.TransportRuntime
import app.safety.CrashGuard
import app.transport.TransportCallback
import app.support.ExecutorHolder
import app.transport.EventInternal
import app.transport.TransportContext
import app.userdata.CacheWriterHolder
import app.work.WorkRequest
import com.facebook.appevents.ml.ModelManager.Task
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.rr
import com.ironsource.sr
import com.ironsource.yr
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

class MultiArgTask(
  @JvmField val target: Any?,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val arg3: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      // The callback leaves the pending collection before its release future is requested. a()
      // runs on the repeating task before that task's future joins the release in one FutureTask,
      // and arg3 is attached on the default executor.
      0 -> (target as androidx.camera.camera2.internal.i_2).let { controller ->
        val pending = controller.q
        val callback = arg1 as androidx.camera.camera2.internal.n_2
        pending.remove(callback)
        val release = controller.z(callback)
        val activeRepeating: androidx.camera.core.impl.x_2 = arg2 as ServiceTask
        activeRepeating.a()
        FutureTask(
          ArrayList(Arrays.asList(release, Futures.wrap(activeRepeating.e))),
          false,
          ExecutorProvider.defaultExecutor(),
        ).addCallback(arg3 as ResultCallback, ExecutorProvider.defaultExecutor())
      }
      1 -> (target as androidx.camera.camera2.internal.i_2).let { controller ->
        val name = arg1 as String
        controller.q("Use case $name ACTIVE", null)
        val manager = controller.a
        val activeOrderState = manager.b as LinkedHashMap<String, androidx.camera.core.impl.a0_2>
        // A state is created and inserted only on the first use of a name, so its place in the
        // LinkedHashMap's order stays where it was first added.
        val state = activeOrderState[name] ?: androidx.camera.core.impl.a0_2(
          arg2 as androidx.camera.core.impl.W_2,
          arg3 as androidx.camera.core.impl.d0,
        ).also { activeOrderState[name] = it }
        state.d = true
        manager.h1(name, arg2 as androidx.camera.core.impl.W_2, arg3 as androidx.camera.core.impl.d0)
        controller.I()
      }
      2 -> (target as ExecutorController).let { controller ->
        controller.submit(arg1 as WorkRequest, arg2 as ExecutorService, arg3 as ExecutorHolder)
      }
      // There are three independent writes keyed by arg1: the current reference if it is non-null,
      // the map if it is non-empty and the list if it is non-empty. The mark on valueRef is
      // neither read nor cleared here.
      3 -> (target as CacheWriterHolder).let { holder ->
        if ((holder.valueRef as AtomicMarkableReference<*>).reference != null) {
          (holder.writer as CacheWriter).writeValue(arg1 as String, (holder.valueRef as AtomicMarkableReference<*>).reference as String)
        }
        val map = arg2 as Map<*, *>
        if (!map.isEmpty()) {
          (holder.writer as CacheWriter).writeMap((arg1 as String), map, (false))
        }
        val list = arg3 as List<*>
        if (!list.isEmpty()) {
          (holder.writer as CacheWriter).writeList((arg1 as String), list)
        }
      }
      4 -> (target as IronSourceNativeAdAdapter).let { adapter ->
        IronSourceNativeAdAdapter.a(adapter, arg1 as JSONObject, arg2 as NativeAdSmashListener, arg3 as String)
      }
      5 -> (target as LevelPlayNativeAd).let { ad ->
        LevelPlayNativeAd.b(ad, arg1 as AdapterNativeAdData, arg2 as AdapterNativeAdViewBinder, arg3 as AdInfo)
      }
      6 -> (target as TextureViewImpl).apply {
        FileUriHelper.debug("TextureViewImpl", "Safe to release surface.")
        // The release callback fires at most once, because it is cleared after release() returns.
        val listener = this.releaseCallback
        if (listener != null) {
          listener.release()
          this.releaseCallback = null
        }
        (arg1 as Surface).release()
        // The identity checks clear a stored future or request only when it is the one this
        // release was built with, so a different one already stored stays.
        if (this.surfaceFuture === arg2) this.surfaceFuture = null
        if (this.surfaceRequest === arg3) this.surfaceRequest = null
      }
      // Kinds 7 to 9 forward the capture event unchanged to the wrapped callback, on whatever
      // thread runs this task.
      7 -> (target as Camera2SessionCallback).let { wrapper ->
        (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
          arg1 as CameraCaptureSession,
          arg2 as CaptureRequest,
          arg3 as TotalCaptureResult,
        )
      }
      8 -> (target as Camera2SessionCallback).let { wrapper ->
        (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
          arg1 as CameraCaptureSession,
          arg2 as CaptureRequest,
          arg3 as CaptureResult,
        )
      }
      9 -> (target as Camera2SessionCallback).let { wrapper ->
        (wrapper.callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(arg1 as CameraCaptureSession, arg2 as CaptureRequest, arg3 as CaptureFailure)
      }
      10 -> (target as Context).let { context ->
        yr.b(context, arg1 as rr, arg2 as sr, arg3 as Context)
      }
      11 -> {
        val ctx = arg1 as TransportContext
        val cb = arg2 as TransportCallback
        val evt = arg3 as EventInternal
        (target as TransportRuntime).let { runtime ->
          val log = TransportRuntime.logger
          try {
            val reg = runtime.backendRegistry.get(ctx.backendName)
            // An unregistered backend name is reported to the callback as
            // IllegalArgumentException, and nothing is scheduled.
            if (reg == null) {
              val err = "Transport backend '" + ctx.backendName + "' is not registered"
              log.warning(err)
              cb.onSchedule(IllegalArgumentException(err))
            } else {
              // onSchedule(null) is sent only after runGuarded returns for the ReleaseCallback of
              // kind 6 holding the decorated event.
              val encoded = (reg as EventDecorator).decorate(evt)
              val exec = runtime.guard
              val task = ReleaseCallback(runtime, 6, ctx, encoded)
              (exec as ExecutorRunner).runGuarded(task)
              cb.onSchedule(null)
            }
          } catch (e2: Exception) {
            // Any Exception from lookup, decoration or the guarded run is logged and passed to the
            // callback instead of propagating.
            log.warning("Error scheduling event " + e2.message)
            cb.onSchedule(e2)
          }
        }
      }
      else -> (target as JSONObject).let { payload ->
        val event = arg1 as String
        val collector = arg2 as AppEventPredictor
        val device = arg3 as String
        if (!CrashGuard.isDisabled(AppEventPredictor::class.java)) {
          try {
            // A null language throws here, and the Exception catch below swallows it without a
            // trace.
            val language = com.facebook.internal.H.n(com.facebook.q_2.a())
                ?: throw NullPointerException("null cannot be cast to non-null type java.lang.String")
            val trimmed = language.lowercase(Locale.getDefault())
            // A null feature result ends the run with no prediction.
            val raw = PredictionFeatures.extractFeatures(trimmed, payload)
            val text = PredictionFeatures.buildText(event, collector.viewTitle, trimmed)
            if (raw != null) {
              val result = ModelRunner.predict(
                Task.MTML_APP_EVENT_PREDICTION,
                arrayOf(raw),
                arrayOf(text),
              )
              if (result != null) {
                // Only the first label is used: it is logged with the device, and it is persisted
                // with the event and raw features unless it is "other".
                val label = result[0]
                PredictionLogger.log(device, label)
                if (label != "other") {
                  PredictionFeatures.persist(label, event, raw)
                }
              }
            }
          } catch (_: Exception) {
          } catch (t: Throwable) {
            // The earlier catch drops Exceptions, so only Errors and other non-Exception
            // throwables reach handleThrowable.
            CrashGuard.handleThrowable(AppEventPredictor::class.java, t)
          }
        }
      }
    }
  }
}
