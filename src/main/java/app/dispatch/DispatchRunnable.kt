/*
 * Runs one deferred action, chosen by an integer opcode fixed at construction, on a target object
 * with up to two arguments. Each branch casts target, firstArg and secondArg to the types it
 * expects, so whoever builds the runnable must pair each opcode with matching objects or the cast
 * throws when it runs. The runnable keeps no mutable state of its own; any shared state lives in
 * the targets, such as the registry's task list and executor map or the personalizer's map of
 * logged choices. Opcodes 0 to 26 have their own branches, and every other value, negative ones
 * included, goes to the personalization-logging branch.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.callbacks.ViewHolder
import app.futures.FutureTask
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.ironsource.c7
import com.ironsource.d5_2
import com.ironsource.el
import com.ironsource.fn
import com.ironsource.hl
import com.ironsource.q4_2
import com.ironsource.`q4_2$c`
import com.ironsource.sj
import com.ironsource.vj
import com.ironsource.vl
import com.ironsource.w6_2
import com.ironsource.`w6_2$a`
import com.ironsource.wg
import com.ironsource.x5_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import emoji.EmojiLoader
import analytics.Analytics
import analytics.AnalyticsImpl
import requests.SurfaceHolder2
import requests.TaskRequest
import util.FileUriHelper
import crashes.CrashHandler
import crashes.ReportHolder
import listeners.ReleaseCallback
import tasks.SessionTask
import tasks.ViewTask
import runnables.FutureTaskRunnable
import crashevents.NonFatalEvent
import preview.PreviewHolder
import preview.SurfaceState
import crashstore.CacheEntryHolder
import providers.AnalyticsProvider
import fonts.FontCallbackLoader
import fonts.FontLoader
import fonts.LoadCallback
import org.json.JSONObject
import trips.TripMapper
import personalization.ArmPersonalizer
import config.PersonalizationPayload
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Deferred action selected by [opcode], applied to [target] with up to two arguments.
 */
class DispatchRunnable(val target: Any?, val opcode: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {
	/**
	 * Each branch ends in return, so one call runs exactly one action, and the fields are only
	 * read, so the same instance can be run again with the same effect.
	 */
	override fun run() {
		when (opcode) {
			0 -> {
				val doDisplayPhotoAddressCollector: DoDisplayPhotoAddressCollector = target as DoDisplayPhotoAddressCollector
				val cameraStateRegistry: CameraStateRegistry = doDisplayPhotoAddressCollector.stateRegistry
				val callback: androidx.camera.core.impl.i_2? = secondArg as androidx.camera.core.impl.i_2?
				cameraStateRegistry.tasks.add(callback)
				cameraStateRegistry.executors.put(callback, firstArg as Executor?)
				return
			}
			1 -> {
				val reportHolder: ReportHolder = target as ReportHolder
				val controller: com.google.firebase.crashlytics.internal.common.a_2 = reportHolder.controller
				val currentTimeMillis: Thread = Thread.currentThread()
				val currentTimeMillis2: Long = System.currentTimeMillis()
				val aVarR: CrashHandler? = controller.n
				// If a crash handler exists and its closing flag is set, the non-fatal event is
				// dropped without any log.
				if (aVarR == null || !aVarR.closing.get()) {
					// The event time is stored in whole seconds, so integer division truncates,
					// for example 12,999 ms becomes 12.
					val j: Long = currentTimeMillis2 / 1000
					val sessionId: String? = controller.e()
					// With no open session there is nowhere to attach the event, so it is
					// abandoned after a warning.
					if (sessionId == null) {
						Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
						return
					}
					val map: Map<String?, String?>? = secondArg as Map<String?, String?>?
					val v0: NonFatalEvent = NonFatalEvent(map, j, sessionId)
					val cacheEntryHolder: CacheEntryHolder = controller.m
					val str: String = "Persisting non-fatal event for session ".plus(sessionId)
					// Level 2 is Log.VERBOSE, so the message is only emitted when verbose logging
					// is enabled for this tag.
					if (Log.isLoggable("FirebaseCrashlytics", 2)) {
						Log.v("FirebaseCrashlytics", str, null)
					}
					val th: Throwable? = firstArg as Throwable?
					cacheEntryHolder.writeEvent(th, currentTimeMillis, "error", v0, false)
					return
				}
				return
			}
			2 -> {
				val viewTask: ViewTask = target as ViewTask
				// Exactly one of the two runnables runs, chosen by the view task's readiness at
				// the moment this executes.
				if (viewTask.isReady) {
					(firstArg as Runnable).run()
					return
				} else {
					(secondArg as Runnable).run()
					return
				}
			}
			3 -> {
				val taskRequest: TaskRequest? = firstArg as TaskRequest?
				val completer: androidx.concurrent.futures.b_2 = secondArg as androidx.concurrent.futures.b_2
				val viewTask2: ViewTask = target as ViewTask
				// Exactly one of completer.a or completer.b is called. Only a RuntimeException
				// from submit is caught, so checked or Error throwables escape run and leave the
				// completer untouched.
				try {
					viewTask2.runner.submit(taskRequest)
					completer.a(null)
					return
				} catch (e: RuntimeException) {
					completer.b(e)
					return
				}
			}
			4 -> {
				(target as ViewHolder).bind(firstArg as SessionTask?, secondArg as Map.Entry<*, *>?)
				return
			}
			5 -> {
				val previewHolder: PreviewHolder = target as PreviewHolder
				val surface2: SurfaceState = previewHolder.surfaceState
				// The surface state is reset before anything else, so the pending flag read next
				// reflects the state after that reset.
				surface2.reset()
				val pending: Boolean = surface2.pending
				val surfaceHolder: SurfaceHolder2 = firstArg as SurfaceHolder2
				// A pending request is released and completed immediately instead of being stored,
				// and the flag is cleared so the next request takes the normal path.
				if (pending) {
					surface2.pending = false
					surfaceHolder.release()
					surfaceHolder.completer.a(null)
					return
				}
				surface2.surfaceHolder = surfaceHolder
				surface2.callback = secondArg as ReleaseCallback?
				val size: Size = surfaceHolder.size
				surface2.size = size
				// The ready flag is cleared even when the old surface remains, because the stored
				// size may differ from what that surface was created with.
				surface2.ready = false
				if (surface2.hasSurface()) {
					return
				}
				FileUriHelper.debug("SurfaceViewImpl", "Wait for new Surface creation.")
				// The surface view is resized to the requested size, for example 1920 by 1080, and
				// the branch then returns to wait for the new surface.
				surface2.owner.surfaceView.holder.setFixedSize(size.width, size.height)
				return
			}
			6 -> {
				androidx.camera.camera2.internal.compat.b_2.a(
					(target as androidx.camera.camera2.internal.compat.j_2).a, firstArg as CameraCaptureSession?, secondArg as Surface?
				)
				return
			}
			7 -> {
				// The constant 9 is the opcode handed to FutureTaskRunnable; the wrapped work runs
				// on the target executor, not on this thread.
				val runnable: FutureTaskRunnable =
					FutureTaskRunnable(9, firstArg as FutureTask?, secondArg as androidx.concurrent.futures.b_2?)
				(target as androidx.camera.core.impl.utils.executor.b_2).execute(runnable)
				return
			}
			8 -> {
				val liveData: androidx.lifecycle.E_2 =
					(target as androidx.camera.core.impl.G_2).b as androidx.lifecycle.G_2
				val oldObserver: androidx.camera.core.impl.E_2? = firstArg as androidx.camera.core.impl.E_2?
				if (oldObserver != null) {
					liveData.i(oldObserver)
				}
				liveData.f(secondArg as androidx.camera.core.impl.E_2?)
				return
			}
			9 -> {
				val container: ViewGroup = target as ViewGroup
				val fragmentRecord: androidx.fragment.app.e_2 = secondArg as androidx.fragment.app.e_2
				// The view transition is ended before the fragment record is handed on, so the
				// container has finished with the view by then.
				container.endViewTransition(firstArg as View?)
				(fragmentRecord.c.a as androidx.fragment.app.w0).c(fragmentRecord)
				return
			}
			10 -> {
				secondArg as androidx.fragment.app.l
				val inFragment: androidx.fragment.app.E_2 = (target as androidx.fragment.app.w0).c
				val outFragment: androidx.fragment.app.E_2 = (firstArg as androidx.fragment.app.w0).c
				val transitionImpl: androidx.fragment.app.p0_2? = androidx.fragment.app.k0_2.a
				return
			}
			11 -> {
				val handler: CustomTabLoginMethodHandler = target as CustomTabLoginMethodHandler
				val request: LoginClient.Request = firstArg as LoginClient.Request
				val bundle: Bundle? = secondArg as Bundle?
				try {
					// Exactly one n call follows: with the bundle and a null error on success, or
					// with a null bundle and the exception when i throws.
					handler.i(request, bundle)
					handler.n(request, bundle, null)
					return
				} catch (facebookException: FacebookException) {
					handler.n(request, null, facebookException)
					return
				}
			}
			12 -> {
				val fullDevice: NativeAppLoginMethodHandler = target as NativeAppLoginMethodHandler
				val request: LoginClient.Request = firstArg as LoginClient.Request
				val bundle: Bundle? = secondArg as Bundle?
				try {
					fullDevice.i(request, bundle)
					fullDevice.o(request, bundle)
					return
				} catch (facebookServiceException: FacebookServiceException) {
					val requestError: FacebookRequestError = facebookServiceException.requestError
					fullDevice.n(
						request,
						requestError.d,
						requestError.a(),
						requestError.b.toString()
					)
					return
				} catch (facebookException: FacebookException) {
					fullDevice.n(
						request,
						null,
						facebookException.message,
						null
					)
					return
				}
			}
			13 -> {
				// Opcodes 13 through 23 each cast the three fields to the parameter types of one
				// static helper and make a single call; a mismatched field fails at the cast
				// before the helper runs.
				c7.b(
					target as c7?, firstArg as sj?, secondArg as wg?
				)
				return
			}
			14 -> {
				d5_2.b(
					target as d5_2?,
					firstArg as ImpressionDataListener?,
					secondArg as ImpressionData?
				)
				return
			}
			15 -> {
				el.q(
					target as LevelPlayAdInfo?, firstArg as LevelPlayAdError?, secondArg as el?
				)
				return
			}
			16 -> {
				fn.Q(
					target as fn?, firstArg as AdapterNativeAdData?, secondArg as AdapterNativeAdViewBinder?
				)
				return
			}
			17 -> {
				hl.i(
					target as hl?, firstArg as LevelPlayAdError?, secondArg as LevelPlayAdInfo?
				)
				return
			}
			18 -> {
				hl.q(
					target as Activity?, firstArg as hl?, secondArg as String?
				)
				return
			}
			19 -> {
				`q4_2$c`.b(
					target as q4_2?, firstArg as String?, secondArg as q4_2.d_2?
				)
				return
			}
			20 -> {
				vj.d(
					target as InitRequest?, firstArg as Context?, secondArg as InitListener?
				)
				return
			}
			21 -> {
				vl.d(
					target as Context?, firstArg as LevelPlayInitRequest?, secondArg as LevelPlayInitListener?
				)
				return
			}
			22 -> {
				`w6_2$a`.b(
					target as w6_2?, firstArg as View?, secondArg as View?
				)
				return
			}
			23 -> {
				x5_2.I(
					target as x5_2?, firstArg as View?, secondArg as FrameLayout.LayoutParams?
				)
				return
			}
			24 -> {
				val emojiLoader: EmojiLoader = target as EmojiLoader
				val tripMapper: TripMapper = firstArg as TripMapper
				val threadPoolExecutor: ThreadPoolExecutor = secondArg as ThreadPoolExecutor
				try {
					// A null lookup result is turned into a RuntimeException so it takes the same
					// catch path as any other failure.
					val find: androidx.recyclerview.widget.C_2? = org.osmdroid.tileprovider.modules.q_2.e(emojiLoader.context)
					if (find == null) {
						throw RuntimeException("EmojiCompat font provider not available on this device.")
					}
					val fontCallbackLoader: FontCallbackLoader = find.b as FontCallbackLoader
					// The executor is set under the loader's lock before load starts, so a
					// callback thread reading it under that lock sees this pool.
					synchronized(fontCallbackLoader.lock) {
						fontCallbackLoader.executor = threadPoolExecutor
					}
					(find.b as FontLoader).load(LoadCallback(tripMapper, threadPoolExecutor))
					return
				} catch (th2: Throwable) {
					tripMapper.report(th2)
					threadPoolExecutor.shutdown()
					return
				}
			}
			25 -> {
				val realInterceptorChain: androidx.camera.core.impl.G_2 = target as androidx.camera.core.impl.G_2
				val realInterceptorChain2: retrofit2.l = realInterceptorChain.c as retrofit2.l
				val canceled: Boolean = realInterceptorChain2.b.n()
				val callback: retrofit2.f_2 = firstArg as retrofit2.f_2
				// A call that was already cancelled gets an IOException("Canceled") through
				// callback.f in place of the response, so callback.m never sees it.
				if (canceled) {
					callback.f(realInterceptorChain2, IOException("Canceled"))
					return
				}
				callback.m(realInterceptorChain2, secondArg as retrofit2.K_2?)
				return
			}
			26 -> {
				val realInterceptorChain3: androidx.camera.core.impl.G_2 = target as androidx.camera.core.impl.G_2
				(firstArg as retrofit2.f_2).f(realInterceptorChain3.c as retrofit2.l, secondArg as Throwable?)
				return
			}
			else -> {
				val armPersonalizer: ArmPersonalizer = target as ArmPersonalizer
				val str: String? = firstArg as String?
				val personalizationPayload: PersonalizationPayload = secondArg as PersonalizationPayload
				val state: androidx.camera.core.impl.G_2 = armPersonalizer.state
				// Without an analytics client nothing is recorded, and the logged-choice map is
				// left unchanged.
				val analyticsClient: Analytics = (state.b as AnalyticsProvider).get() as Analytics? ?: return
				// Both the choices and values objects need at least one key; if either is empty
				// the branch stops before any lookup.
				if (personalizationPayload.choices.length() < 1 || personalizationPayload.values.length() < 1) {
					return
				}
				val jSONObjectOptJSONObject: JSONObject? = personalizationPayload.choices.optJSONObject(str)
				if (jSONObjectOptJSONObject == null) {
					return
				}
				val strOptString: String = jSONObjectOptJSONObject.optString("choiceId")
				// optString returns an empty string when choiceId is missing, so an absent id
				// counts as no choice.
				if (strOptString.isEmpty()) {
					return
				}
				val realInterceptorChain4: MutableMap<String?, String?> = state.c as MutableMap<String?, String?>
				// Each arm's choice is logged only once until it changes.
				synchronized(realInterceptorChain4) {
					// The map is updated inside the lock before any event is logged, so when two
					// threads bring the same new choice, only the first one logs it. If the arm
					// held "c1" and receives "c1" again, it returns; "c2" replaces the entry and
					// is logged.
					if (strOptString == realInterceptorChain4.get(str)) {
						return
					}
					realInterceptorChain4.put(str, strOptString)
				}
				val bundle: Bundle = Bundle()
				bundle.putString("arm_key", str)
				bundle.putString("arm_value", personalizationPayload.values.optString(str))
				bundle.putString("personalization_id", jSONObjectOptJSONObject.optString("personalizationId"))
				// armIndex defaults to -1 when absent, while a missing group or personalizationId
				// becomes an empty string.
				bundle.putInt("arm_index", jSONObjectOptJSONObject.optInt("armIndex", -1))
				bundle.putString("group", jSONObjectOptJSONObject.optString("group"))
				// This cast assumes the provider hands back an AnalyticsImpl; any other Analytics
				// implementation makes the cast throw here, after the map has already been
				// updated.
				val analytics: AnalyticsImpl = analyticsClient as AnalyticsImpl
				analytics.logEvent("fp", "personalization_assignment", bundle)
				val bundle2: Bundle = Bundle()
				// The second event carries only the choice id and is logged after the assignment
				// event.
				bundle2.putString("_fpid", strOptString)
				analytics.logEvent("fp", "_fpc", bundle2)
				return
			}
		}
	}
}
