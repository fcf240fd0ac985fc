/*
 * Holds two untyped slots, primary and secondary, whose contents depend on which constructor built
 * the instance, and implements several unrelated callback and builder interfaces on top of them.
 * Each group of methods casts the slots to the types its own constructor stored. The date-time
 * format builder methods keep alternating printer and parser entries in secondary and cache the
 * assembled result in primary. The camera use-case methods keep a name-keyed map in primary, and
 * the WorkManager helpers run queries on the database in secondary, while most type-system
 * overrides hand their work to TypeOps. Calling a method on an instance built for another role
 * fails with a ClassCastException or reads unrelated data, so each constructor must be paired with
 * its own methods.
 */
package androidx.camera.core.impl

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import availability.ApiAvailability
import base.SealedValue
import builders.SignatureRegistry
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import collectionfactories.HashSetCreator
import collectionfactories.SortedSetCreator
import com.quanoria.android.apps.ads.lib.android.helpers.CounterStores
import com.quanoria.android.apps.ads.lib.android.helpers.CounterUpdate
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import configs.ConfigCache
import configs.ConfigContainer
import consent.ConsentModule
import counters.CounterKey
import counters.CounterStore
import creators.IndexedCreator
import creators.TreeMapCreator
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import delegate.DelegateImpl
import delegate.FadeListener
import descriptors.SupportActionMode
import descriptors.TypeParameterDescriptor
import di.ServiceComponentImpl
import app.di.SingletonComponentImpl
import emoji.EmojiCallback
import emoji.EmojiGlyph
import emoji.GlyphSpan
import emoji.ModifiableSpannable
import emojiwidget.EmojiEditableFactory
import emojiwidget.EmojiWatcher
import enhancement.EnhancementInfo
import enhancement.FunctionBuilder
import enhancement.IntegerLiteralType
import enhancement.TypeInfo
import errortypes.ErrorTypes
import functions.Block
import gsonaccess.AccessibilityHelper
import gsonreflect.TypeHolder
import hiltchecks.BuilderChecks
import imaging.DecodeOptions
import imaging.ErrorOutcome
import imaging.LoadRequest
import inference.DynamicMarker
import inference.InferenceType
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Executor
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import logging.CameraLogger
import menu.MenuAdapter
import menu.MenuModel
import naming.Name
import operations.OperationFailure
import operations.OperationSuccess
import operations.WorkOperation
import org.joda.time.DateTimeFieldType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import preconditions.Checks
import providers.IndexedProvider
import rollouts.RolloutBuilder
import rollouts.RolloutsState
import signature.QualifiedName
import sizing.SizeDimension
import sizing.TargetSize
import suppliers.IndexedSupplier
import typecheck.CaptureResult
import typecheck.DefaultPreparator
import typecheck.DefaultRefiner
import typecheck.EqualityAxioms
import typecheck.ParameterInfo
import typecheck.TypeContext
import typecheck.TypeOps
import typemodel.ArgumentListMarker
import typemodel.ArgumentMarker
import typemodel.CapturedMarker
import typemodel.ConstructorMarker
import typemodel.RigidMarker
import typemodel.SimpleMarker
import typemodel.TypeMarker
import types.BaseType
import types.CapturedType
import types.ConvertedType
import types.FlexibleType
import types.SimpleType
import types.TypeCheckerState
import types.TypeConstructor
import types.TypeUtils
import types.WrappedType
import workdb.InsertAdapter
import workdb.PreferenceEntry
import wrappers.CallbackWrapper

/**
 * Multi-purpose holder: [kind] tells which role an instance plays and what
 * [primary] and [secondary] hold for that role.
 */
public class b0_2 :
    com.google.android.gms.internal.consent_sdk.B_2,
    WorkOperation,
    EmojiCallback,
    ServiceComponentBuilder,
    retrofit2.e_2,
    okhttp3.e_2,
    TypeContext {
    /**
     * Set once by each constructor. Several constructors fix it to a constant, others take it from
     * the caller and branch on it to choose what goes into the slots; after construction only
     * toString reads it.
     */
    @JvmField
    public val kind: Int

    /**
     * Its type depends on the role. In the format-builder role null means no cached result, and
     * every append clears it. In the backend-registry role null means the backend map has not been
     * loaded yet.
     */
    @JvmField
    public var primary: Any? = null

    /**
     * Its type also depends on the role. It is the element list for the format builder, the
     * database for WorkManager helpers, the camera name for the use-case map, and the Context for
     * the backend registry.
     */
    @JvmField
    public var secondary: Any? = null

    /**
     * The parameter order is (kind, secondary, primary), which differs from the field order.
     * Callers that swap the two objects get casts that fail later, not here.
     */
    public constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Fills the same slots as the first constructor, with the arguments in a different order.
     */
    public constructor(secondary: Any?, kind: Int, primary: Any?, extra: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Here primary comes first, then kind, then secondary.
     */
    public constructor(primary: Any?, kind: Int, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null. Methods that cast a slot to a non-null type will throw on an
     * instance built this way until the slot is assigned.
     */
    public constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Used by equalsTypeConstructors: primary supplies the axioms checked first, and the
     * substitutions map is consulted only after they fail. A null map means no substitution can
     * make two constructors equal.
     */
    public constructor(
        substitutions: HashMap<*, *>?,
        equalityAxioms: EqualityAxioms,
    ) {
        kind = 27
        secondary = substitutions
        primary = equalityAxioms
    }

    public constructor(
        imageLoader: coil.j_2,
        systemCallbacks: coil.util.m_2,
    ) {
        // Only the system-callbacks object is kept. The image loader argument is not stored in
        // either slot.
        kind = 28
        secondary = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        // Picks the object later used by buildImageRequest via primary.a(size). SDK 28 with the
        // flag false gives j_2(true). SDK 26 or 27 with the flag false gives k_2. Any SDK below
        // 26, or the flag set, gives j_2(false).
        primary = if (sdk >= 26 && !coil.util.a_2.a) {
            // API 26 and 27 get their own implementation
            if (sdk != 26 && sdk != 27) coil.util.j_2(true) else coil.util.k_2()
        } else {
            coil.util.j_2(false)
        }
    }

    public constructor(
        workDatabaseImpl: WorkDatabase_Impl,
        kind: Int,
    ) {
        this.kind = kind
        // Both branches keep the database in secondary. Only the second argument of the
        // InsertAdapter differs, 6 for kind 22 and 1 for every other kind.
        when (kind) {
            22 -> {
                secondary = workDatabaseImpl
                primary = InsertAdapter(workDatabaseImpl, 6)
            }
            else -> {
                secondary = workDatabaseImpl
                primary = InsertAdapter(workDatabaseImpl, 1)
            }
        }
    }

    public constructor(name: String, kind: Int) {
        this.kind = kind
        // kind 7 sets up the counter role used by incrementCounter, with the name as the key
        // prefix. Any other kind sets up the use-case map read by the camera methods, with the
        // name used in their log line.
        when (kind) {
            7 -> {
                secondary = name
                primary = CounterStores.store()
            }
            else -> {
                // A LinkedHashMap keeps insertion order, so buildAttachedUseCasesState,
                // getAttachedUseCases and getActiveUseCases report use cases in the order they
                // were first added.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = name
            }
        }
    }

    public constructor(instanceCreators: Map<*, *>) {
        // The map holds registered Gson instance creators, looked up by createConstructorFactory.
        // The helper in primary is used there only when a no-arg constructor is not already
        // accessible.
        kind = 10
        primary = AccessibilityHelper.INSTANCE
        secondary = instanceCreators
    }

    public constructor(context: Context) {
        kind = 11
        // A null primary is what makes the first resolveBackendFactory call read the service
        // metadata. The Context in secondary is needed only for that first load.
        primary = null
        secondary = context
    }

    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Role 3 pairs a vector that starts with 16 empty reference slots with a
            // ReferenceQueue.
            3 -> {
                secondary = androidx.compose.runtime.collection.d_2(arrayOfNulls<Reference<*>>(16))
                primary = ReferenceQueue<Any?>()
            }
            12 -> {
                secondary = androidx.lifecycle.G_2<Any?>()
                primary = androidx.work.impl.utils.futures.b_2<Any?>()
                // Both slots must be assigned before this call, because onWorkStateChanged casts
                // secondary and primary. The instance therefore reports IN_PROGRESS as soon as it
                // exists.
                onWorkStateChanged(WorkOperation.IN_PROGRESS)
            }
            18 -> {
                // The format-builder role starts with an empty element list and a null primary, so
                // getParsedValue builds on its first call.
                secondary = ArrayList<Any?>()
            }
            26 -> {
                // The SparseIntArray caches availability results by minimum version for
                // getPlayServicesAvailability, and the checker in primary is called only on a
                // cache miss.
                val availability = ApiAvailability.INSTANCE
                secondary = SparseIntArray()
                primary = availability
            }
            else -> {
                // Any kind not listed above gets two empty LinkedHashMaps.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    public constructor(editText: EditText) {
        kind = 16
        secondary = editText
        // The watcher is attached before the editable factory is replaced, so it is in place
        // before text typed after construction.
        val watcher = EmojiWatcher(editText)
        primary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking: the unsynchronized check skips the lock once the shared factory
        // exists, and the second check inside the lock stops two threads from both creating one.
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.LOCK) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        // The lookup passes false, so the class is not initialized, and any
                        // Throwable is swallowed. If the lookup fails watcherClass stays unset but
                        // the factory is still installed.
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiEditableFactory::class.java.classLoader,
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }

        // Every EditText built this way shares the same factory instance.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    public constructor(registry: SignatureRegistry, className: String) {
        // The registry and class name feed registerMethodSignature, which prefixes every key with
        // this class name.
        kind = 14
        primary = registry
        secondary = className
    }

    public constructor(singletonComponent: SingletonComponentImpl) {
        kind = 17
        // primary stays null until service() stores the Service. In this role no other method
        // assigns it, so build() must come after service().
        secondary = singletonComponent
    }

    public constructor(
        activityResultRegistryOwner: FragmentActivity,
        callbackManager: com.facebook.internal.g_2,
    ) {
        kind = 6
        secondary = activityResultRegistryOwner
        primary = callbackManager
    }

    /**
     * A flexible type yields its TypeOps.upper bound. Otherwise the type must be simple, and !!
     * throws a NullPointerException when it is neither.
     */
    override fun upperBoundOf(type: TypeMarker): SimpleType =
        TypeOps.asFlexible(type)?.let { TypeOps.upper(it) }
            ?: TypeOps.asSimple(type)!!

    /**
     * Clears the cached result, then appends one printer-parser pair. Either side may be null, and
     * getParsedValue uses that when it unwraps a single pair.
     */
    public fun appendPrinterParser(
        printer: org.joda.time.format.y_2?,
        parser: org.joda.time.format.w_2?,
    ) {
        primary = null
        @Suppress("UNCHECKED_CAST")
        val list = secondary as ArrayList<Any?>
        list.add(printer)
        list.add(parser)
    }

    override fun toSimpleType(type: FlexibleType): SimpleType =
        TypeOps.lower(type)

    /**
     * Example: appendDecimal(field, 2, 1) raises max to 2 and appends i_2(field, 2, false, 2).
     * appendDecimal(field, 0, 0) keeps max at 0 and throws.
     */
    public fun appendDecimal(
        fieldType: DateTimeFieldType?,
        minDigits: Int,
        maxDigits: Int,
    ) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        // A maximum below the minimum is raised to the minimum instead of being rejected.
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        // The only rejected ranges are a negative minimum or a maximum that is still zero or less
        // after raising. The exception carries no message.
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        // A minimum of 0 or 1 selects o_2, which is not given minDigits. From 2 up, i_2 receives
        // it.
        if (minDigits <= 1) {
            appendField(org.joda.time.format.o_2(fieldType, max, false))
        } else {
            appendField(org.joda.time.format.i_2(fieldType, max, false, minDigits))
        }
    }

    override fun ensureInitialized(c: SimpleMarker) {
        TypeOps.verifySimple(c)
    }

    /**
     * Passes numDigits as both the maximum and the minimum, so the field width is fixed. Zero or
     * negative counts throw before anything is appended.
     */
    public fun appendFixedDecimal(
        fieldType: DateTimeFieldType?,
        numDigits: Int,
    ) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        if (numDigits <= 0) {
            throw IllegalArgumentException("Illegal number of digits: $numDigits")
        }
        appendField(org.joda.time.format.e_2(fieldType, numDigits, false, numDigits))
    }

    override fun toTypeProjection(a: CapturedMarker): BaseType =
        TypeOps.lowerTypeOf(a)

    /**
     * Uses the same range rules as appendDecimal, but f_2 always receives both minDigits and the
     * adjusted maximum, with no separate path for small minimums.
     */
    public fun appendPaddedValue(
        fieldType: DateTimeFieldType?,
        minDigits: Int,
        maxDigits: Int,
    ) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        appendField(org.joda.time.format.f_2(fieldType, minDigits, max))
    }

    /**
     * Returns true in every branch. The span is skipped only when bit 2 of cacheFlags is set.
     */
    override fun applySpan(text: CharSequence, startIndex: Int, endIndex: Int, lineInfo: EmojiGlyph): Boolean {
        if ((lineInfo.cacheFlags and (1 shl 2)) > 0) {
            return true
        }
        // The wrapped text is created once, on the first call that reaches here, and reused later.
        // A later call with different text still sets spans on the first text.
        if (secondary == null) {
            // A Spannable is wrapped as it is; any other CharSequence is first copied into a
            // SpannableString.
            secondary =
                ModifiableSpannable(if (text is Spannable) text else SpannableString(text))
        }

        // the span factory must be present
        primary as IndexedProvider
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the glyph range out of the
        // span.
        val mSpan = GlyphSpan(lineInfo)
        (secondary as ModifiableSpannable).setSpan(mSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    public fun appendLiteralChar(literal: Char) {
        // Appended through appendField, so the same c_2 object is both the printer and the parser
        // of its pair.
        appendField(org.joda.time.format.c_2(literal))
    }

    override fun isUnitType(g_: ConstructorMarker): Boolean =
        TypeOps.isUnit(g_)

    /**
     * An empty literal appends nothing and leaves the cached result untouched. A one-character
     * literal uses the same c_2 as appendLiteralChar, and longer ones use j_2.
     */
    public fun appendLiteral(literal: String) {
        val len = literal.length
        if (len == 0) {
            return
        }
        if (len == 1) {
            val ch = literal[0]
            appendField(org.joda.time.format.c_2(ch))
        } else {
            appendField(org.joda.time.format.j_2(literal))
        }
    }

    override fun onTypeBound(a: SimpleMarker, bound: ConstructorMarker) {}

    /**
     * A null parser throws before the cached result is cleared.
     */
    public fun appendParser(parser: org.joda.time.format.x_2?) {
        if (parser == null) {
            throw IllegalArgumentException("No parser supplied")
        }
        // The parser is wrapped in g_2 with a trailing null slot, and only the parser side of the
        // pair is filled.
        val array = arrayOf<org.joda.time.format.w_2?>(parser, null)
        appendPrinterParser(null, org.joda.time.format.g_2(array))
    }

    override fun hasFlexibleBounds(type: BaseType): Boolean =
        TypeOps.asFlexible(type) != null

    /**
     * Same range handling as appendDecimal, but passes true instead of false to o_2 and i_2.
     * Example: appendSignedDecimal(field, 3, 2) raises max to 3 and uses i_2(field, 3, true, 3).
     */
    public fun appendSignedDecimal(
        fieldType: DateTimeFieldType?,
        minDigits: Int,
        maxDigits: Int,
    ) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        if (minDigits <= 1) {
            appendField(org.joda.time.format.o_2(fieldType, max, true))
        } else {
            appendField(org.joda.time.format.i_2(fieldType, max, true, minDigits))
        }
    }

    /**
     * True only when TypeOps.isStub holds for the constructor from getLowerBoundNullability and
     * the type itself is not marked nullable.
     */
    override fun isDefinitelyNotNull(c: SimpleMarker): Boolean =
        TypeOps.isStub(getLowerBoundNullability(c)) && !TypeOps.isMarkedNullable(c)

    public fun appendText(fieldType: DateTimeFieldType?) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        appendField(org.joda.time.format.k_2(fieldType, false))
    }

    override fun getArgument(type: TypeMarker, index: Int): ArgumentMarker =
        TypeOps.argumentAt(type, index)

    override fun commonSupertype(type: RigidMarker, type2: RigidMarker): BaseType =
        TypeOps.commonSupertype(this, type, type2)

    override fun isCapturedType(g_: ConstructorMarker): Boolean =
        TypeOps.isCaptured(g_)

    override fun isInlineClassType(aVar: CapturedMarker): Boolean =
        TypeOps.isInlineType(aVar)

    override fun lowerBound(argument: WrappedType): SimpleType? =
        TypeOps.asSimple(argument)

    /**
     * Runs the block against a fresh FunctionBuilder, then stores the collected return and
     * parameter type info in the registry map. The key is this class name joined to a JVM-style
     * method descriptor.
     */
    public fun registerMethodSignature(
        methodSignature: String,
        desc: String,
        block: Block,
    ) {
        @Suppress("UNCHECKED_CAST")
        val functions = (primary as SignatureRegistry).signatures as MutableMap<Any?, Any?>

        val builder = FunctionBuilder(this, methodSignature, desc)
        // The block must finish filling the builder before its parameters and returnType are read
        // below. Each parameter entry is a pair of descriptor string and TypeInfo.
        block.invoke(builder)

        val parameters = builder.parameters as ArrayList<*>
        // Only the first half of each pair goes into the descriptor. The second halves become the
        // parameter list of the stored info, in the same order.
        val params = parameters.map { (it as Pair<*, *>).first as String }
        val ret = builder.returnType.first as String
        // class names are written as "L<name>;"
        val jvmDescriptor = builder.name + '(' +
            params.joinToString("") { if (it.length > 1) androidx.compose.animation.l.m(';', "L", it) else it } +
            ')' + (if (ret.length > 1) androidx.compose.animation.l.m(';', "L", ret) else ret)

        // Example: class name "a/B" and descriptor "get()I" give the key "a/B.get()I".
        val key = secondary as String + "." + jvmDescriptor
        val value = EnhancementInfo(
            builder.returnType.second as TypeInfo,
            parameters.map { (it as Pair<*, *>).second as TypeInfo },
            builder.since,
        )
        functions[key] = value
    }

    override fun captureFromArguments(type: SimpleMarker): CapturedMarker? =
        TypeOps.captureArguments(this, getSubtypeRoot(type))

    public fun resolveBackendFactory(str: String): CctBackendFactory? {
        // The map is loaded once. A failed load stores an empty map, so later calls return null
        // for every name without reading the metadata again.
        if (primary as Map<*, *>? == null) {
            val context = secondary as Context
            var metadata: BaseBundle? = null
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    // 128 is PackageManager.GET_META_DATA, without which metaData would not be
                    // filled in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128,
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends.",
                )
                backends = Collections.emptyMap()
            } else {
                val discovered = HashMap<String, String>()
                // If two keys list the same backend name, the one seen last in keySet order wins,
                // and that order is not defined by the bundle.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    // entries look like "backend:<class>" -> "name1,name2"
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims every character up to and including space, so "a, b" gives "a"
                            // and "b". Empty parts from doubled commas are dropped.
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                // The prefix "backend:" is 8 characters long, so substring(8)
                                // leaves the class name. Example: key "backend:x.Y" with value
                                // "a,b" maps both "a" and "b" to "x.Y".
                                discovered[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = discovered
            }
            primary = backends
        }
        // A name with no entry returns null without trying reflection.
        val cctBackendFactory = (primary as Map<*, *>)[str] as String? ?: return null

        // The class must extend CctBackendFactory and have a no-arg constructor. Each reflective
        // failure is logged and ends in the null return below, so callers see null for every
        // error.
        try {
            return Class.forName(cctBackendFactory)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e2: ClassNotFoundException) {
            Log.w(
                "BackendRegistry",
                "Class $cctBackendFactory is not found.",
                e2
            )
        } catch (e3: IllegalAccessException) {
            Log.w(
                "BackendRegistry",
                "Could not instantiate $cctBackendFactory.",
                e3
            )
        } catch (e4: InstantiationException) {
            Log.w(
                "BackendRegistry",
                "Could not instantiate $cctBackendFactory.",
                e4
            )
        } catch (e5: NoSuchMethodException) {
            Log.w(
                "BackendRegistry",
                "Could not instantiate $cctBackendFactory",
                e5
            )
        } catch (e6: InvocationTargetException) {
            Log.w(
                "BackendRegistry",
                "Could not instantiate $cctBackendFactory",
                e6
            )
        }
        return null
    }

    override fun hasNullableBound(c: SimpleMarker): Boolean =
        TypeOps.asSimple(c)?.let { captureFromArguments(it) } != null

    /**
     * Tries, in order: a registered creator, the class's no-arg constructor, a default collection
     * or map, and finally the d_2 fallback. The first of these that applies wins.
     */
    public fun createConstructorFactory(type: TypeHolder<*>): com.google.gson.internal.j_2<*> {
        val constructors = secondary as Map<*, *>
        val typeX: Type = type.type

        val rawTypeX: Class<*> = type.rawType
        // A creator registered for the type, or else for its raw type, builds the instance.
        val creator = (constructors[typeX] ?: constructors[rawTypeX]) as com.google.gson.InstanceCreator<*>?
        if (creator != null) {
            return object : com.google.gson.internal.j_2<Any?> {
                /**
                 * The creator receives the full type, generic arguments included, on each
                 * instantiation.
                 */
                override fun n(): Any? = creator.createInstance(typeX)
            }
        }

        var defaultConstructor: androidx.compose.ui.text.platform.g_2? = null
        try {
            // Throws NoSuchMethodException when there is no no-arg constructor, which is swallowed
            // so that the collection and map defaults are tried next.
            val declared = rawTypeX.getDeclaredConstructor()
            if (!declared.isAccessible) {
                (primary as AccessibilityHelper).makeAccessible(declared)
            }
            defaultConstructor = androidx.compose.ui.text.platform.g_2(declared, 18)
        } catch (ignored: NoSuchMethodException) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Subtypes are tested before their supertypes. SortedSet and EnumSet would also pass the
        // Set test, and ConcurrentNavigableMap would also pass the ConcurrentMap test.
        val collectionConstructor: com.google.gson.internal.j_2<*>? =
            if (Collection::class.java.isAssignableFrom(rawTypeX)) {
                when {
                    SortedSet::class.java.isAssignableFrom(rawTypeX) -> SortedSetCreator()
                    // The EnumSet creator is the only one here that gets the full type, since it
                    // needs the element type.
                    EnumSet::class.java.isAssignableFrom(rawTypeX) -> com.google.gson.internal.b_2(0, typeX)
                    Set::class.java.isAssignableFrom(rawTypeX) -> HashSetCreator()
                    Queue::class.java.isAssignableFrom(rawTypeX) -> IndexedSupplier(11)
                    else -> IndexedProvider(11)
                }
            } else if (Map::class.java.isAssignableFrom(rawTypeX)) {
                when {
                    ConcurrentNavigableMap::class.java.isAssignableFrom(rawTypeX) -> IndexedCreator(12)
                    ConcurrentMap::class.java.isAssignableFrom(rawTypeX) -> IndexedSupplier(10)
                    SortedMap::class.java.isAssignableFrom(rawTypeX) -> IndexedProvider(10)
                    // Only a parameterized map whose first type argument is not String, or a
                    // subtype of it, gets IndexedCreator(11). A raw map or a String-keyed map
                    // falls to TreeMapCreator.
                    typeX is ParameterizedType && !String::class.java.isAssignableFrom(
                        TypeHolder<Any?>(typeX.actualTypeArguments[0]).rawType
                    ) -> IndexedCreator(11)
                    else -> TreeMapCreator()
                }
            } else {
                // Neither a Collection nor a Map, so no default applies.
                null
            }
        if (collectionConstructor != null) {
            return collectionConstructor
        }

        // Reached only when no creator, no no-arg constructor and no collection or map default
        // applies.
        return androidx.compose.ui.input.pointer.d_2(typeX, rawTypeX)
    }

    override fun getSpannable(): Any? =
        secondary as ModifiableSpannable?

    public fun parseRolloutsState(metadata: ConfigContainer): RolloutsState {
        // Each element must carry rolloutId, affectedParameterKeys and variantId. A missing one
        // makes getJSONObject, getJSONArray or getString throw a JSONException, which fails the
        // whole parse.
        val rolloutMetadata: JSONArray = metadata.rolloutMetadata
        val templateVersion = metadata.templateVersion
        val rolloutAssignmentList = HashSet<Any?>()

        // The set is built up in this loop and returned only after every element parses, so a bad
        // element yields no partial state.
        try {
            // Create a rollout assignment for each element of the rollout metadata.
            for (i in 0 until rolloutMetadata.length()) {
                val currentRollout: JSONObject = rolloutMetadata.getJSONObject(i)
                val rolloutId = currentRollout.getString("rolloutId")
                val affectedParameterKeys: JSONArray =
                    currentRollout.getJSONArray("affectedParameterKeys")
                // Extra keys are only logged. Only the key at index 0 is used below.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys." +
                                    "Only the first key will be included in RolloutsState. " +
                                    "rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedParameterKeys
                        )
                    )
                }
                // optString gives "" for an empty key array, so the lookups then ask the configs
                // for the empty key.
                val parameter = affectedParameterKeys.optString(0, "")
                // secondary holds the active config cache and primary holds the default cache.
                // getBlocking is called once per rollout, not once per parse.
                val activeConfig = (secondary as ConfigCache).getBlocking()
                var currentParameterValue: String? = if (activeConfig != null) {
                    try {
                        activeConfig.configs.getString(parameter)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                // Example: a key absent from both configs gives the value "". A key present only
                // in the default config gives the default's value.
                if (currentParameterValue == null) {
                    // Fall back to the default config.
                    val defaultConfig = (primary as ConfigCache).getBlocking()
                    var defaultValue: String? = null
                    if (defaultConfig != null) {
                        try {
                            defaultValue = defaultConfig.configs.getString(parameter)
                        } catch (e: JSONException) {
                        }
                    }
                    currentParameterValue = defaultValue ?: ""
                }

                val builder = RolloutBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = currentRollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameter == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameter
                builder.parameterValue = currentParameterValue
                builder.templateVersion = templateVersion
                // Bit 1 is set on setFlags before build(), alongside the fields filled above.
                builder.setFlags = builder.setFlags or 1
                rolloutAssignmentList.add(builder.build())
            }
        } catch (ex: JSONException) {
            // A JSON error in any rollout becomes one client exception that wraps the cause.
            throw FirebaseRemoteConfigClientException(
                "Exception parsing rollouts metadata to create RolloutsState.", ex
            )
        }

        // A HashSet is used, so assignments that compare equal appear once.
        return RolloutsState(rolloutAssignmentList)
    }

    /**
     * Hands the IOException, together with the call stored in primary, to f on the callback in
     * secondary. Anything that callback throws is passed to p_2.o and printed, so it does not
     * reach the caller.
     */
    override fun R(
        call: okhttp3.internal.connection.h_2,
        t_: IOException,
    ) {
        try {
            (secondary as retrofit2.f_2).f(primary as retrofit2.s, t_)
        } catch (t2: Throwable) {
            retrofit2.p_2.o(t2)
            t2.printStackTrace()
        }
    }

    /**
     * Adds the .a of every entry whose c flag is true to the builder, in map order. The names of
     * those entries are collected only for the debug log.
     */
    public fun buildAttachedUseCasesState(): V_2 {
        val builder: V_2 = V_2()
        val activeUseCases: MutableList<String> = ArrayList<String>()
        @Suppress("UNCHECKED_CAST")
        for (entry in (primary as LinkedHashMap<String, a0_2>).entries) {
            val attachedUseCasesInfo: a0_2 = entry.value
            if (attachedUseCasesInfo.c) {
                builder.a(attachedUseCasesInfo.a)
                activeUseCases.add(entry.key)
            }
        }
        CameraLogger.debug(
            "UseCaseAttachState", "All use case: " + activeUseCases + " for camera: " + (secondary as String?)
        )
        return builder
    }

    override fun toSimpleTypeUpper(type: FlexibleType): SimpleType =
        TypeOps.lower(type)

    /**
     * Same filter as buildAttachedUseCasesState, but collects each entry's .a into a read-only
     * list.
     */
    public fun getAttachedUseCases(): Collection<Any?> {
        val result: MutableList<Any?> = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (entry in (primary as LinkedHashMap<String, a0_2>).entries) {
            if (entry.value.c) {
                result.add(entry.value.a)
            }
        }
        // The wrapper is a fresh read-only view of a new list, so later changes to the map do not
        // show in it.
        return Collections.unmodifiableCollection(result)
    }

    /**
     * Example: three simple types, none of them error types, go straight to the intersector. If
     * any one is flexible, the result is a flexible type made from the intersection of lower
     * bounds and the intersection of upper bounds.
     */
    override fun intersectTypes(inputTypes: ArrayList<BaseType>): BaseType {
        if (inputTypes.size == 0) {
            error("Expected some types")
        } else if (inputTypes.size == 1) {
            return inputTypes.single()
        } else {
            var hasErrorType = false
            var hasFlexibleType = false
            // map runs for every element before hasErrorType is read, so both flags reflect the
            // whole list.
            val ktTypes = inputTypes.map {
                hasErrorType = hasErrorType || TypeUtils.isErrorType(it)
                // Only simple and flexible types are accepted. Any other BaseType throws.
                when (it) {
                    is SimpleType -> it
                    is FlexibleType -> {
                        hasFlexibleType = true
                        it.lower
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            return if (hasErrorType) {
                // A single error type anywhere makes the whole intersection an error type, and its
                // text lists all inputs.
                ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, inputTypes.toString())
            } else {
                val intersector = kotlin.reflect.jvm.internal.impl.types.checker.b_2.a
                if (!hasFlexibleType) {
                    intersector.b(ktTypes)
                } else {
                    TypeUtils.flexibleType(
                        intersector.b(ktTypes),
                        intersector.b(inputTypes.map { TypeUtils.upperIfFlexible(it) })
                    )
                }
            }
        }
    }

    /**
     * Same filter as getAttachedUseCases, but collects each entry's .b.
     */
    public fun getActiveUseCases(): Collection<Any?> {
        val result: MutableList<Any?> = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (entry in (primary as LinkedHashMap<String, a0_2>).entries) {
            if (entry.value.c) {
                result.add(entry.value.b)
            }
        }
        return Collections.unmodifiableCollection(result)
    }

    override fun isIntegerLiteral(receiver: TypeMarker): Boolean =
        receiver is IntegerLiteralType

    /**
     * Builds the result from the element list on first use and caches it in primary until the next
     * append clears it.
     */
    public fun getParsedValue(): Any? {
        var value = primary
        if (value == null) {
            val list = secondary as ArrayList<*>
            // A size of exactly 2 means one appended pair. Example: appendLiteral("-") alone
            // stores the same c_2 twice, so that object itself is the result.
            if (list.size == 2) {
                val first = list[0]
                val second = list[1]

                if (first != null) {
                    // A pair whose two sides are distinct non-null objects is left for the d_2
                    // wrapper below.
                    if (first === second || second == null) {
                        value = first
                    }
                } else {
                    value = second
                }
            }
            if (value == null) {
                // Two or more pairs, an empty list, or an unmergeable pair are wrapped as a whole
                // in d_2.
                value = org.joda.time.format.d_2(list)
            }
            primary = value
        }

        return value
    }

    override fun asLowerTypeBound(c: SimpleMarker): SimpleType? =
        TypeOps.withNullability(c, true)

    /**
     * Returns null both when no row matches the key and when the stored long_value is SQL NULL.
     */
    public fun getLongPreference(key: String): Long? {
        val acquire = androidx.room.B_2.a(1, "SELECT long_value FROM Preference where `key`=?")
        acquire.i(1, key)
        val database: androidx.room.RoomDatabase = secondary as WorkDatabase_Impl
        database.b()
        val query: Cursor = androidx.room.util.a_2.n(database, acquire)
        try {
            // Only the first row is read, and later rows are ignored.
            return if (query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null
        } finally {
            // The cursor is closed in finally, so it is closed even when reading throws.
            query.close()
            acquire.h()
        }
    }

    override fun asUpperTypeBound(c: SimpleMarker): SimpleType? =
        TypeOps.withNullability(c, false)

    /**
     * A null id goes through f(1) instead of i(1, id). DISTINCT keeps each tag once.
     */
    public fun getTagsForSpec(workSpecId: String?): ArrayList<String?> {
        val acquire = androidx.room.B_2.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            acquire.f(1)
        } else {
            acquire.i(1, workSpecId)
        }
        val database: androidx.room.RoomDatabase = secondary as WorkDatabase_Impl
        database.b()
        val query: Cursor = androidx.room.util.a_2.n(database, acquire)
        try {
            // The cursor count is used only to size the list up front.
            val result = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            return result
        } finally {
            query.close()
            acquire.h()
        }
    }

    /**
     * A flexible type yields TypeOps.lower here, not upper, and a non-flexible type must be simple
     * or !! throws. hasDifferentNullability and differsByNullability compare this against
     * upperBoundOf.
     */
    override fun upperBound(argument: TypeMarker): SimpleType =
        TypeOps.asFlexible(argument)
            ?.let { TypeOps.lower(it) }
            ?: TypeOps.asSimple(argument)!!

    /**
     * Example: base "ads_" with name "open" reads key "ads_open". A stored 4 writes and returns 5,
     * and a missing entry writes and returns 1.
     */
    public fun incrementCounter(name: String?): Int {
        val baseName = secondary as String
        val key: CounterKey =
            if (name == null) {
                CounterKey(baseName)
            } else {
                CounterKey(baseName + name)
            }

        val counter = primary as CounterStore
        // The count is read and written in two separate calls on the store.
        val countOrNull: Int? = counter.current().lookup(key) as Int?
        var countInt: Int = countOrNull ?: 0
        countInt++

        counter.edit(CounterUpdate(key, countInt, 0))
        return countInt
    }

    override fun freezeType(a: SimpleMarker) {
        TypeOps.verifyRigid(a)
    }

    /**
     * The insert runs between c() and n(). q() runs only when the insert returns normally, and n()
     * runs in every case through finally.
     */
    public fun runInTransaction(entry: PreferenceEntry) {
        val database: androidx.room.RoomDatabase = secondary as WorkDatabase_Impl
        database.b()
        database.c()

        try {
            (primary as InsertAdapter).insert(entry)
            database.q()
        } finally {
            database.n()
        }
    }

    override fun getTypeParameterCount(g_: ConstructorMarker): Int =
        TypeOps.parameterCount(g_)

    /**
     * Returns false for an unknown name instead of throwing. For a known name it returns that
     * entry's c flag.
     */
    public fun isUseCaseAttached(useCaseName: String?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val useCases = primary as LinkedHashMap<String?, a0_2>
        if (!useCases.containsKey(useCaseName)) {
            return false
        }
        return useCases[useCaseName]!!.c
    }

    override fun asTypeConstructor(type: SimpleMarker): ArgumentListMarker =
        TypeOps.argumentsOf(type)

    override fun getCaptured(t_: TypeMarker): CapturedType =
        TypeOps.asCaptured(t_)

    public fun createTypeCheckerContext(isErrorTypeEqualsToAnything: Boolean): TypeCheckerState =
        TypeCheckerState(true, true, false, this, DefaultRefiner, DefaultPreparator)

    override fun typeOfArgument(argument: ArgumentMarker): BaseType =
        TypeOps.typeOf(this, argument)

    override fun asNonNullable(a: SimpleType): CapturedMarker? =
        TypeOps.captureArguments(this, a)

    /**
     * Forwards the destroy to the wrapped callback before tearing down the delegate's popup and
     * view state.
     */
    public fun onDestroyActionMode2(fixed: SupportActionMode) {
        val callbackWrapper = secondary as CallbackWrapper
        val wrapped = callbackWrapper.wrap(fixed)
        (callbackWrapper.callback as ActionMode.Callback).onDestroyActionMode(wrapped)
        val mPendingWrapper = primary as DelegateImpl

        // Removes the pending show callback only when a popup exists.
        if (mPendingWrapper.actionModePopup != null) {
            mPendingWrapper.window.decorView.removeCallbacks(mPendingWrapper.showActionModePopup)
        }

        // Any running fade is stopped with b() before a new one animating to 0 is started and
        // stored in fadeAnim. The FadeListener then gets this instance.
        if (mPendingWrapper.actionModeView != null) {
            mPendingWrapper.fadeAnim?.b()
            val wrapper = androidx.core.view.Y_2.a(mPendingWrapper.actionModeView)
            wrapper.a(0f)
            mPendingWrapper.fadeAnim = wrapper
            wrapper.d(FadeListener(this, 2))
        }
        // Cleared after the callback has run, so the callback still sees the old state.
        mPendingWrapper.actionMode = null
        val decor: ViewGroup = mPendingWrapper.subDecor
        val dispatching = androidx.core.view.Y_2.a
        androidx.core.view.N_2.c(decor)

        // Runs last, after actionMode is cleared.
        mPendingWrapper.updateBackCallback()
    }

    override fun build(): ServiceComponent {
        BuilderChecks.requireSet(
            primary as Service?,
            Service::class.java,
        )

        // Only the singleton component from secondary goes into the new component. The Service is
        // passed to BuilderChecks.requireSet but not handed over here.
        val component = ServiceComponentImpl(secondary as SingletonComponentImpl)

        return component
    }

    override fun getSupertypes(c: ConstructorMarker): Collection<*> =
        TypeOps.supertypesOf(c)

    override fun getCaptureStatus(aVar: CapturedMarker): CaptureStatus =
        TypeOps.captureStatus(aVar)

    /**
     * Reuses one adapter per menu through the menus map, so repeated prepares of the same menu
     * pass the same Menu to the callback.
     */
    public fun onPrepareActionMode2(fix: SupportActionMode, menu: MenuModel): Boolean {
        val decor: ViewGroup = (primary as DelegateImpl).subDecor
        val ensureCompat = androidx.core.view.Y_2.a
        androidx.core.view.N_2.c(decor)

        val callbackWrapper = secondary as CallbackWrapper
        val wrapped = callbackWrapper.wrap(fix)
        @Suppress("UNCHECKED_CAST")
        val menus = callbackWrapper.menus as androidx.collection.L_2<Any?, Any?>
        // On a miss a MenuAdapter is created with the wrapper's context and stored under the menu
        // before use.
        var compatMenu = menus.get(menu) as Menu?
        if (compatMenu == null) {
            compatMenu = MenuAdapter(callbackWrapper.context as Context, menu)
            menus.put(menu, compatMenu)
        }
        return (callbackWrapper.callback as ActionMode.Callback).onPrepareActionMode(wrapped, compatMenu)
    }

    override fun isStubType(c: ConstructorMarker): Boolean =
        TypeOps.isStubType(c)

    override fun isDenotable(c: SimpleMarker): Boolean =
        TypeOps.isDenotable(c)

    /**
     * Chooses the bitmap config first, because both the RGB565 flag and the returned options
     * depend on it.
     */
    public fun buildImageRequest(
        request: LoadRequest,
        size: TargetSize,
    ): DecodeOptions {
        // With transformations, ARGB_8888 is used unless T accepts the requested config with
        // g_2.a. The second branch keeps the requested config only when g is false for it or
        // hardware is allowed, and primary.a(size) agrees.
        val bitmapConfig = if (request.transformations.isNotEmpty() &&
            !kotlin.collections.n_2.T(request.bitmapConfig, coil.util.g_2.a)
        ) {
            Bitmap.Config.ARGB_8888
        } else if ((!coil.util.c_2.g(request.bitmapConfig) || request.allowHardware) &&
            (primary as coil.util.c_2).a(size)
        ) {
            request.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // When the d flag of the callbacks object in secondary is false, network access is
        // disabled whatever the request asked.
        val networkCachePolicy =
            if ((secondary as coil.util.m_2).d) request.networkCachePolicy else CachePolicy.DISABLED

        // RGB565 is allowed only with no transformations and a config other than ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() &&
            bitmapConfig != Bitmap.Config.ALPHA_8

        // If either dimension is undefined the scale is forced to FIT. Example: width 100 and
        // height UNDEFINED gives FIT.
        val scale = if (size.width != SizeDimension.UNDEFINED && size.height != SizeDimension.UNDEFINED) {
            request.scale
        } else {
            Scale.FIT
        }

        return DecodeOptions(
            request.context,
            bitmapConfig,
            null,
            size,
            scale,
            coil.util.e_2.a(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy,
        )
    }

    override fun isStarProjection(argument: ArgumentMarker): Boolean =
        TypeOps.isStarProjection(argument)

    /**
     * Compares the nullability of upperBoundOf(c) and upperBound(c), which for a flexible type are
     * its upper and lower bounds.
     */
    override fun hasDifferentNullability(c: BaseType): Boolean =
        TypeOps.isNullable(upperBoundOf(c)) != TypeOps.isNullable(this.upperBound(c))

    /**
     * Every state goes to secondary. The future in primary is completed only for success, through
     * k, or failure, through l with its throwable, so IN_PROGRESS does not complete it.
     */
    public fun onWorkStateChanged(e: SealedValue) {
        @Suppress("UNCHECKED_CAST")
        (secondary as androidx.lifecycle.G_2<Any?>).k(e)

        @Suppress("UNCHECKED_CAST")
        val future = primary as androidx.work.impl.utils.futures.b_2<Any?>
        if (e is OperationSuccess) {
            future.k(e)
        } else if (e is OperationFailure) {
            future.l(e.throwable)
        }
    }

    /**
     * Like hasDifferentNullability, but compares the constructors of the two bounds instead of
     * their nullability.
     */
    override fun differsByNullability(b: TypeMarker): Boolean =
        TypeOps.constructorOf(upperBoundOf(b)) != TypeOps.constructorOf(this.upperBound(b))

    override fun isSameDeclaredType(parameter1: TypeParameterDescriptor, parameter2: ConstructorMarker): Boolean =
        TypeOps.isDeclaredBy(parameter1, parameter2)

    /**
     * Accepts the built element as printer if it is a y_2 and is either not a d_2 or a d_2 with a
     * non-null a. The parser side follows the same rule with w_2 and b. It throws only when both
     * sides are rejected.
     */
    public fun buildPrinterParser(): org.joda.time.format.b_2 {
        val builder = getParsedValue()
        val printer: org.joda.time.format.y_2? =
            if (builder is org.joda.time.format.y_2 &&
                (builder !is org.joda.time.format.d_2 || builder.a != null)
            ) builder else null
        val parser: org.joda.time.format.w_2? =
            if (builder is org.joda.time.format.w_2 &&
                (builder !is org.joda.time.format.d_2 || builder.b != null)
            ) builder else null
        if (printer == null && parser == null) {
            throw UnsupportedOperationException("Both printing and parsing not supported")
        }
        return org.joda.time.format.b_2(printer, parser)
    }

    override fun argumentCount(type: TypeMarker): Int =
        TypeOps.argumentCount(type)

    override fun captureOf(projection: SimpleMarker): CaptureResult? =
        TypeOps.captureFrom(this, projection)

    /**
     * Rejects anything that is not a w_2, and any d_2 whose b is null.
     */
    public fun buildParser(): org.joda.time.format.x_2 {
        val builder = getParsedValue()
        if (builder !is org.joda.time.format.w_2 ||
            builder is org.joda.time.format.d_2 && builder.b == null
        ) {
            throw UnsupportedOperationException("Parsing is not supported")
        }
        return org.joda.time.format.x_2.a(builder as org.joda.time.format.w_2)
    }

    override fun ensureNotCaptured(type: TypeMarker) {
        TypeOps.asFlexible(type)
    }

    /**
     * Uses the type itself when it is simple, and otherwise the result of upperBound.
     */
    override fun getLowerBoundNullability(type: TypeMarker): TypeConstructor =
        TypeOps.constructorOf(TypeOps.asSimple(type) ?: this.upperBound(type))

    /**
     * An unknown name is ignored. For a known name, a new entry replaces the old one but keeps its
     * c and d flags, so updating a use case does not change whether it is attached.
     */
    public fun updateUseCase(
        useCaseName: String,
        config: W_2,
        useCaseConfig: d0,
    ) {
        @Suppress("UNCHECKED_CAST")
        val useCases = primary as LinkedHashMap<String, a0_2>
        if (!useCases.containsKey(useCaseName)) {
            return
        }

        val attachedUseCasesInfo = a0_2(config, useCaseConfig)
        val existingAttachedUseCasesInfo: a0_2 = useCases[useCaseName]!!
        attachedUseCasesInfo.c = existingAttachedUseCasesInfo.c
        attachedUseCasesInfo.d = existingAttachedUseCasesInfo.d
        useCases[useCaseName] = attachedUseCasesInfo
    }

    override fun isIntersectionType(c: ConstructorMarker): Boolean =
        TypeOps.isIntersection(c)

    /**
     * A SimpleMarker list is counted through TypeOps. Any other kind of list besides ArgumentList
     * throws with its class in the message.
     */
    override fun argumentsSize(argumentsList: ArgumentListMarker): Int {
        val count =
            when (argumentsList) {
                is SimpleMarker -> TypeOps.argumentCount(argumentsList)
                is ArgumentList -> argumentsList.size
                else -> error("unknown type argument list type: $argumentsList, ${argumentsList::class}")
            }
        return count
    }

    /**
     * Joins the name's text and spec with no separator. Example: "foo" and "(I)V" give "foo(I)V".
     */
    public fun createFqNameSpec(
        name: Name,
        spec: String,
    ): CallbackWrapper {
        return CallbackWrapper(
            this,
            QualifiedName(name.asString() + spec),
        )
    }

    override fun flexibleUpperBound(r: FlexibleType): SimpleType = TypeOps.upper(r)

    override fun toNonFlexible(b_: InferenceType): ConvertedType = TypeOps.convert(b_)

    /**
     * Returns 0 at once when c.b() is false. Otherwise it answers from a per-version cache and
     * calls the checker only on a miss.
     */
    public fun getPlayServicesAvailability(context: Context, c: com.google.android.gms.common.api.c_2): Int {
        Checks.checkNotNull(context)
        Checks.checkNotNull(c)
        if (!c.b()) {
            return 0
        }
        val minVersion = c.c()
        val cache = secondary as SparseIntArray
        val cached = synchronized(cache) {
            // -1 is used as the not-cached marker, so a cached result of -1 would also count as a
            // miss.
            cache.get(minVersion, -1)
        }
        if (cached != -1) {
            return cached
        }
        // The first lock is released before this one is taken, so two threads missing the cache
        // for the same version can both run the check, and the later put wins.
        val availabilities = secondary as SparseIntArray
        synchronized(availabilities) {
            var errorCode = 0
            var idx = 0
            // a higher cached version with result 0 counts as available
            while (true) {
                if (idx >= availabilities.size()) {
                    errorCode = -1
                    break
                }
                val key = availabilities.keyAt(idx)
                if (key > minVersion && availabilities.get(key) == 0) {
                    break
                }
                idx++
            }
            if (errorCode == -1) {
                // Only reached when no higher cached version reported 0.
                errorCode = (primary as ApiAvailability).checkAvailable(context, minVersion)
            }
            availabilities.put(minVersion, errorCode)
            return errorCode
        }
    }

    override fun isSpecialTypeNullable(c: SimpleMarker): Boolean =
        TypeOps.isSpecial(TypeOps.constructorOf(c))

    override fun getSupertypesOfType(c: SimpleMarker): Collection<*> =
        TypeOps.possibleSupertypes(this, c)

    /**
     * Uses the original type when TypeOps.asNotNull yields a wrapper, and otherwise casts the
     * input. That cast throws if the input is not a RigidMarker.
     */
    override fun getSubtypeRoot(c: SimpleMarker): RigidMarker =
        TypeOps.asNotNull(c)
            ?.original
            ?: (c as RigidMarker)

    override fun upperBoundNullable(r: FlexibleType): SimpleType =
        TypeOps.upper(r)

    override fun captureType(type: SimpleMarker, status: CaptureStatus): SimpleType? {
        return TypeOps.captureType(type, status)
    }

    override fun getParameter(c: ConstructorMarker, index: Int): TypeParameterDescriptor =
        TypeOps.parameterAt(c, index)

    override fun isCapturedStub(c: ConstructorMarker): Boolean =
        TypeOps.isStub(c)

    /**
     * Both arguments must be TypeConstructor, or require throws. Equality holds by identity rules,
     * by the axioms in primary, or by a substitution in secondary in either direction.
     */
    override fun equalsTypeConstructors(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (TypeOps.sameConstructors(c1, c2) || (primary as EqualityAxioms).areEqual(c1, c2)) {
            return true
        }

        // A null substitutions map ends the check with false.
        val substitutions = secondary as HashMap<*, *>? ?: return false
        val leftEnhancement = substitutions[c1] as TypeConstructor?
        val rightEnhancement = substitutions[c2] as TypeConstructor?
        if (leftEnhancement != null) {
            // Example: if c1 maps to c2 the answer is true, even when c2 has no entry of its own.
            if (leftEnhancement == c2) {
                return true
            }
        }
        if (rightEnhancement != null) {
            if (rightEnhancement == c1) {
                return true
            }
        }
        return false
    }

    override fun upperBoundOrNull(b_: TypeMarker): SimpleType? =
        TypeOps.asSimple(b_)

    override fun getParameterDescriptor(a: CapturedMarker): ParameterInfo? =
        TypeOps.parameterInfo(a)

    override fun isEnumType(g_: ConstructorMarker): Boolean =
        TypeOps.isSpecial(g_)

    /**
     * With an executor in primary, the callback is wrapped in retrofit2.l. With none, the callback
     * is returned as it is.
     */
    override fun p0(callback: retrofit2.s): Any {
        val executor = primary as Executor?
        return if (executor != null) retrofit2.l(executor, callback) else callback
    }

    override fun getProjectionVariance(a: ArgumentMarker): TypeVariance =
        TypeOps.varianceOf(a)

    override fun isDynamicType(receiver: CapturedMarker): Boolean =
        receiver is DynamicMarker

    override fun getVarianceKind(receiver: TypeParameterDescriptor): TypeVariance {
        val variance: Variance = receiver.getVariance()
        return org.osmdroid.tileprovider.modules.b_2.h(variance)
    }

    override fun getFlexibleUpper(type: TypeMarker): BaseType? =
        TypeOps.upperType(type)

    /**
     * An index outside 0 until the argument count returns null instead of throwing.
     */
    override fun getArgumentOrNull(c: SimpleMarker, index: Int): ArgumentMarker? =
        if (index in 0 until TypeOps.argumentCount(c)) TypeOps.argumentAt(c, index)
        else null

    override fun isPrimitiveFlexible(c: SimpleMarker): Boolean =
        TypeOps.isUnit(TypeOps.constructorOf(c))

    /**
     * Stores the Service and returns this, so the builder call can be chained before build().
     */
    override fun service(service: Service): ServiceComponentBuilder {
        primary = service
        return this
    }

    override fun isSameType(c: SimpleMarker, c2: SimpleMarker): Boolean =
        TypeOps.isSame(c, c2)

    override fun isNothing(g_: ConstructorMarker): Boolean =
        TypeOps.isNothing(g_)

    override fun toString(): String {
        when (kind) {
            // Only the Gson role, kind 10, prints its creator map. Every other kind uses
            // Object.toString.
            10 -> {
                return (secondary as Map<*, *>).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun isInlineClass(c: SimpleMarker): Boolean =
        TypeOps.asNotNull(c) != null

    override fun makeNullable(b_: TypeMarker): TypeMarker =
        TypeOps.makeNullable(this, b_)

    /**
     * Converts the response with call.c. If conversion throws, the error goes to f on the callback
     * and m is not called. Errors thrown by the callback itself are reported and printed, not
     * rethrown.
     */
    override fun v(enqueue: okhttp3.C_2) {
        val trueCall = secondary as retrofit2.f_2
        val call = primary as retrofit2.s

        val response: retrofit2.K_2 = try {
            call.c(enqueue)
        } catch (e: Throwable) {
            retrofit2.p_2.o(e)
            try {
                trueCall.f(call, e)
            } catch (t: Throwable) {
                retrofit2.p_2.o(t)
                t.printStackTrace()
            }
            return
        }
        try {
            trueCall.m(call, response)
        } catch (e: Throwable) {
            retrofit2.p_2.o(e)
            e.printStackTrace()
        }
    }

    override fun asLowerBound(type: SimpleMarker): TypeConstructor =
        TypeOps.constructorOf(type)

    override fun getFlexibleBound(b: TypeMarker): FlexibleType? =
        TypeOps.asFlexible(b)

    override fun isNullableInBounds(b: TypeMarker): Boolean =
        TypeOps.isNullable(b)

    override fun x(): Type =
        secondary as Type

    /**
     * Splits the formatter into its a and b halves and appends them as one pair, keeping both
     * sides.
     */
    public fun appendFormatter(formatter: org.joda.time.format.b_2?) {
        if (formatter == null) {
            throw IllegalArgumentException("No formatter supplied")
        }
        val printer = formatter.a
        val parser = formatter.b
        appendPrinterParser(printer, parser)
    }

    /**
     * A RigidMarker list is read through TypeOps, and an ArgumentList is indexed directly. Any
     * other kind throws.
     */
    override fun getArgumentType(
        argumentsList: ArgumentListMarker,
        index: Int,
    ): ArgumentMarker {
        val argument =
            when (argumentsList) {
                is RigidMarker -> TypeOps.argumentAt(argumentsList as TypeMarker, index)
                is ArgumentList -> argumentsList[index] as ArgumentMarker
                else -> error("unknown type argument list type: $argumentsList, ${argumentsList::class}")
            }
        return argument
    }

    /**
     * A single parser is appended as it is and must be non-null. For more than one, every parser
     * but the last must be a non-null w_2.
     */
    public fun appendParsers(
        parsers: Array<out org.joda.time.format.x_2?>,
    ) {
        val count = parsers.size
        if (count == 1) {
            val parser = parsers[0] ?: throw IllegalArgumentException("No parser supplied")
            appendPrinterParser(null, parser)
            return
        }
        val array = arrayOfNulls<org.joda.time.format.w_2>(count)
        // The loop stops before the last index, so only the last parser escapes the non-null
        // check.
        for (i in 0..<(count - 1)) {
            val p = parsers[i]
            if (p == null || p !is org.joda.time.format.w_2) {
                throw IllegalArgumentException("Incomplete parser array")
            }
            array[i] = p
        }

        val lastParser = parsers[count - 1]
        // A last entry that is null or not a w_2 is stored as null instead of being rejected.
        val lastPrinter = if (lastParser is org.joda.time.format.w_2) lastParser else null
        array[count - 1] = lastPrinter
        appendPrinterParser(null, org.joda.time.format.g_2(array))
    }

    /**
     * True only when the type is simple and TypeOps.asNotNull yields a value for it.
     */
    override fun hasNullableBounds(b: TypeMarker): Boolean {
        return TypeOps.asSimple(b)
            ?.let { TypeOps.asNotNull(it) }
            ?.let { true }
            ?: false
    }

    /**
     * Clears the cached result, then adds the same object as both the printer and the parser,
     * which getParsedValue relies on when it unwraps a single pair.
     */
    public fun appendField(field: Any?) {
        primary = null
        @Suppress("UNCHECKED_CAST")
        val elementPairs = secondary as ArrayList<Any?>
        elementPairs.add(field)
        elementPairs.add(field)
    }

    /**
     * u_2.c receives the shared handler before the consent object is built. The client from
     * secondary, the handler and the module info are then passed to n_2 in that order.
     */
    override fun zza(): Any {
        val consentClient = (secondary as com.google.android.gms.internal.consent_sdk.A_2).zza()
            as com.google.android.gms.internal.consent_sdk.o_2
        val handler: Handler = com.google.android.gms.internal.consent_sdk.t_2.a
        com.google.android.gms.internal.consent_sdk.u_2.c(handler)
        val info = (primary as ConsentModule).provideInfo()

        return com.google.android.gms.internal.consent_sdk.n_2(
            consentClient,
            handler,
            info,
        )
    }

    /**
     * Shared helpers that use no instance slots.
     */
    public companion object {
        /**
         * Appends [invalidCharacterCount] replacement characters to [appendable].
         *
         * @param invalidCharacterCount number of characters to append
         * @param appendable the destination
         * @throws IOException if `appendable.append` throws
         */
        @JvmStatic
        @Throws(IOException::class)
        public fun padWithReplacement(
            invalidCharacterCount: Int,
            appendable: Appendable,
        ) {
            var i = invalidCharacterCount
            // Zero or a negative count appends nothing. Example: 3 appends three U+FFFD
            // characters.
            while (--i >= 0) {
                appendable.append('\uFFFD') // U+FFFD REPLACEMENT CHARACTER
            }
        }

        /**
         * Checks whether [cs] contains [expected] starting at [offset].
         *
         * @param offset the start index
         * @param cs the input string
         * @return whether the characters at [offset] equal [expected]
         */
        @JvmStatic
        public fun regionMatches(offset: Int, cs: CharSequence, expected: String): Boolean {
            // Example: regionMatches(2, "abcd", "cd") is true. regionMatches(3, "abcd", "cd") is
            // false, because the length check fails before any character is read.
            val regionStart = offset
            val regionEnd = offset + expected.length
            val mLength = cs.length
            // This check keeps the loop from reading past the end of cs. It does not reject a
            // negative offset.
            if (expected.length > mLength - regionStart) {
                return false
            }
            for (i in 0..<regionEnd - regionStart) {
                val curChar = cs[regionStart + i]
                if (curChar != expected[i]) {
                    return false
                }
            }
            return true
        }

        /**
         * Checks whether [cs] contains [expected] starting at [offset], ignoring case.
         *
         * @param offset the start index
         * @param cs the input string
         * @return whether the characters at [offset] equal [expected] case-insensitively
         */
        @JvmStatic
        public fun regionMatchesIgnoreCase(
            offset: Int,
            cs: String,
            expected: String,
        ): Boolean {
            // Example: offset 0, "ABC" and "abc" is true. Matching only lowercase forms still
            // succeeds when uppercase forms differ.
            val regionStart = offset
            val regionEnd = offset + expected.length
            if (expected.length > cs.length - regionStart) {
                return false
            }
            for (i in 0..<regionEnd - regionStart) {
                val curChar = cs[regionStart + i]
                val expectedChar = expected[i]
                // Compares the characters in three stages: exact, then uppercase, then lowercase
                // of the uppercase forms. The last stage covers characters whose uppercase forms
                // differ but fold to the same lowercase.
                if (curChar != expectedChar) {
                    val curCharUpper = Character.toUpperCase(curChar)
                    val expectedCharUpper = Character.toUpperCase(expectedChar)
                    if (curCharUpper != expectedCharUpper) {
                        val curCharLower = Character.toLowerCase(curCharUpper)
                        val expectedCharLower = Character.toLowerCase(expectedCharUpper)
                        if (curCharLower != expectedCharLower) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        @JvmStatic
        public fun createErrorResult(
            request: LoadRequest,
            throwable: Throwable,
        ): ErrorOutcome {
            // A NullRequestDataException prefers the fallback drawable and uses the error drawable
            // only when there is no fallback. Every other throwable uses the error drawable, which
            // may be null.
            val drawable: Drawable? = when (throwable) {
                is NullRequestDataException -> request.defaults.fallback ?: request.defaults.error
                else -> request.defaults.error
            }
            return ErrorOutcome(drawable, request, throwable)
        }
    }
}
