/*
 * Packs several unrelated roles into one class, picked by the constructor: the integer `kind`
 * records which constructor ran, and the five untyped fields mean something different for each
 * kind. For kind 3 it guards a parent `ComponentProvider`: the constructor sorts declared
 * dependencies into sets, and each getter checks one set before forwarding or throwing
 * `DependencyException`. For kind 2 it wires a camera capture pipeline, which `bindCamera` later
 * drives. For kind 1 it holds a lock and two ordered sets that `copyComponents` snapshots. `zza`
 * and `createConsentInformation` treat the fields as factories to build consent objects. The
 * companion keeps menu items in step with callbacks.
 */
package app.component

import android.app.Application
import android.graphics.ImageFormat
import android.media.ImageReader
import android.os.Handler
import android.util.Size
import android.view.Menu
import android.view.Surface
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.d0
import androidx.compose.ui.platform.actionmodecallback.MenuItemOption
import app.callbacks3.AnchorSource
import app.callbacks3.FlowTarget
import app.callbacks3.SwitchConsumer
import app.callbacks3.SwitchConsumerHolder
import app.callbacks3.SwitchFlow
import app.callbacks3.SwitchHolder
import app.callbacks3.SwitchTarget
import app.camera.usecase.CameraTarget
import app.checks.CollectionUtils
import app.concurrent.TaskRunner
import app.consent.ConsentProvider
import app.core.DefaultGalleryStore
import app.core.DeferredAction
import app.core.Errors
import app.core.OptionUnpacker
import app.core.SessionStateCallback
import app.delegate.DelegateHolder
import app.device.SequentialExecutorQuirk
import app.device.ServiceKey
import app.edges.SwitchSource
import app.events.ActivityDetailsArgs
import app.futures.Futures
import app.geometry.Bounds
import app.imaging.DelegateTarget
import app.imaging.FrameSource
import app.imaging.SurfaceHolder
import app.inject.ProviderHandle
import app.lambda.Action
import app.modifier.ModifierSource
import app.options.IoOptions
import app.options.TargetOptions
import app.params.BuilderParams
import app.pipeline.ExecutorWrapper
import app.registry.ComponentAccessor
import app.registry.ComponentDefinition
import app.registry.ComponentKey
import app.registry.ComponentProvider
import app.registry.DeferredHandle
import app.registry.DependencyEntry
import app.request.RequestSource
import app.signin.SignInSettings
import app.util.BillingUtils
import com.quanoria.android.apps.roomtrip.dao.CallbackHolder
import com.quanoria.android.apps.roomtrip.dao.SortedGroup
import com.quanoria.android.apps.roomtrip.dao.TestRule
import com.google.android.gms.internal.measurement.E1_2
import com.google.firebase.components.DependencyException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.Executor

class ComponentContainer : ComponentProvider, com.google.android.gms.internal.consent_sdk.B_2 {

    /**
     * Tells callers how to read the other fields. `zza` branches on 4; every other value sends it
     * to `createConsentInformation`.
     */
    @JvmField
    val kind: Int
    /**
     * Set once per constructor. It is the direct-dependency set for kind 3, the executor for kind
     * 1, the camera config for kind 2, the task runner for kind 0, the action for kind 7, and the
     * scope set for kind 6.
     */
    @JvmField
    val source: Any?
    @JvmField
    var providers: Any? = null
    /**
     * Holds the Deferred key set for kind 3, the first ordered set for kind 1, and the capture
     * node (`DelegateHolder`) that `bindCamera` casts it to for kind 2.
     */
    @JvmField
    var deferreds: Any? = null
    /**
     * Holds the Set key set for kind 3, the `BuilderParams` sharing the switch flow for kind 2,
     * and the class name for kind 6.
     */
    @JvmField
    var sets: Any? = null
    /**
     * Holds the key set checked by `getProvider` for kind 3, the second ordered set for kind 1,
     * and the `ExecutorWrapper` for kind 2.
     */
    @JvmField
    var providerSets: Any? = null
    /**
     * Holds the parent provider that kind-3 getters forward to, the `SessionStateCallback` for
     * kind 1, and the `SwitchConsumer` port for kind 2.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Puts the item in group 0, using the option's id, order and title resource.
         */
        @JvmStatic
        fun addMenuItem(menu: Menu, option: MenuItemOption) {
            // 1 shows the item as an action when there is room.
            menu.add(0, option.id, option.order, option.titleResource).setShowAsAction(1)
        }

        /**
         * Changes the menu only when it disagrees with the callback. For example, a non-null
         * callback with the id already present leaves the menu alone, so repeated calls never add
         * a duplicate item.
         */
        @JvmStatic
        fun updateMenuItem(menu: Menu, option: MenuItemOption, callback: Action?) {
            if (callback != null && menu.findItem(option.id) == null) {
                addMenuItem(menu, option)
            } else if (callback == null && menu.findItem(option.id) != null) {
                menu.removeItem(option.id)
            }
        }
    }

    /**
     * The caller chooses `kind`. With kind 4, `zza` reads these factories to build the loader;
     * with any other value it builds consent information from them.
     */
    constructor(
        contextHolder: com.google.android.gms.internal.consent_sdk.C_2?,
        primaryFactory: com.google.android.gms.internal.consent_sdk.A_2?,
        secondaryFactory: com.google.android.gms.internal.consent_sdk.A_2?,
        paramsFactory: com.google.android.gms.internal.consent_sdk.D_2?,
        loaderFactory: com.google.android.gms.internal.consent_sdk.B_2?,
        extraFactory: com.google.android.gms.internal.consent_sdk.D_2?,
        kind: Int
    ) {
        this.kind = kind
        source = contextHolder
        providers = primaryFactory
        deferreds = secondaryFactory
        sets = paramsFactory
        providerSets = loaderFactory
        delegate = extraFactory
    }

    /**
     * A null `scopes` becomes an empty set. `source` is a read-only view of the caller's set,
     * while `providers` gets a separate copy made here. `delegate` is left null.
     */
    constructor(scopes: Set<Any?>?, packageName: String?, className: String?) {
        kind = 6
        val defaultOptions = SignInSettings.DEFAULT
        val allowed: Set<Any?> = if (scopes == null) {
            Collections.emptySet()
        } else {
            Collections.unmodifiableSet(scopes)
        }
        source = allowed
        val extras: Map<Any?, Any?> = Collections.emptyMap()
        deferreds = packageName
        sets = className
        providerSets = defaultOptions
        val required = HashSet<Any?>(allowed)
        val iterator = extras.values.iterator()
        if (iterator.hasNext()) {
            throw Errors.fromIterator(iterator)
        }
        providers = Collections.unmodifiableSet(required)
    }

    /**
     * Stores only the action and a zero `Bounds`; the other fields are null.
     */
    constructor(onActionModeDestroy: Action?) {
        kind = 7
        val emptyBounds = Bounds.ZERO
        source = onActionModeDestroy
        providers = emptyBounds
        deferreds = null
        sets = null
        providerSets = null
        delegate = null
    }

    /**
     * Sorting rules: injection 0 with type 2 goes to the Set keys; other injection-0 entries are
     * direct. Injection 2 is deferred. Any other injection with type 2 goes to `providerSets`, and
     * the rest go to `providers`. For example, injection 1 with type 2 can only be fetched through
     * `getProvider`.
     */
    constructor(component: ComponentDefinition, container: ComponentProvider?) {
        kind = 3
        val direct = HashSet<Any?>()
        val providersOf = HashSet<Any?>()
        val deferredOf = HashSet<Any?>()
        val setsOf = HashSet<Any?>()
        val setProvidersOf = HashSet<Any?>()
        // Sort each dependency into the set checked by the matching getter.
        for (dependency in component.dependencies as Set<DependencyEntry>) {
            val injection = dependency.injection
            val type = dependency.type
            val key = dependency.key
            if (injection == 0) {
                if (type == 2) {
                    setsOf.add(key)
                    continue
                }
                direct.add(key)
                continue
            }
            if (injection == 2) {
                deferredOf.add(key)
                continue
            }
            if (type == 2) {
                setProvidersOf.add(key)
                continue
            }
            providersOf.add(key)
        }
        // A component that publishes events gets direct access to `ActivityDetailsArgs` without
        // declaring it.
        if (!component.publishedEvents.isEmpty()) {
            direct.add(ComponentKey.of(ActivityDetailsArgs::class.java))
        }
        // The sets are frozen as read-only views, so the getters' membership checks cannot change
        // after construction.
        source = Collections.unmodifiableSet(direct)
        providers = Collections.unmodifiableSet(providersOf)
        deferreds = Collections.unmodifiableSet(deferredOf)
        sets = Collections.unmodifiableSet(setsOf)
        providerSets = Collections.unmodifiableSet(setProvidersOf)
        delegate = container
    }

    /**
     * `providers` is a bare lock object that `copyComponents` synchronizes on. The two ordered
     * sets keep insertion order for that copy. The callback receives this object.
     */
    constructor(executor: androidx.camera.core.impl.utils.executor.b_2?) {
        kind = 1
        providers = Any()
        deferreds = LinkedHashSet<Any?>()
        sets = LinkedHashSet<Any?>()
        providerSets = LinkedHashSet<Any?>()
        delegate = SessionStateCallback(this)
        source = executor
    }

    /**
     * Must run on the main thread. It throws `IllegalStateException` when the config has no option
     * unpacker; the message uses the config's target name, or its `toString` when there is none.
     */
    constructor(config: androidx.camera.core.impl.y_2, size: Size, useImageReader: Boolean) {
        kind = 2
        CameraTarget.checkMainThread()
        source = config
        val optionsUnpacker = config.i(d0.x1, null) as OptionUnpacker?
        if (optionsUnpacker == null) {
            val fallbackName = config.toString()
            throw IllegalStateException(
                "Implementation is missing option unpacker for " +
                    (config.i(TargetOptions.TARGET_NAME, fallbackName) as String?)
            )
        }
        val builder = androidx.camera.core.impl.s()
        optionsUnpacker.unpack(config, builder)
        providers = builder.d()
        val newConfiguration = DelegateHolder(2)
        deferreds = newConfiguration
        val sourceHolder = BuilderParams(13, false)
        sets = sourceHolder
        val mainExecutor = BillingUtils.getDefaultInstance()
        // Falls back to `BillingUtils.getDefaultInstance()` when the config names no executor. It
        // is wrapped in the sequential executor only when `SequentialExecutorQuirk` is present.
        val executor = config.i(IoOptions.EXECUTOR, mainExecutor) as Executor?
        Objects.requireNonNull(executor)
        val source2 = ExecutorWrapper()
        val current = ServiceKey.instance
        val wrapper = if (current.get(SequentialExecutorQuirk::class.java) != null) {
            androidx.camera.core.impl.utils.executor.b_2(executor)
        } else {
            executor
        }
        source2.executor = wrapper
        providerSets = source2
        val imageFormat = config.q()
        // The output format defaults to JPEG. The input format still comes from `config.q()`, so
        // for example a YUV input can produce JPEG output.
        val bufferFormat = config.i(androidx.camera.core.impl.y_2.e, null) as Int?
        val outputFormat = bufferFormat ?: ImageFormat.JPEG
        if (config.i(androidx.camera.core.impl.y_2.f, null) != null) {
            throw ClassCastException()
        }
        val analyzer = SwitchSource()
        val currentSource = SwitchSource()
        val port = SwitchConsumer(
            size,
            imageFormat,
            outputFormat,
            useImageReader,
            analyzer,
            currentSource
        )
        delegate = port
        // The capture node must be fresh: both its input and its reader must still be null, or
        // `checkState` fails.
        val existing = newConfiguration.input as SwitchConsumer?
        CollectionUtils.checkState(
            "CaptureNode does not support recreation yet.",
            existing == null && newConfiguration.reader as DelegateTarget? == null
        )
        newConfiguration.input = port
        val handler2: androidx.camera.core.impl.C_2
        val bitmap: Any
        // Both branches allocate four images at the configured size and format. Without an image
        // reader, `FrameSource` also supplies the port's capture callback; with one, an
        // `ImageReader` is wrapped instead.
        if (!useImageReader) {
            val frameSource =
                FrameSource(
                    size.width, size.height,
                    imageFormat,
                    4
                )
            handler2 = frameSource
            port.captureCallback = frameSource.captureCallback
            bitmap = AnchorSource(newConfiguration, 0)
        } else {
            val remoteActionCompat = ImageReader.newInstance(
                size.width, size.height,
                imageFormat,
                4
            )
            val cameraController =
                E1_2(remoteActionCompat)
            handler2 = BuilderParams(cameraController)
            bitmap = SwitchHolder(0, newConfiguration, handler2)
        }
        // The chosen source must expose a non-null surface, and the port may receive it only once.
        val uri: Surface? = handler2.h()
        Objects.requireNonNull(uri)
        CollectionUtils.checkState(
            "The surface is already set.",
            port.surface == null
        )
        port.surface = SurfaceHolder(uri, size, imageFormat)
        newConfiguration.reader = DelegateTarget(handler2)
        // Registers the node's image listener on the main handler after the reader is stored, so
        // the listener can reach it.
        handler2.o(DefaultGalleryStore(newConfiguration, 12), BillingUtils.getMainHandler())
        analyzer.listener = bitmap
        currentSource.listener =
            AnchorSource(newConfiguration, 1)
        val handler3 = SwitchSource()
        val handler4 = SwitchSource()
        newConfiguration.output = SwitchConsumerHolder(
            handler3,
            handler4,
            imageFormat,
            outputFormat,
        )
        // Index 0 and index 1 route the two output sources to separate targets on the same
        // `BuilderParams`.
        handler3.listener = SwitchTarget(sourceHolder, 0)
        handler4.listener = SwitchTarget(sourceHolder, 1)
        val flowSrc = SwitchSource()
        val switchFlow = SwitchFlow(
            flowSrc,
            imageFormat,
            outputFormat
        )
        // The same flow object is shared by the wrapper and `BuilderParams`, so both feed one
        // processing path.
        source2.flow = switchFlow
        sourceHolder.flow = switchFlow
        flowSrc.listener = FlowTarget(source2, 0)
        source2.packetStage = net.time4j.i18n.k_2(8)
        source2.bytesStage = RequestSource(7)
        source2.diskStage = SortedGroup(8)
        source2.bitmapStage = net.time4j.i18n.k_2(7)
        source2.cropStage = TestRule(8)
        source2.imageStage = ModifierSource(8)
        // The YUV stage is installed only for `YUV_420_888` input; other formats leave it unset.
        if (imageFormat == ImageFormat.YUV_420_888) {
            source2.yuvStage = CallbackHolder(8)
        }
    }

    /**
     * Only `source` and `delegate` are set; the rest stay null.
     */
    constructor(taskRunner: TaskRunner) {
        kind = 0
        source = taskRunner
        delegate = ConnectionListener.DEFAULT
    }

    /**
     * Valid only on a kind-2 object, and only on the main thread. It calls `a()` on the port's
     * surface, then runs `DeferredAction` on the reader, on the main handler, once the surface's
     * `e` future finishes. The future is wrapped as non-cancelling, so cancelling it does not skip
     * that step.
     */
    fun bindCamera() {
        CameraTarget.checkMainThread()
        val captureNode = deferreds as DelegateHolder
        CameraTarget.checkMainThread()
        val nodeInput = captureNode.input as SwitchConsumer
        val reader = captureNode.reader as DelegateTarget
        val surface: androidx.camera.core.impl.x_2 = nodeInput.surface
        surface.a()
        val closedSurface: androidx.camera.core.impl.x_2 = nodeInput.surface
        Futures.nonCancelling(closedSurface.e).addListener(DeferredAction(reader, 6), BillingUtils.getMainHandler())
        sets as BuilderParams
        providerSets as ExecutorWrapper
    }

    /**
     * Only types declared directly, plus `ActivityDetailsArgs` when events are published, pass the
     * check. For that type, a new `ComponentAccessor` is returned instead of the parent's object.
     */
    override fun getDependency(type: Class<*>?): Any? {
        val key = ComponentKey.of(type)
        if (!(source as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency $type."
            throw DependencyException(str)
        }
        val `object` = (delegate as ComponentProvider).getDependency(type)
        if (type != ActivityDetailsArgs::class.java) {
            return `object`
        }
        `object` as ActivityDetailsArgs?
        return ComponentAccessor()
    }

    /**
     * Checks the same direct set as `getDependency`, but passes the key on without any
     * substitution.
     */
    override fun getUnwrappedDependency(key: ComponentKey?): Any? {
        if (!(source as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency $key."
            throw DependencyException(str)
        }
        val obj = (delegate as ComponentProvider).getUnwrappedDependency(key)

        return obj

    }

    /**
     * Checks `providerSets`, which the constructor fills with non-direct, non-deferred type-2
     * keys.
     */
    override fun getProvider(key: ComponentKey?): ProviderHandle? {
        if (!(providerSets as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency Provider<Set<$key>>."
            throw DependencyException(str)
        }
        val obj = (delegate as ComponentProvider).getProvider(key)

        return obj

    }

    /**
     * Goes through `getProviderOf`, so the key must be in `providers`, not in `providerSets`.
     */
    override fun getProviderOfClass(type: Class<*>?): ProviderHandle? {
        return getProviderOf(ComponentKey.of(type))
    }

    /**
     * Only keys declared with injection 2 are allowed.
     */
    override fun getDeferred(key: ComponentKey?): DeferredHandle? {
        if (!(deferreds as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency Deferred<$key>."
            throw DependencyException(str)
        }
        val obj = (delegate as ComponentProvider).getDeferred(key)

        return obj

    }

    /**
     * Only injection-0 keys of type 2 are allowed.
     */
    override fun getSetOf(key: ComponentKey?): Set<*>? {
        if (!(sets as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency Set<$key>."
            throw DependencyException(str)
        }
        val obj = (delegate as ComponentProvider).getSetOf(key)

        return obj

    }

    /**
     * Covers the non-direct, non-deferred keys whose type is not 2.
     */
    override fun getProviderOf(key: ComponentKey?): ProviderHandle? {
        if (!(providers as Set<Any?>).contains(key)) {
            val str = "Attempting to request an undeclared dependency Provider<$key>."
            throw DependencyException(str)
        }
        val obj2 = ((delegate as ComponentProvider).getProviderOf(key))

        return obj2
    }

    fun getDeferredOfClass(type: Class<*>?): DeferredHandle? {
        return getDeferred(ComponentKey.of(type))
    }

    /**
     * Kind 1 only. Holds the `providers` lock, which is re-entered for each set, and returns a new
     * list with all entries of the first set followed by those of the second, each in insertion
     * order.
     */
    fun copyComponents(): ArrayList<Any?> {
        synchronized(providers!!) {
            val copy = ArrayList<Any?>()
            val creating = synchronized(providers!!) { ArrayList(deferreds as LinkedHashSet<Any?>) }
            copy.addAll(creating)
            val closing = synchronized(providers!!) { ArrayList(providerSets as LinkedHashSet<Any?>) }
            copy.addAll(closing)
            return copy
        }
    }

    /**
     * Reads each field as a factory or holder and pulls one value from it. The handler and
     * executor come from static fields and are first passed to `u_2.c`. The arguments reach `b_2`
     * in field order, with 4 last.
     */
    fun createConsentInformation(): com.google.android.gms.internal.consent_sdk.b_2 {
        val application = (source as com.google.android.gms.internal.consent_sdk.C_2).a as Application?
        val store = (providers as com.google.android.gms.internal.consent_sdk.A_2)
            .zza() as com.google.android.gms.internal.consent_sdk.o_2?
        val handler: Handler? = com.google.android.gms.internal.consent_sdk.t_2.a
        com.google.android.gms.internal.consent_sdk.u_2.c(handler)
        val backgroundExecutor = com.google.android.gms.internal.consent_sdk.t_2.b
        com.google.android.gms.internal.consent_sdk.u_2.c(backgroundExecutor)
        val consentResult = (deferreds as com.google.android.gms.internal.consent_sdk.A_2)
            .zza() as com.google.android.gms.internal.consent_sdk.E_2?
        val settings = (sets as androidx.compose.ui.input.pointer.d_2).H()
        val consentLoader = (providerSets as ConsentProvider)
            .zza() as com.google.android.gms.internal.consent_sdk.i_2?
        val consentRequestParams = (delegate as com.google.android.gms.internal.consent_sdk.A_2)
            .zza() as com.google.android.gms.internal.consent_sdk.e_2?
        return com.google.android.gms.internal.consent_sdk.b_2(
            application,
            store,
            handler,
            backgroundExecutor,
            consentResult,
            settings,
            consentLoader,
            consentRequestParams,
            4
        )
    }

    /**
     * Kind 4 builds a loader from the application and three factory outputs, passing `delegate` as
     * is. All other kinds build consent information instead.
     */
    override fun zza(): Any? {
        return when (kind) {
            4 -> {
                val application = (source as com.google.android.gms.internal.consent_sdk.C_2).a as Application?
                val info = (providers as com.google.android.gms.internal.consent_sdk.A_2)
                    .zza() as com.google.android.gms.internal.consent_sdk.a_2?
                val store = (deferreds as com.google.android.gms.internal.consent_sdk.A_2)
                    .zza() as com.google.android.gms.internal.consent_sdk.o_2?
                val consentRequestParams = (sets as com.google.android.gms.internal.consent_sdk.A_2)
                    .zza() as com.google.android.gms.internal.consent_sdk.e_2?
                val loader = (providerSets as com.google.android.gms.internal.consent_sdk.C_2).a as com.google.android.gms.internal.consent_sdk.l?
                com.google.android.gms.internal.consent_sdk.i_2(
                    application,
                    store,
                    consentRequestParams,
                    loader,
                    delegate as b0_2?
                )
            }
            else -> createConsentInformation()
        }
    }

}
