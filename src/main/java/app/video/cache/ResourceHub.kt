/*
 * A single class, ResourceHub, stands in for several separate components. Each constructor stores
 * a kind code and fills generic slots with the objects its role needs. The roles are: bidi-aware
 * caret positions over an Android Layout; a small metering preview session; a registry that
 * decides which lifecycle owner's cameras run; an image capture node; an HTTP request builder; a
 * Retrofit builder; converter lookup tables; video cache directory cleanup; and annotation
 * argument collection. Every method casts slots to the types one constructor or getInstance left
 * there. Calling a method on an object built for another role therefore fails with a
 * ClassCastException or NullPointerException.
 */
package app.video.cache

import android.graphics.SurfaceTexture
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Size
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.W_2
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.lifecycle.Lifecycle
import cachedir.CacheDirFiles
import cachedir.CacheDirProvider
import callbacks.HubCallback
import app.dispatch.DispatchTask
import camera2.DisplayInfoSource
import camera2.MeteringCallback
import camera2.MeteringRepeatingConfig
import camera2.NotifyTask
import camera2.SessionErrorListener
import capture.CaptureJob
import capture.ImageSinks
import constants.ArrayValue
import constants.ClassLiteral
import convert.Converter
import convert.ConverterSet
import convert.DurationValueConverter
import convert.FallbackConverter
import convert.InstantConverter
import convert.IntervalValueConverter
import convert.LongValueConverter
import convert.ObjectValueConverter
import convert.PartialConverter
import convert.PartialValueConverter
import convert.PeriodValueConverter
import coordinator.CameraCoordination
import core.CacheLimits
import core.CapturedImage
import core.DynamicRangeSpec
import core.FixedSurface
import core.SafeImageReader
import executors.CameraExecutors
import futures.CallbackListener
import futures.FutureUtils
import http.MethodRules
import kmmeta.RequirementVersion
import kotlin.reflect.jvm.internal.impl.km.KmVersionRequirementLevel
import kotlin.reflect.jvm.internal.impl.km.KmVersionRequirementVersionKind
import kotlinx.coroutines.flow.MutableStateFlow
import lifecycle.BoundCamera
import lifecycle.CameraKey
import lifecycle.LifecycleOwnerObserver
import log.CameraLog
import names.QualifiedClassId
import names.SimpleName
import providers.StateSnapshotProvider
import quirks.RepeatingSizeFilter
import reflect.AnnotationCollector
import retrofit2.M_2
import runtime.EncodedBytes
import runtime.EventBuilder
import runtime.RuntimeClocks
import runtime.SendContext
import scheduling.EventScheduler
import search.ListSearch
import sorting.FileComparator
import tasks.DeferredTask
import threads.MainThread
import app.transport.TransportCallback
import transport.TransportEncoding
import transport.TransportEvent
import transport.TransportTransformer
import urls.UrlBuilder
import util.Helpers
import values.ConstValue
import videoload.VideoLoadTask
import videopreload.PreloadEntry
import videopreload.PreloadRegistry
import visitors.ArgumentVisitor
import visitors.ArrayVisitor
import java.io.File
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects

/**
 * Implements CacheDirProvider through getCacheDirs and ArgumentVisitor through lookup, visitValue,
 * set, replace, createChild and finishRegistration. Which slots are meaningful depends entirely on
 * the constructor used, so methods of one role must only be called on objects built for that role.
 */
class ResourceHub : CacheDirProvider, ArgumentVisitor {

    /**
     * Holds, by role: the Layout, the FixedSurface, the registry lock, the platform object, the
     * capture stage-id set, the request URL, the cache root path, the instant converters, the
     * transport context or the source collector.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds, by role: the paragraph end offsets, the preview session, the BoundCamera map, the
     * current capture job, the HTTP method, the converter factories, the reward directory, the
     * partial converters or the collected argument list.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds, by role: the Bidi cache, the metering config, the owner-to-keys map, the header
     * holder, the call adapter factories, the image reader, the brand directory, the duration
     * converters or the source collector.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Holds, by role: the per-paragraph computed flags, the selected Size, the active-owner stack,
     * the request body, the OkHttpClient, the image sinks, the splash directory, the period
     * converters or the target collector.
     */
    @JvmField
    var quinary: Any? = null

    /**
     * Holds, by role: a reusable char buffer, the metering callback, the camera coordination, the
     * request tags, the base URL, the default directory, the interval converters or the argument
     * name.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Set once per constructor and never changed. toString branches on it, with 3 for converter
     * tables and 7 for the version requirement text, and falls back to Object.toString for every
     * other value.
     */
    @JvmField
    val kind: Int

    /**
     * Leaves every slot null, so the caller must assign them before use; getInstance builds the
     * converter tables this way with kind 3.
     */
    constructor(mode: Int, flag: Boolean) {
        kind = mode
    }

    /**
     * The parameter order differs from the field order: the fourth argument goes to quinary and
     * the fifth to quaternary, which matters for uploadEvent and the kind 7 toString.
     */
    constructor(
        primaryValue: Any?,
        secondaryValue: Any?,
        tertiaryValue: Any?,
        quinaryValue: Any?,
        quaternaryValue: Any?,
        mode: Int
    ) {
        kind = mode
        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
        quinary = quinaryValue
        quaternary = quaternaryValue
    }

    /**
     * Sets kind 10 but creates neither header nor tag storage, unlike constructor(10).
     * buildRequest, updateHeader and putValueByType need tertiary and quaternary assigned first.
     */
    constructor(flag: Boolean) {
        kind = 10
    }

    /**
     * Kind 13 state holder. putValue later casts primary to LinkedHashMap and looks up per-key
     * flows in tertiary and quinary, which start empty here.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 13
        primary = kotlin.collections.z_2.M(initialState)
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quinary = LinkedHashMap<Any?, Any?>()
        quaternary = StateSnapshotProvider(this, 6)
    }

    /**
     * Kind 0. It splits the Layout text into paragraph ranges once and prepares a lazily filled
     * Bidi cache with one slot per paragraph. It allocates nothing further, because getBidiForRun
     * builds each Bidi on first request.
     */
    constructor(layout: Layout) {
        kind = 0
        primary = layout
        val indices = ArrayList<Int>()
        var fill = 0
        var pos = 0
        // end offset of every paragraph, line break included
        do {
            // Each non-negative result is advanced by one so that the stored end lies past the
            // separator. A negative result means the scan reached the end of the text.
            pos = kotlin.text.p_2.g0((primary as Layout).text, '\n', pos, false, 4)
            if (pos < 0) {
                pos = (primary as Layout).text.length
            } else {
                pos += 1
            }
            // The loop stops only once pos reaches the text length, so the list always has at
            // least one entry, and its last entry equals the text length. findParagraphIndex and
            // getParagraphStart depend on this.
            indices.add(pos)
        } while (pos < (primary as Layout).text.length)
        secondary = indices
        // Pre-filled with nulls so that getBidiForRun can assign any index directly with set
        // instead of appending.
        val size = indices.size
        val bidis = ArrayList<Bidi?>(size)
        while (fill < size) {
            bidis.add(null)
            fill++
        }
        tertiary = bidis
        // A separate flag array is needed because null is also a valid cached result, meaning the
        // paragraph needs no reordering.
        quinary = BooleanArray((secondary as ArrayList<*>).size)
        (secondary as ArrayList<*>).size
    }

    /**
     * Kind 4 stores the given UrlBuilder in quinary and wraps a HubCallback bound to this object
     * in quaternary.
     */
    constructor(urlBuilder: UrlBuilder) {
        kind = 4
        secondary = ArrayList<Any?>()
        primary = org.osmdroid.util.h_2()
        quaternary = androidx.camera.core.impl.G_2(HubCallback(this, 14))
        quinary = urlBuilder
    }

    constructor(mode: Int) {
        kind = mode
        when (mode) {
            // Camera registry. primary is used only as the lock, secondary maps CameraKey to
            // BoundCamera, tertiary maps each LifecycleOwnerObserver to its set of keys, and
            // quinary is a stack whose top is the owner whose cameras run.
            5 -> {
                primary = Any()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                quinary = ArrayDeque<Any?>()
            }
            // Request builder defaults: method GET with no body; quaternary holds the per-type
            // tags that buildRequest copies.
            10 -> {
                quaternary = LinkedHashMap<Any?, Any?>()
                secondary = "GET"
                tertiary = N_2(4)
            }
            // secondary collects converter factories and tertiary collects call adapter factories;
            // buildRetrofit surrounds both with built-in entries.
            12 -> {
                val retrofit = retrofit2.G_2.b
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
                primary = retrofit
            }
            else -> {
                // Capture node: primary is the set of stage ids still expected for the current
                // job, and a null secondary means no job is in flight. tertiary (reader) and
                // quinary (sinks) must be assigned before processRequest.
                primary = HashSet<Any?>()
                secondary = null
            }
        }
    }

    /**
     * Kind 1 picks one output size no larger than the display's area, capped at 307200, and then
     * builds a session around a SurfaceTexture of that size. quinary must be set before
     * createPreviewSession runs, which is why that call comes last.
     */
    constructor(
        characteristics: androidx.camera.camera2.internal.compat.n_2,
        displayInfo: DisplayInfoSource,
        callback: MeteringCallback
    ) {
        kind = 1
        val sizeFilter = RepeatingSizeFilter()
        tertiary = MeteringRepeatingConfig()
        quaternary = callback
        var sizes = characteristics.b().p(34)
        val selectedSize: Size
        if (sizes != null) {
            // The filter applies only when the quirk is present and Build.BRAND and Build.MODEL
            // match one specific device, both compared case-insensitively. In that case, sizes
            // with a smaller area than RepeatingSizeFilter.MIN_SIZE are dropped.
            if (sizeFilter.quirk != null &&
                "Huawei".equals(Build.BRAND, ignoreCase = true) &&
                "mha-l29".equals(Build.MODEL, ignoreCase = true)
            ) {
                val filtered = ArrayList<Size>()
                for (size in sizes) {
                    if (RepeatingSizeFilter.AREA_COMPARATOR.compare(size, RepeatingSizeFilter.MIN_SIZE) >= 0) {
                        filtered.add(size)
                    }
                }
                sizes = filtered.toTypedArray()
            }
            // the list is backed by the array, so sorting it also sorts sizes
            val sortedSizes = sizes.asList()
            Collections.sort(sortedSizes as MutableList<Size>, ModeComparator(3))
            // The display area is computed in Long to avoid Int overflow before the cap is
            // applied.
            val displaySize = displayInfo.getPreviewSize()
            val maxArea = Math.min(displaySize.width.toLong() * displaySize.height, 307200L)
            var previous: Size? = null
            var chosen: Size? = null
            // Walks sizes in sorted order. An exact area match wins at once. Otherwise it
            // remembers the last size not above maxArea and stops at the first larger one.
            // Example: with maxArea 120000 and areas 76800, 120000 and 480000, it picks 120000.
            // With areas 76800 and 480000, it picks 76800.
            for (size in sizes) {
                val area = size.width.toLong() * size.height
                if (area == maxArea) {
                    chosen = size
                    break
                }
                if (area <= maxArea) {
                    previous = size
                    continue
                }
                if (previous != null) {
                    chosen = previous
                }
                break
            }
            // chosen stays null when the first size is already too large, or when every size fits
            // without an exact match, because the loop then ends without the break that sets it.
            // Both cases fall back to the first sorted size.
            selectedSize = chosen ?: sortedSizes[0]
        } else {
            CameraLog.warn("MeteringRepeating", "Can not get output size list.")
            // With no size list, the texture gets a zero-sized buffer and createPreviewSession
            // still runs.
            selectedSize = Size(0, 0)
        }
        quinary = selectedSize
        CameraLog.debug("MeteringRepeating", "MeteringSession SurfaceTexture size: $selectedSize")
        secondary = createPreviewSession()
    }

    /**
     * Kind 9 collects array elements for the argument named key. primary and tertiary are both the
     * source collector, target receives the finished array, and secondary is the element list.
     */
    constructor(source: AnnotationCollector, target: AnnotationCollector, key: SimpleName, list: ArrayList<*>) {
        kind = 9
        tertiary = source
        quinary = target
        quaternary = key
        secondary = list
        primary = source
    }

    /**
     * Looks up the converter by the value's runtime class in the partial set built by getInstance.
     * A null value passes a null type to select. When nothing matches, it throws with the class
     * name, or "null" for a null value.
     */
    fun getPartialConverter(value: Any?): PartialConverter {
        val type: Class<*>? = value?.javaClass
        val converter = (secondary as ConverterSet).select(type) as PartialConverter?
        if (converter == null) {
            throw IllegalArgumentException(
                "No partial converter found for type: " + (if (value == null) "null" else value.javaClass.name)
            )
        }
        return converter
    }

    /**
     * Returns false for an owner never registered. Otherwise it returns true as soon as any camera
     * registered under that owner has at least one use case. Nested locking on primary in
     * findLifecycleCamera is fine because JVM monitors are reentrant.
     */
    fun hasActiveUseCases(lifecycleOwner: androidx.lifecycle.v_2): Boolean {
        synchronized(primary!!) {
            val cameraOwner = findLifecycleCamera(lifecycleOwner) ?: return false
            @Suppress("UNCHECKED_CAST")
            val link = (tertiary as HashMap<Any?, Any?>)[cameraOwner] as Set<CameraKey>
            for (config in link) {
                val store = (secondary as HashMap<Any?, Any?>)[config] as BoundCamera
                if (!store.getUseCases().isEmpty()) return true
            }
            return false
        }
    }

    /**
     * Both okhttp3.l checks run before the header holder is touched, so if either throws, tertiary
     * stays unchanged. Then N_2.q and N_2.c are called with the name.
     */
    fun updateHeader(name: String, value: String) {
        val headers = tertiary as N_2
        okhttp3.l.b(name)
        okhttp3.l.c(value, name)
        headers.q(name)
        headers.c(name, value)
    }

    /**
     * Moves pos left past trailing whitespace but never below limit, and returns the position just
     * after the last kept character. Example: for text "ab  \n", offset 5 and limit 0, it returns
     * 2. U+2007 and tab count as content.
     */
    fun skipWhitespaceBackward(offset: Int, limit: Int): Int {
        var pos = offset
        while (pos > limit) {
            val ch = (primary as Layout).text[pos - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                break
            }
            pos--
        }
        return pos
    }

    fun updateMethod(method: String, body: okhttp3.A_2?) {
        if (method.isEmpty()) throw IllegalArgumentException("method.isEmpty() == true")
        if (body == null) {
            // A null body is rejected only for these five methods; any other method may omit it.
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "REPORT") {
                throw IllegalArgumentException("method $method must have a request body.")
            }
        } else if (!MethodRules.permitsRequestBody(method)) {
            throw IllegalArgumentException("method $method must not have a request body.")
        }
        // Both slots are written only after every check passes, so a rejected call leaves the
        // previous method and body in place.
        secondary = method
        quinary = body
    }

    /**
     * Must run on the main thread. Each image must carry the stage id of a stage still pending for
     * the current job. When the last pending stage arrives, the job is cleared before its
     * completer is set, so processRequest can accept the next job.
     */
    fun onImageAvailable(image: CapturedImage) {
        MainThread.check()
        // An image that arrives with no job in flight is closed here so the reader slot it
        // occupied is freed.
        if (secondary as CaptureJob? == null) {
            CameraLog.debug("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
            image.close()
        } else {
            val tagBundle = image.getImageInfo().getTagBundle()
            val tagKey = (secondary as CaptureJob).tagKey
            val tagValue = tagBundle.a.get(tagKey)
            // A missing tag throws NullPointerException, and an id not in the pending set fails
            // checkState, before the image reaches the consumer.
            Objects.requireNonNull(tagValue)
            val stageId = tagValue as Int
            @Suppress("UNCHECKED_CAST")
            val stages = primary as HashSet<Int>
            val contains = stages.contains(stageId)
            Helpers.checkState("Received an unexpected stage id$stageId", contains)
            stages.remove(stageId)
            val collector = quinary as ImageSinks?
            Objects.requireNonNull(collector)
            collector!!.imageConsumer.accept(image)
            // Completion uses null as the result; an aborted listener is left untouched but the
            // job is still cleared.
            if (stages.isEmpty()) {
                val req = secondary as CaptureJob
                secondary = null
                val callback = req.listener
                MainThread.check()
                if (!callback.aborted) {
                    callback.completer.set(null)
                }
            }
        }
    }

    /**
     * Requires a free reader slot and either no current job or one whose stages have all arrived.
     * Otherwise checkState throws before any slot changes.
     */
    fun processRequest(request: CaptureJob) {
        MainThread.check()
        Helpers.checkState(
            "Too many acquire images. Close image to be able to process next.",
            getPendingImageCount() > 0
        )
        val current = secondary as CaptureJob?
        @Suppress("UNCHECKED_CAST")
        val stages = primary as HashSet<Int>
        Helpers.checkState("The previous request is not complete", current == null || stages.isEmpty())
        secondary = request
        // The stage ids become the pending set that onImageAvailable counts down, one image per
        // id.
        stages.addAll(request.stageIds)
        val collector = quinary as ImageSinks?
        Objects.requireNonNull(collector)
        collector!!.requestConsumer.accept(request)
        // DeferredTask is attached to the job's completion future through CallbackListener on the
        // direct executor.
        val cb = DeferredTask(this, 10, request, false)
        val executor = CameraExecutors.directExecutor()
        val srcRequest = request.completion
        srcRequest.addListener(CallbackListener(0, srcRequest, cb), executor)
    }

    /**
     * Builds the reward directory path under the root in primary once, creates the directory if it
     * is missing, and caches the path in secondary.
     */
    fun getRewardVideoDir(): String? {
        if (secondary == null) {
            secondary = "${primary}${File.separator}video_reward_full"
            val dir = File(secondary as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return secondary as String?
    }

    /**
     * Registers a camera under its lifecycle owner. Cameras of the same owner share one key set
     * and one observer. A second bundle with an equal CameraKey replaces the first in the
     * secondary map.
     */
    fun registerCamera(bundle: BoundCamera) {
        synchronized(primary!!) {
            var owner: androidx.lifecycle.v_2
            // The owner is read under the bundle's own lock and then used outside it, inside the
            // registry lock.
            synchronized(bundle.lock) { owner = bundle.lifecycleOwner }
            val selector = bundle.cameraAdapter.cameraId
            val cameraOwner = CameraKey(owner, selector)
            val existing = findLifecycleCamera(owner)
            @Suppress("UNCHECKED_CAST")
            val holder = if (existing != null) {
                (tertiary as HashMap<Any?, Any?>)[existing] as MutableSet<CameraKey>
            } else {
                HashSet<CameraKey>()
            }
            holder.add(cameraOwner)
            (secondary as HashMap<Any?, Any?>)[cameraOwner] = bundle
            // The observer is created and passed to owner.lifecycle.a only for an owner's first
            // camera; later cameras reuse the existing set.
            if (existing == null) {
                val updated = LifecycleOwnerObserver(owner, this)
                (tertiary as HashMap<Any?, Any?>).put(updated, holder)
                owner.lifecycle.a(updated)
            }
        }
    }

    /**
     * Builds an event from the configuration in the slots, stamping it with both clocks and
     * encoding the payload through the transformer. The upload is handed to the scheduler's
     * executor. Transformation runs on the caller's thread, so its exceptions reach the caller and
     * nothing is queued.
     */
    fun uploadEvent(event: TransportEvent, callback: TransportCallback) {
        val transport = primary as SendContext
        val name = secondary as String
        val transform = quinary as TransportTransformer?
        if (transform == null) {
            throw NullPointerException("Null transformer")
        }
        val encoding = tertiary as TransportEncoding
        val transportInternal = quaternary as RuntimeClocks
        // The priority context is derived per event, so one configured hub can send events at
        // different priorities.
        val prioritized = transport.withPriority(event.priority)
        val builder = EventBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = transportInternal.eventClock.time
        builder.uptimeMillis = transportInternal.uptimeClock.time
        builder.transportName = name
        builder.payload = EncodedBytes(encoding, transform.transform(event.payload) as ByteArray?)
        builder.code = null
        val constructed = builder.build()
        val jobExecutor = transportInternal.scheduler as EventScheduler
        val uploadTask = DispatchTask(jobExecutor, prioritized, callback, constructed, 11)
        jobExecutor.executor.execute(uploadTask)
    }

    /**
     * Ignores errors when no job is in flight or the job's listener was aborted. Otherwise it
     * always fails the listener's future. Example: with remainingRetries 1, the counter drops to 0
     * and retrier.retry runs; the next error posts NotifyTask instead.
     */
    fun onCaptureError(e: ImageCaptureException) {
        MainThread.check()
        val request = secondary as CaptureJob? ?: return
        val future = request.listener
        MainThread.check()
        if (future.aborted) return
        val latch = future.request
        MainThread.check()
        // The decision is taken before the decrement, so a count of 0 never goes negative.
        val wasPositive = latch.remainingRetries > 0
        if (wasPositive) {
            latch.remainingRetries = latch.remainingRetries - 1
        }
        if (!wasPositive) {
            MainThread.check()
            val event = NotifyTask(17, latch, e)
            latch.executor.execute(event)
        }
        // markDone runs before setException in both branches, and retry runs only after the
        // current future has failed.
        future.markDone()
        future.completer.setException(e)
        if (wasPositive) {
            future.retrier.retry(latch)
        }
    }

    /**
     * Stores the value in primary, then passes it to j on each flow registered for the key in
     * tertiary and then in quinary. Keys with no flows are just stored.
     */
    fun putValue(value: Any?, key: String) {
        @Suppress("UNCHECKED_CAST")
        val values = primary as LinkedHashMap<String, Any?>
        values[key] = value
        @Suppress("UNCHECKED_CAST")
        val keyUpdateFlow = (tertiary as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<*>?
        if (keyUpdateFlow != null) {
            @Suppress("UNCHECKED_CAST")
            (keyUpdateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).j(value)
        }
        @Suppress("UNCHECKED_CAST")
        val updateFlow = (quinary as LinkedHashMap<String, Any?>)[key] as MutableStateFlow<*>?
        if (updateFlow != null) {
            @Suppress("UNCHECKED_CAST")
            (updateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).j(value)
        }
    }

    /**
     * Gives the owner's cameras priority. Owners without use cases are ignored. Example: with
     * stack [A], activating B stops A, so the stack becomes [B, A], and B resumes.
     */
    fun activateCamera(lifecycleOwner: androidx.lifecycle.v_2) {
        synchronized(primary!!) {
            if (!hasActiveUseCases(lifecycleOwner)) return
            // The first active owner is pushed with no stopping needed.
            if ((quinary as ArrayDeque<*>).isEmpty()) {
                (quinary as ArrayDeque<Any?>).push(lifecycleOwner)
            } else {
                // When the coordination mode is 2, the stack is left as is and other owners keep
                // running; the owner is resumed without being pushed.
                val coordination = quaternary as CameraCoordination?
                if (coordination == null || coordination.mode != 2) {
                    @Suppress("UNCHECKED_CAST")
                    val top = (quinary as ArrayDeque<androidx.lifecycle.v_2>).peek()
                    // Reactivating the current top neither stops nor reorders anything.
                    if (lifecycleOwner != top) {
                        stopUseCases(top)
                        (quinary as ArrayDeque<*>).remove(lifecycleOwner)
                        (quinary as ArrayDeque<Any?>).push(lifecycleOwner)
                    }
                }
            }
            resumeUseCases(lifecycleOwner)
            return
        }
    }

    /**
     * Removes the owner from the stack wherever it sits and stops its cameras. The new top, if
     * any, is then resumed. Example: with stack [B, A], deactivating B resumes A.
     */
    fun deactivateCamera(lifecycleOwner: androidx.lifecycle.v_2) {
        synchronized(primary!!) {
            (quinary as ArrayDeque<Any?>).remove(lifecycleOwner)
            stopUseCases(lifecycleOwner)
            if (!(quinary as ArrayDeque<*>).isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val next = (quinary as ArrayDeque<androidx.lifecycle.v_2>).peek()
                resumeUseCases(next)
            }
        }
    }

    /**
     * Does nothing for an unregistered owner and suspends every camera under the owner, with or
     * without use cases.
     */
    fun stopUseCases(lifecycleOwner: androidx.lifecycle.v_2) {
        synchronized(primary!!) {
            val cameraOwner = findLifecycleCamera(lifecycleOwner) ?: return
            @Suppress("UNCHECKED_CAST")
            val link = (tertiary as HashMap<Any?, Any?>)[cameraOwner] as Set<CameraKey>
            for (config in link) {
                ((secondary as HashMap<Any?, Any?>)[config] as BoundCamera).suspendCamera()
            }
        }
    }

    /**
     * Keeps at most one tag per class. A null value removes that class's tag. Otherwise value must
     * be an instance of type, or Class.cast throws ClassCastException.
     */
    fun putValueByType(value: Any?, type: Class<*>) {
        if (value == null) {
            @Suppress("UNCHECKED_CAST")
            val dataUpdate = quaternary as LinkedHashMap<Any?, Any?>
            dataUpdate.remove(type)
        } else {
            @Suppress("UNCHECKED_CAST")
            val map = quaternary as LinkedHashMap<Any?, Any?>
            if (map.isEmpty()) {
                quaternary = LinkedHashMap<Any?, Any?>()
            }
            @Suppress("UNCHECKED_CAST")
            (quaternary as LinkedHashMap<Any?, Any?>)[type] = type.cast(value)!!
        }
    }

    /**
     * Expects a registered owner. Cameras with no use cases stay suspended.
     */
    fun resumeUseCases(lifecycleOwner: androidx.lifecycle.v_2) {
        synchronized(primary!!) {
            val key = findLifecycleCamera(lifecycleOwner)
            @Suppress("UNCHECKED_CAST")
            val link = (tertiary as HashMap<Any?, Any?>)[key] as Set<CameraKey>
            for (config in link) {
                val camera = (secondary as HashMap<Any?, Any?>)[config] as BoundCamera
                if (!camera.getUseCases().isEmpty()) {
                    camera.unsuspendCamera()
                }
            }
        }
    }

    /**
     * Lists the reward, splash, brand and default directories, in that order, each with its own
     * limit. listFiles returns null when a directory cannot be read, and cleanOldFiles skips such
     * entries.
     */
    fun getCacheDirs(): ArrayList<CacheDirFiles> {
        val caches = ArrayList<CacheDirFiles>()
        caches.add(CacheDirFiles(File(getRewardVideoDir()).listFiles(), CacheLimits.REWARD))
        caches.add(CacheDirFiles(File(getSplashDir()).listFiles(), CacheLimits.SPLASH))
        // The brand path is created lazily here, like the other directory getters, and cached in
        // tertiary.
        if (tertiary == null) {
            tertiary = "${primary}${File.separator}video_brand"
            val f = File(tertiary as String)
            if (!f.exists()) f.mkdirs()
        }
        caches.add(CacheDirFiles(File(tertiary as String).listFiles(), CacheLimits.BRAND))
        caches.add(CacheDirFiles(File(getDefaultDir()).listFiles(), CacheLimits.DEFAULT))
        return caches
    }

    /**
     * Builds and creates the default directory path once and caches it in quaternary.
     */
    fun getDefaultDir(): String? {
        if (quaternary == null) {
            quaternary = "${primary}${File.separator}video_default"
            val dir = File(quaternary as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return quaternary as String?
    }

    /**
     * Builds and creates the splash directory path once and caches it in quinary.
     */
    fun getSplashDir(): String? {
        if (quinary == null) {
            quinary = "${primary}${File.separator}video_splash"
            val dir = File(quinary as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return quinary as String?
    }

    /**
     * Synchronized on this so that two cleanups do not sort and delete the same directory at once.
     * Each directory is handled with the file list captured by getCacheDirs.
     */
    @Synchronized
    fun cleanOldFiles() {
        var cachePaths: HashSet<String>? = null
        for (cacheDir in getCacheDirs()) {
            val files = cacheDir.files
            // Cleanup starts only when a directory has reached its limit. Example: with limit 10,
            // a directory of 9 files is left alone.
            if (files != null && files.size >= cacheDir.limit) {
                if (cachePaths == null) {
                    // Protected paths are collected at most once per run, and only when some
                    // directory needs trimming.
                    cachePaths = collectCachePaths()
                }
                // Example: with limit 10 and 12 files, target is 8, so the four files sorted at
                // positions 8 to 11 are candidates, leaving at least eight files.
                var target = cacheDir.limit - 2
                if (target < 0) target = 0
                val dirFiles = cacheDir.files
                if (target < 0 || dirFiles == null) continue
                try {
                    if (dirFiles.size > target) {
                        // files in use by a loaded ad are kept
                        val sorted = dirFiles.asList()
                        // Deletion order depends entirely on FileComparator(13): files sorted
                        // after the target index are the ones removed.
                        Collections.sort(sorted as MutableList<File>, FileComparator(13))
                        while (target < sorted.size) {
                            if (!cachePaths.contains(sorted[target].absolutePath)) {
                                sorted[target].delete()
                            }
                            target++
                        }
                    }
                } catch (ignored: Throwable) { }
            }
        }
    }

    /**
     * Returns the cached Bidi for one paragraph, computing it on first use from that paragraph's
     * characters. Example: with ends [3, 5], paragraph 1 covers offsets 3 to 5, which is two
     * characters.
     */
    fun getBidiForRun(runIndex: Int): Bidi? {
        val flags = quinary as BooleanArray
        val cached = flags[runIndex]
        @Suppress("UNCHECKED_CAST")
        val bidis = tertiary as ArrayList<Bidi?>
        if (cached) {
            return bidis[runIndex]
        }
        @Suppress("UNCHECKED_CAST")
        val indices = secondary as ArrayList<Int>
        // Paragraph boundaries come from the end-offset list, with the first paragraph starting at
        // 0.
        val runStart = if (runIndex == 0) 0 else indices[runIndex - 1]
        val runLimit = indices[runIndex]
        val charCount = runLimit - runStart
        // The scratch buffer from an earlier call is reused when it is large enough, since
        // Bidi.requiresBidi only reads the first charCount characters.
        val prevChars = quaternary as CharArray?
        var chars: CharArray? = if (prevChars == null || prevChars.size < charCount) CharArray(charCount) else prevChars
        val layout = primary as Layout
        TextUtils.getChars(layout.text, runStart, runLimit, chars, 0)
        var bidi: Bidi? = null
        if (Bidi.requiresBidi(chars, 0, charCount)) {
            val paragraphIndex = getParagraphStart(runIndex)
            val lineNum = layout.getLineForOffset(paragraphIndex)
            // Layout reports right-to-left as -1; that is mapped to 1, the java.text.Bidi
            // right-to-left flag, and anything else to 0, left-to-right.
            val direction = if (layout.getParagraphDirection(lineNum) == -1) 1 else 0
            bidi = Bidi(chars, 0, null, 0, charCount, direction)
            // A single run needs no reordering, so it is cached as null and getOffsetX takes its
            // simpler branch.
            if (bidi.runCount == 1) {
                bidi = null
            }
        }
        // The result is cached even when it is null, and the flag marks the slot as computed.
        bidis[runIndex] = bidi
        flags[runIndex] = true
        // a buffer kept by the Bidi must not be reused
        if (bidi != null) {
            val stored = quaternary as CharArray?
            chars = if (chars === stored) null else stored
        }
        // Without a Bidi, the possibly larger new buffer becomes the scratch buffer for later
        // calls.
        quaternary = chars
        return bidi
    }

    /**
     * Parses and builds the URL through UrlBuilder(1). It throws unless the last element of
     * parsed.f is empty, and only a URL that passes becomes the base URL that buildRetrofit
     * requires.
     */
    fun setBaseUrl(baseUrl: String?) {
        val builder = UrlBuilder(1)
        builder.parse(null, baseUrl)
        val parsed = builder.build()
        val segs = parsed.f
        if ("" != segs[segs.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $parsed")
        }
        quaternary = parsed
    }

    /**
     * Finishes the source collector first, then wraps the collected elements in one ArrayValue.
     * The result is stored under the argument name in the target's arguments, replacing any
     * earlier value for that name.
     */
    override fun finishRegistration() {
        (tertiary as AnnotationCollector).finishRegistration()
        val value = ArrayValue(kotlin.collections.p_2.W0(secondary as ArrayList<*>) as ConstValue)
        val name = quaternary as SimpleName
        @Suppress("UNCHECKED_CAST")
        ((quinary as AnnotationCollector).arguments as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Each visitor callback forwards to the source collector held in primary.
     */
    override fun lookup(name: SimpleName): ArrayVisitor {
        return (primary as AnnotationCollector).lookup(name)
    }

    override fun visitValue(name: SimpleName, value: Any?) {
        (primary as AnnotationCollector).visitValue(name, value)
    }

    override fun set(name: SimpleName, value: ClassLiteral) {
        (primary as AnnotationCollector).set(name, value)
    }

    /**
     * Binds use cases to a registered owner's camera. Unless the coordination mode is 2, only one
     * camera per owner may hold use cases. quaternary is replaced before the checks, so it keeps
     * the new coordination even if binding then throws.
     */
    fun bindUseCases(
        bundle: BoundCamera,
        effects: List<*>,
        useCases: List<*>,
        coordination: CameraCoordination?
    ) {
        synchronized(primary!!) {
            // An empty use case list throws IllegalArgumentException before any state changes.
            Helpers.checkArgument(!useCases.isEmpty())
            quaternary = coordination
            var descriptor: androidx.lifecycle.v_2
            synchronized(bundle.lock) {
                descriptor = bundle.lifecycleOwner
            }
            val ownerEntry = findLifecycleCamera(descriptor)
            @Suppress("UNCHECKED_CAST")
            val registered = (tertiary as HashMap<Any?, Any?>)[ownerEntry] as Set<CameraKey>
            val current = quaternary as CameraCoordination?
            if (current == null || current.mode != 2) {
                for (config in registered) {
                    val other = (secondary as HashMap<Any?, Any?>)[config] as BoundCamera
                    if (other != bundle && !other.getUseCases().isEmpty()) {
                        throw IllegalArgumentException(
                            "Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner."
                        )
                    }
                }
            }
            try {
                synchronized(bundle.cameraAdapter.configLock) {}
                val adapter = bundle.cameraAdapter
                // Effects are set under the adapter's config lock before bind, so the bind sees
                // them.
                synchronized(adapter.configLock) { adapter.effects = effects }
                bundle.bind(useCases)
            } catch (e: CameraUseCaseAdapter.CameraException) {
                throw IllegalArgumentException(e.message)
            }
            // Owners that are already started are activated at once.
            if (descriptor.lifecycle.b().isAtLeast(Lifecycle.State.STARTED)) {
                activateCamera(descriptor)
            }
        }
    }

    override fun replace(name: SimpleName, enumClassId: QualifiedClassId, entryName: SimpleName) {
        (primary as AnnotationCollector).replace(name, enumClassId, entryName)
    }

    override fun createChild(classId: QualifiedClassId, name: SimpleName): ArgumentVisitor {
        return (primary as AnnotationCollector).createChild(classId, name)
    }

    /**
     * Builds the request from the current slots and throws IllegalStateException if no URL was
     * set.
     */
    fun buildRequest(): okhttp3.x_2 {
        val url = primary as okhttp3.o_2? ?: throw IllegalStateException("url == null")
        val method = secondary as String
        val headers = (tertiary as N_2).d()
        val body = quinary as okhttp3.A_2?
        @Suppress("UNCHECKED_CAST")
        val customTags = quaternary as LinkedHashMap<Class<*>, Any>
        val tags: Map<Class<*>, Any>
        if (customTags.isEmpty()) {
            tags = kotlin.collections.z_2.B()
        } else {
            // Tags are copied into an unmodifiable map, so later putValueByType calls do not
            // change a request that was already built.
            tags = Collections.unmodifiableMap(LinkedHashMap(customTags))
        }
        return okhttp3.x_2(url, method, headers, body, tags)
    }

    /**
     * Requires a base URL from setBaseUrl and creates a default OkHttpClient when none was
     * assigned. The call executor comes from platform.a().
     */
    fun buildRetrofit(): M_2 {
        if (quaternary == null) {
            throw IllegalStateException("Base URL required.")
        }

        var client = quinary as okhttp3.OkHttpClient?
        if (client == null) {
            client = okhttp3.OkHttpClient()
        }

        val platform = primary as retrofit2.G_2
        val callbackExecutor = platform.a()
        @Suppress("UNCHECKED_CAST")
        val instanceAdapters = ArrayList<Any?>(tertiary as ArrayList<Any?>)
        val builtInAdapter = retrofit2.m_2(callbackExecutor)
        // The two built-in adapters are appended after the user adapters, and the user list is
        // copied, so later changes to tertiary do not affect the result.
        instanceAdapters.addAll(Arrays.asList(retrofit2.i_2.a, builtInAdapter))

        @Suppress("UNCHECKED_CAST")
        val converters = secondary as ArrayList<Any?>
        // Sized for the user converters plus the two built-ins. Example: with two user converters,
        // the list holds four: the b_2 instance, then the two user ones, then t_2.a.
        val converterCollection = ArrayList<Any?>(converters.size + 2)
        converterCollection.add(retrofit2.b_2().also { it.a = true })
        converterCollection.addAll(converters)
        converterCollection.addAll(Collections.singletonList(retrofit2.t_2.a))

        return M_2(
            client,
            quaternary as okhttp3.o_2,
            Collections.unmodifiableList(converterCollection),
            Collections.unmodifiableList(instanceAdapters),
            callbackExecutor
        )
    }

    /**
     * An empty rendering skips updateHeader and passes only the header name to N_2.q.
     */
    fun setCacheControl(cacheControl: okhttp3.c_2) {
        val value = cacheControl.toString()
        if (value.isEmpty()) {
            (tertiary as N_2).q("Cache-Control")
        } else {
            updateHeader("Cache-Control", value)
        }
    }

    /**
     * Creates the SurfaceTexture and Surface for the metering session at the size in quinary. The
     * surface is wrapped as a FixedSurface, stored in primary, and added to the builder's outputs
     * with SDR range. Needs tertiary and quinary set first.
     */
    fun createPreviewSession(): W_2 {
        val texture = SurfaceTexture(0)
        val selectedSize = quinary as Size
        texture.setDefaultBufferSize(selectedSize.width, selectedSize.height)
        val surface = Surface(texture)

        val captureBuilder = T_2.c(tertiary as MeteringRepeatingConfig, selectedSize)
        val sessionConfig = captureBuilder.b

        sessionConfig.c = 1

        val deferrable: androidx.camera.core.impl.x_2 = FixedSurface(surface)
        primary = deferrable
        val termination = FutureUtils.wrap(deferrable.e)
        // DeferredTask(3, surface, texture) is attached as a listener on the future wrapped from
        // deferrable.e.
        val releaseTask = DeferredTask(3, surface, texture)
        val exec = CameraExecutors.directExecutor()
        termination.addListener(CallbackListener(0, termination, releaseTask), exec)

        val deferrableSurface = primary as FixedSurface
        val dynamicRange = DynamicRangeSpec.SDR
        // The output config is built from the same FixedSurface instance that is added to
        // sessionConfig.a.
        val builder = androidx.camera.core.impl.e_2.a(deferrableSurface)
        builder.dynamicRange = dynamicRange
        val surfaceConfig = builder.build()
        captureBuilder.a.add(surfaceConfig)
        sessionConfig.a.add(deferrableSurface)

        // SessionErrorListener receives this object, so session errors reach this metering hub.
        val stateChange = SessionErrorListener(this)
        captureBuilder.e.add(stateChange)
        return captureBuilder.b()
    }

    /**
     * Main thread only. Returns the number of reader slots still free. Example: with a maximum of
     * 4 and 3 opened, it returns 1; processRequest needs a result above 0.
     */
    fun getPendingImageCount(): Int {
        MainThread.check()
        Helpers.checkState("The ImageReader is not initialized.", tertiary as SafeImageReader? != null)
        val reader = tertiary as SafeImageReader
        synchronized(reader.lock) {
            val total = reader.imageReader.getMaxImages()
            // Both values are read under the reader's lock, so the count is taken from one
            // consistent state.
            return total - reader.openedCount
        }
    }

    /**
     * Offsets past the end of their line are clamped to that line's end. isStart selects the
     * primary horizontal position and false selects the secondary one.
     */
    fun getOffsetHorizontal(offset: Int, isStart: Boolean): Float {
        val layout = primary as Layout
        val line = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(line)
        val clampedOffset = if (offset > lineEnd) lineEnd else offset
        return if (isStart) {
            layout.getPrimaryHorizontal(clampedOffset)
        } else {
            layout.getSecondaryHorizontal(clampedOffset)
        }
    }

    override fun toString(): String {
        // The getInstance tables print as ConverterManager[6 instant,7 partial,5 duration,5
        // period,3 interval].
        if (kind == 3) {
            val instants = primary as ConverterSet
            val partials = secondary as ConverterSet
            val durations = tertiary as ConverterSet
            val periods = quinary as ConverterSet
            val intervals = quaternary as ConverterSet
            val builder = StringBuilder("ConverterManager[")
            builder.append(instants.converters.size).append(" instant,")
            builder.append(partials.converters.size).append(" partial,")
            builder.append(durations.converters.size).append(" duration,")
            builder.append(periods.converters.size).append(" period,")
            builder.append(intervals.converters.size).append(" interval]")
            return builder.toString()
        }
        // Kind, level and version are required, and missing ones throw
        // UninitializedPropertyAccessException. errorCode from tertiary and message from quinary
        // print as "null" when absent.
        if (kind == 7) {
            return StringBuilder("KmVersionRequirement").run {
                append("(kind=")
                append(
                    primary as KmVersionRequirementVersionKind?
                        ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
                )
                append(", level=")
                append(
                    secondary as KmVersionRequirementLevel?
                        ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
                )
                append(", version=")
                append(
                    quaternary as RequirementVersion?
                        ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
                )
                append(", errorCode=")
                append(tertiary as Int?)
                append(", message=")
                append(quinary as String?)
                append(')')
            }.toString()
        }
        return super.toString()
    }

    /**
     * Returns the x position of a caret at offset. Only an end-character query that lands exactly
     * on an inner line boundary needs the bidi work; every other case uses getOffsetHorizontal.
     * The answer is either a line edge or the position of the visually adjacent run.
     */
    fun getOffsetX(offset: Int, isStart: Boolean, isEndChar: Boolean): Float {
        if (!isEndChar) {
            return getOffsetHorizontal(offset, isStart)
        }
        val layout = primary as Layout
        val line = LayoutLines.lineForOffset(layout, offset, isEndChar)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // Offsets strictly inside a line, and the first and last text offsets, have an unambiguous
        // position.
        if (offset != lineStart && offset != lineEnd) {
            return getOffsetHorizontal(offset, isStart)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getOffsetHorizontal(offset, isStart)
        }
        val paragraphIndex = findParagraphIndex(offset, isEndChar)
        val paraStart = getParagraphStart(paragraphIndex)
        val paraRtl = layout.getParagraphDirection(layout.getLineForOffset(paraStart)) == -1
        var isRtl = paraRtl
        // Trailing whitespace is excluded, so the line Bidi covers only visible text.
        val shiftedEnd = skipWhitespaceBackward(lineEnd, lineStart)
        val relStart = lineStart - paraStart
        val relEnd = shiftedEnd - paraStart
        val bidi = getBidiForRun(paragraphIndex)
        // createLineBidi takes offsets relative to the paragraph, which is why the line bounds
        // were shifted by paraStart.
        val lineBidi = bidi?.createLineBidi(relStart, relEnd)
        if (lineBidi == null || lineBidi.runCount == 1) {
            val isRtlChar = layout.isRtlCharAt(lineStart)
            // Example: in a left-to-right paragraph with a left-to-right first character, isStart
            // false and offset at the line start, isRtl flips to true. useLineLeft is then true
            // and the line's left edge is returned.
            if (isStart || isRtl == isRtlChar) {
                isRtl = !isRtl
            }
            val atLineStart = offset == lineStart
            val useLineLeft = if (atLineStart) isRtl else !isRtl
            return if (useLineLeft) {
                layout.getLineLeft(line)
            } else {
                layout.getLineRight(line)
            }
        }
        // The runs are built in logical order with absolute offsets; after reorderVisually they
        // are in visual order from left to right.
        val count = lineBidi.runCount
        val bidiRuns = Array(count) { i ->
            BidiRun(
                lineBidi.getRunStart(i) + lineStart,
                lineBidi.getRunLimit(i) + lineStart,
                lineBidi.getRunLevel(i) % 2 == 1
            )
        }
        val levels = ByteArray(lineBidi.runCount) { i -> lineBidi.getRunLevel(i).toByte() }
        Bidi.reorderVisually(levels, 0, bidiRuns, 0, count)

        // At a line start, the target is the run beginning there. The flip rule mirrors the
        // single-run case, and isRtl then decides whether to take the left or the right neighbour.
        if (offset == lineStart) {
            var targetIndex = -1
            for (i in 0 until count) {
                if (bidiRuns[i].start == offset) {
                    targetIndex = i
                    break
                }
            }
            val targetRun = bidiRuns[targetIndex]
            if (isStart || isRtl == targetRun.isRtl) {
                isRtl = !isRtl
            }
            // The leftmost or rightmost visual run has no neighbour on that side, so the line edge
            // is used instead.
            if (targetIndex == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (targetIndex == count - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            return if (isRtl) {
                layout.getPrimaryHorizontal(bidiRuns[targetIndex - 1].start)
            } else {
                layout.getPrimaryHorizontal(bidiRuns[targetIndex + 1].start)
            }
        }

        // At a line end, trailing whitespace is skipped again so that the offset matches the end
        // of a visible run.
        var visualOffset = offset
        if (visualOffset > shiftedEnd) {
            visualOffset = skipWhitespaceBackward(visualOffset, lineStart)
        }
        var targetIndex = -1
        for (i in 0 until count) {
            if (bidiRuns[i].end == visualOffset) {
                targetIndex = i
                break
            }
        }
        val targetRun = bidiRuns[targetIndex]
        // In this branch, isRtl flips only for an end query whose direction differs from the
        // target run, not under the line-start rule.
        if (!isStart && isRtl != targetRun.isRtl) {
            isRtl = !isRtl
        }
        if (targetIndex == 0 && isRtl) {
            return layout.getLineLeft(line)
        }
        if (targetIndex == count - 1 && !isRtl) {
            return layout.getLineRight(line)
        }
        return if (isRtl) {
            layout.getPrimaryHorizontal(bidiRuns[targetIndex - 1].end)
        } else {
            layout.getPrimaryHorizontal(bidiRuns[targetIndex + 1].end)
        }
    }

    /**
     * Same lookup as getPartialConverter, but over the instant set in primary.
     */
    fun getInstantConverter(value: Any?): InstantConverter {
        val type: Class<*>? = value?.javaClass
        val converter = (primary as ConverterSet).select(type) as InstantConverter?
        if (converter == null) {
            throw IllegalArgumentException(
                "No instant converter found for type: " + (if (value == null) "null" else value.javaClass.name)
            )
        }
        return converter
    }

    /**
     * Linear scan over registered observers comparing owners with equals. Returns null when the
     * owner has no registered camera.
     */
    fun findLifecycleCamera(lifecycleOwner: androidx.lifecycle.v_2): LifecycleOwnerObserver? {
        synchronized(primary!!) {
            for (key in (tertiary as HashMap<Any?, Any?>).keys) {
                val observer = key as LifecycleOwnerObserver
                if (lifecycleOwner == observer.owner) {
                    return observer
                }
            }
            return null
        }
    }

    /**
     * Maps an offset to a paragraph index. Example: with ends [3, 5], offset 4 gives 1 and offset
     * 0 gives 0. Offset 3 gives 1, or 0 when isEnd is true, because an end query at a boundary
     * belongs to the paragraph that ends there.
     */
    fun findParagraphIndex(offset: Int, isEnd: Boolean): Int {
        @Suppress("UNCHECKED_CAST")
        val paragraphEnds = secondary as ArrayList<Int>
        val result = ListSearch.binarySearch(paragraphEnds, offset)
        // a miss gives the insertion point, a hit the following paragraph
        val index = if (result < 0) -(result + 1) else result + 1
        val isEndOfParagraph = isEnd && index > 0 && offset == paragraphEnds[index - 1]
        return if (isEndOfParagraph) index - 1 else index
    }

    /**
     * Example: with ends [3, 5], paragraph 1 starts at 3 and paragraph 0 starts at 0.
     */
    fun getParagraphStart(paragraphIndex: Int): Int {
        @Suppress("UNCHECKED_CAST")
        val paragraphEnds = secondary as ArrayList<Int>
        return if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
    }

    companion object {
        /**
         * Holds the converter tables after the first getInstance call.
         */
        @JvmField
        var instance: ResourceHub? = null

        /**
         * Gathers the absolute primary and secondary file paths of every model in the active load
         * tasks and preload entries, built from model.Og() and model.Sn(). cleanOldFiles never
         * deletes a file in this set. Null tasks, entries and models are skipped.
         */
        @JvmStatic
        fun collectCachePaths(): HashSet<String> {
            val set = HashSet<String>()
            @Suppress("UNCHECKED_CAST")
            for (task in VideoLoadTask.TASKS.values as Collection<VideoLoadTask?>) {
                if (task != null) {
                    val model = task.model
                    if (model != null) {
                        set.add(Helpers.primaryFile(model.Og(), model.Sn()).absolutePath)
                        set.add(Helpers.secondaryFile(model.Og(), model.Sn()).absolutePath)
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            for (entry in PreloadRegistry.ENTRIES.values as Collection<PreloadEntry?>) {
                if (entry != null) {
                    val model = entry.model
                    if (model != null) {
                        set.add(Helpers.primaryFile(model.Og(), model.Sn()).absolutePath)
                        set.add(Helpers.secondaryFile(model.Og(), model.Sn()).absolutePath)
                    }
                }
            }
            return set
        }

        /**
         * Builds the converter tables once. Instant converters go in primary, and partial
         * converters in secondary, with PartialValueConverter.INSTANCE added in front. Duration,
         * period and interval converters go in the remaining slots. The getters and toString read
         * these slots.
         */
        @JvmStatic
        fun getInstance(): ResourceHub {
            if (instance == null) {
                val manager = ResourceHub(3, false)
                val instantConverter = ObjectValueConverter.INSTANT
                val stringConverter = FallbackConverter.STRING
                val calendarConverter = ObjectValueConverter.CALENDAR
                val dateConverter = ObjectValueConverter.DATE
                val longConverter = LongValueConverter.INSTANCE
                val nullConverter = FallbackConverter.NULL_VALUE
                manager.primary = ConverterSet(
                    arrayOf<Converter>(
                        instantConverter, stringConverter, calendarConverter, dateConverter, longConverter, nullConverter
                    )
                )
                manager.secondary = ConverterSet(
                    arrayOf<Converter>(
                        PartialValueConverter.INSTANCE, instantConverter, stringConverter, calendarConverter,
                        dateConverter, longConverter, nullConverter
                    )
                )
                val durationConverter = DurationValueConverter.INSTANCE
                val intervalConverter = IntervalValueConverter.INSTANCE
                manager.tertiary = ConverterSet(
                    arrayOf<Converter>(durationConverter, intervalConverter, stringConverter, longConverter, nullConverter)
                )
                manager.quinary = ConverterSet(
                    arrayOf<Converter>(
                        durationConverter, PeriodValueConverter.INSTANCE, intervalConverter, stringConverter, nullConverter
                    )
                )
                manager.quaternary = ConverterSet(arrayOf<Converter>(intervalConverter, stringConverter, nullConverter))
                // The tables are fully built before instance is assigned, so a set instance always
                // has all five tables.
                instance = manager
            }
            return instance!!
        }
    }
}
