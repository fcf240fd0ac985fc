/*
 * Gathers standalone helpers for font temp files, camera flash, mapping files from content URIs,
 * tooltips, the photo picker, hit-testing nodes, writing XML, cached vector icons, futures,
 * copying streams, and reflection over value classes and Kotlin class metadata. The reflection
 * helpers chain together: parameterType feeds both wrapForInlineChecks and unboxInlineValue, and
 * unboxInlineValue goes on through getJavaClassForType, toJavaClass and getUnboxMethod.
 * getUnboxMethods relies on the recursive getUnboxPropertyNames. copyRawResourceToFile opens a
 * stream and hands it to copyStreamToFile, and both close their streams through closeQuietly. The
 * three icon getters share the top-level cache variables, and checkMainThread relies on
 * isOnMainThread.
 */
package app.camera.util

import android.content.Context
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.n_2
import androidx.camera.core.impl.N_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.node.r
import androidx.compose.ui.Modifier
import annotationnames.AnnotationNames
import builtins.BuiltInTypes
import callbacks.SelectorCallback
import calls.Caller
import calls.ValueClassAwareCaller
import cameracompat.CharacteristicsWrapper
import classreading.AnnotationArgumentVisitor
import com.quanoria.android.apps.datatrip.DataPoint
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import dateformat.FormatBuilder
import dateformat.FormatSpec
import descriptorimpl.ReceiverParameter
import descriptorimpl.ValueParameterImpl
import descriptors.AccessorDeclaration
import descriptors.CallableDeclaration
import descriptors.ClassDeclaration
import descriptors.Classifier
import descriptors.ConstructorDeclaration
import descriptors.Declaration
import descriptors.FunctionDeclaration
import descriptors.GetterDeclaration
import descriptors.MultiFieldRepresentation
import encoding.BitDecoder
import futures.PendingFuture
import geo.GpxSummaryUtilBuilder
import geometry.PackedOffset
import gpx.GpxRoute
import gpx.GpxTrack
import gpx.GpxWaypoint
import header.ParsedClassHeader
import headerreader.HeaderArgumentVisitor
import headerreader.HeaderReader
import inlineclass.ValueClassChecks
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.BufferUnderflowException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.ExecutionException
import javamodel.AnnotationOwner
import jvmmapping.JavaClassMapping
import kotlin.math.abs
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader.Kind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirementTable
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import lazyannotations.ResolvedAnnotations
import lazyjava.ResolverContext
import logging.FileUriHelper
import nodeutil.NodeLookup
import org.xmlpull.v1.XmlSerializer
import picker.PickerRequest
import pickertypes.DefaultMediaType
import pickertypes.DefaultTab
import pickertypes.ImageAndVideoType
import preconditions.CollectionUtils
import quirks.DeviceQuirkRegistry
import quirks.FlashAvailabilityQuirk
import reflectutil.ReflectClassIds
import runtime.LoadedKotlinClass
import sdk.SdkExtensionInfo
import sourceio.DataSource
import sourceio.SourceFileSystem
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import trip.ElevationSummary
import tripdata.TripInfo
import tripdata.TripPoint
import tripdata.TripWaypoint
import trip.TripWithData
import types.ResolvedType
import types.SimpleResolvedType
import types.TypeChecks
import types.TypeConversions
import versioning.JvmVersionInfo
import versioning.RequirementSet
import androidx.compose.ui.graphics.vector.PathNode

const val DEFAULT_FLAGS = 0

const val DEFAULT_MODE = 0

/**
 * Cache for ArrowDropDownIcon, null until the icon is first read. It is a public var, so setting
 * it back to null makes the next read build a new icon.
 */
var cachedArrowDropDownIcon: f_2? = null

/**
 * Cache for PhotoCameraIcon, and it works like cachedArrowDropDownIcon.
 */
var cachedPhotoCameraIcon: f_2? = null

/**
 * Cache for MoreHorizIcon, and it works like cachedArrowDropDownIcon.
 */
var cachedMoreHorizIcon: f_2? = null

/**
 * Names include the process and thread ids so concurrent callers pick distinct names.
 * createNewFile fails on an existing file, so up to 100 suffixes are tried. Returns null when
 * cacheDir is null or all attempts fail.
 */
fun createFontTempFile(context: Context): File? {
    // The files go in the cache directory. A null cacheDir returns at once, before any name is
    // tried.
    val filesDir = context.cacheDir ?: return null
    // With pid 1234 and tid 5678, the names run from .font1234-5678-0 to .font1234-5678-99.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0..99) {
        val file = File(filesDir, prefix + i)
        try {
            // createNewFile returns false when the name already exists, so the loop moves on, and
            // the first name it creates is the one returned.
            if (file.createNewFile()) return file
        } catch (e: IOException) {
            // An IOException for one name does not stop the search, and the next suffix is still
            // tried.
            continue
        }
    }
    return null
}

/**
 * A missing key and a BufferUnderflowException both report no flash. The quirk registry only
 * decides whether the throw is logged as a warning or as an error. Other exceptions propagate.
 */
fun isFlashAvailable(cameraCharacteristicsCompat: CharacteristicsWrapper): Boolean {
    // The cast requires impl to be an n_2, and any other type throws ClassCastException, which is
    // not caught here. The characteristic comes back as a nullable Boolean.
    val hasFlash: Boolean? = try {
        (cameraCharacteristicsCompat.impl as n_2).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
    } catch (e: BufferUnderflowException) {
        // Some devices throw while reading this characteristic.
        if (DeviceQuirkRegistry.instance.get(FlashAvailabilityQuirk::class.java) != null) {
            // The registry lists this device, so the throw is expected and only a warning is
            // logged.
            FileUriHelper.w(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. " +
                        "Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            // A device missing from the registry logs an error with the exception attached, along
            // with the manufacturer, model and API level.
            FileUriHelper.e(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not " +
                        "known to throw exceptions during this check. Please file an issue at " +
                        "https://issuetracker.google.com/issues/new?component=618491&template=1257717 " +
                        "with this error message [Manufacturer: %s, Model: %s, API Level: %d].\n" +
                        "Flash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ),
                e
            )
        }
        // The catch branch yields false, which is not null, so the missing-key message below is
        // never logged after a throw.
        false
    }

    // Only a missing key reaches this log, and a stored false passes without one.
    if (hasFlash == null) {
        FileUriHelper.d(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
    }
    // A null result becomes false, while true and false pass through unchanged.
    return (hasFlash ?: false)
}

fun isOnMainThread(): Boolean {
    // Compares thread objects by identity, so the result is true only on the thread that owns the
    // main looper, whatever looper the current thread has.
    return Looper.getMainLooper().thread === Thread.currentThread()
}

/**
 * Maps the whole file read-only. A mapping stays valid after its channel is closed, so closing the
 * descriptor and stream through use does not invalidate the result. Returns null when the provider
 * gives no descriptor or an IOException occurs. Other exceptions, such as SecurityException,
 * propagate.
 */
fun mapUriToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
    try {
        // Opens the URI read-only with no cancellation signal. A URI the provider cannot open
        // throws FileNotFoundException, which is an IOException, so the function returns null. use
        // closes the descriptor on every exit, including the returns inside it.
        context.contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
            if (pfd == null) return null
            val fd = pfd.fileDescriptor
            FileInputStream(fd).use { inputStream ->
                val channel = inputStream.channel
                // Maps channel.size() bytes from offset 0, so the buffer spans the whole file. An
                // empty file yields a buffer with no remaining bytes.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size())
            }
        }
    } catch (e: IOException) {
    }

    // Reached only after the IOException is caught, because every successful path returns from
    // inside the use blocks.
    return null
}

/**
 * Each call builds a new ResolvedAnnotations over this context and the owner, and its last
 * argument is always false.
 */
fun ResolverContext.createAnnotationsContext(annotationsOwner: AnnotationOwner): ResolvedAnnotations =
    ResolvedAnnotations(this, annotationsOwner, false)

fun configureDateTimeFormat(builder: FormatBuilder) {
    // Each call builds a new FormatSpec, passes it to c_2 and appends what that returns to
    // builder.
    builder.appendFormat(kotlinx.datetime.internal.format.c_2(FormatSpec()))
}

fun setTooltipText(view: View, tooltipText: CharSequence?) {
    // From API 26 the work goes to TooltipApi26. Older versions use TooltipHandler's shared
    // pendingHandler and activeHandler instead.
    if (Build.VERSION.SDK_INT >= 26) {
        TooltipApi26.setTooltipText(view, tooltipText)
    } else {
        // Below API 26, a pending handler anchored to this view is cleared before the new text is
        // applied.
        val pending = TooltipHandler.pendingHandler
        if (pending != null && pending.anchor === view) {
            TooltipHandler.setPendingHandler(null)
        }
        // Null or empty text hides a tooltip showing on this view and removes the long-click and
        // hover listeners.
        if (TextUtils.isEmpty(tooltipText)) {
            val active = TooltipHandler.activeHandler
            // The active tooltip is hidden only when its anchor is this view, so a tooltip showing
            // on another view stays.
            if (active != null && active.anchor === view) {
                active.hide()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            // Non-empty text creates a new TooltipHandler for the view, and the handler is not
            // stored here.
            TooltipHandler(view, tooltipText)
        }
    }
}


/**
 * Returns a class only for inline class types. A nullable type keeps its class only when the
 * underlying type is itself non-nullable and not primitive. Every other case gives null.
 */
fun getJavaClassForType(type: ResolvedType): Class<*>? {
    // toJavaClass yields null for anything but an inline class, so ordinary classes and type
    // parameters return null here.
    val jvmName = toJavaClass(type.typeConstructor.declarationDescriptor) ?: return null
    // A non-nullable inline class type always returns its class.
    if (!TypeChecks.isNullable(type)) return jvmName

    // For a nullable type, the underlying type decides. With value class Id(val v: Int), Id? gives
    // null because Int is primitive. With value class Name(val s: String), Name? keeps Name's
    // class.
    val innerType = ValueClassChecks.underlyingType(type)

    if (innerType != null) {
        if (TypeChecks.isNullable(innerType) || BuiltInTypes.isPrimitiveType(innerType))
            return null
    } else {
        // A nullable type that has no underlying type also gives null.
        return null
    }

    return jvmName
}

/**
 * Non-inline declarations give null. An inline class with no mapped Java class throws instead.
 */
fun toJavaClass(descriptor: Declaration): Class<*>? {
    // Both checks must hold. Any other declaration falls through to null without consulting the
    // mapping.
    if (descriptor is ClassDeclaration && ValueClassChecks.isInlineClass(descriptor)) {
        // The message adds the class id, so the declaration that lacks a mapping can be traced.
        return JavaClassMapping.toJavaClass(descriptor) ?: throw KotlinReflectionInternalError(
            "Class object for the class " + descriptor.name +
                " cannot be found (classId=" +
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.f(descriptor as Classifier) + ")"
        )
    }
    return null
}





/**
 * Builds a new PickerRequest on every call, with DefaultTab as its opening tab.
 */
fun createPhotoPickerOptions(): PickerRequest {
    val sdkInt = Build.VERSION.SDK_INT
    // getPickImagesMaxLimit exists only on API 33 and later, or on API 30 and later with SDK
    // extension version 2 or higher.
    if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    val request = PickerRequest().apply {
        mediaType = DefaultMediaType.INSTANCE
        if (sdkInt >= 33 || sdkInt >= 30 && SdkExtensionInfo.extensionVersion() >= 2) {
            MediaStore.getPickImagesMaxLimit()
        }
        // This replaces the DefaultMediaType set above, so the request keeps ImageAndVideoType.
        mediaType = ImageAndVideoType.INSTANCE
        defaultTab = DefaultTab.INSTANCE
    }

    return request
}

/**
 * Tests a packed position against the bounds of this node's layout coordinator. The result is
 * false whenever either flag check fails, and no size is read in that case.
 */
fun isPointInsideNode(
    node: androidx.compose.ui.draganddrop.e_2,
    position: Long
): Boolean {
    var inside = false
    if ((node as Modifier.Node).a.m) {
        // The coordinator is cast to r, so any other coordinator type throws ClassCastException.
        val coordinator = NodeLookup.requireLayoutNode(node).y.c as r
        if (coordinator.M.m) {
            // Size is packed as width in the high and height in the low 32 bits.
            val size = coordinator.c
            val topLeft = coordinator.N(0L)
            val left = PackedOffset.x(topLeft)
            val top = PackedOffset.y(topLeft)
            // Both edges are inclusive. A top-left of (10, 20) with size 100 × 50 accepts x from
            // 10 to 110 and y from 20 to 70.
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = PackedOffset.x(position)
            // The right edge is left plus the width, which is the high 32 bits of size. y is
            // unpacked only once x is in range.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = PackedOffset.y(position)
                // With the example bounds above, a point at (110, 70) passes both tests, while
                // (111, 70) fails the x test.
                if (top <= y && y <= bottom) {
                    inside = true
                }
            }
        }
    }
    return inside
}

/**
 * The empty namespace writes the tag without a namespace. If block throws, the end tag is not
 * written.
 */
fun XmlSerializer.writeXmlElement(name: String, block: XmlSerializer.() -> Unit) {
    // Both tags use the empty namespace, so the start and end tags match.
    startTag("", name)
    block()
    endTag("", name)
}

/**
 * Writes the start tag, the text and the end tag in one call. For example, name time and text 5
 * give <time>5</time>.
 */
fun XmlSerializer.writeXmlTextElement(name: String, text: String) {
    startTag("", name)
    text(text)
    endTag("", name)
}

/**
 * XmlSerializer accepts attributes only right after startTag and before any text or child element,
 * so inside a writeXmlElement block this must come first.
 */
fun XmlSerializer.writeXmlAttribute(name: String, value: String) {
    attribute("", name, value)
}


/**
 * The checks run in order and the first match returns. A value class member, or any context
 * receiver, value parameter, return type or receiver type of value class type, gets a
 * ValueClassAwareCaller. Otherwise the caller is returned unchanged.
 */
fun wrapForInlineChecks(
    caller: Caller,
    descriptor: FunctionDeclaration,
    isDelegation: Boolean
): Caller {
    // A member of a value class is wrapped without looking at its parameters.
    if (ValueClassChecks.isValueClassMember(descriptor)) {
        return ValueClassAwareCaller(caller, descriptor, isDelegation)
    }

    val contextReceiverParameters = descriptor.contextReceiverParameters
    // One context receiver of value class type is enough, and the remaining ones are not examined.
    for (contextReceiverParameter in contextReceiverParameters) {
        if (ValueClassChecks.isValueClassType((contextReceiverParameter as ReceiverParameter).type)) {
            return ValueClassAwareCaller(caller, descriptor, isDelegation)
        }
    }

    val valueParameters = descriptor.valueParameters
    // The first value parameter of value class type returns the wrapped caller. For example, fun
    // f(a: String, b: Id) is wrapped because of b.
    for (valueParameter in valueParameters) {
        if (ValueClassChecks.isValueClassType((valueParameter as ValueParameterImpl).type)) {
            return ValueClassAwareCaller(caller, descriptor, isDelegation)
        }
    }

    // A null returnType skips this check rather than failing.
    descriptor.returnType?.let {
        if (ValueClassChecks.isValueClassReturnType(it)) {
            return ValueClassAwareCaller(caller, descriptor, isDelegation)
        }
    }

    // The receiver type from parameterType is checked last. With no receiver it is null, and the
    // caller is returned as given.
    val parameterType = descriptor.parameterType

    return if (parameterType != null && ValueClassChecks.isValueClassType(parameterType)) {
        ValueClassAwareCaller(caller, descriptor, isDelegation)
    } else {
        caller
    }
}

fun elementsEqual(a: Int, b: Int) = a == b

/**
 * Built on first read and kept in cachedArrowDropDownIcon. There is no locking, so concurrent
 * first reads may each build one, and the last write is kept.
 */
val ArrowDropDownIcon: f_2
    get() {
        // A cached icon is returned at once, so the build below runs only while the cache is null.
        val current = cachedArrowDropDownIcon
        if (current != null) {
            return current
        }

        val builder = ImageVector.Builder("Filled.ArrowDropDown", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        val fill = SolidColor(v_2.b)
        // Starts at (7, 10), draws to (12, 15) and then to (17, 10), and closes, giving a downward
        // triangle 10 units wide and 5 tall.
        val pathData = arrayListOf(
            PathNode.MoveTo(7f, 10f),
            PathNode.RelativeLineTo(5f, 5f),
            PathNode.RelativeLineTo(5f, -5f),
            PathNode.Close
        )
        ImageVector.Builder.a(builder, pathData, fill)
        val icon = builder.b()

        // Stored before returning, so later reads reuse this same instance.
        cachedArrowDropDownIcon = icon

        return icon
    }

/**
 * Meant for futures that are already done. An interrupt during get() is swallowed and the call
 * retried, and the interrupt flag is set again in finally so callers still see it.
 * ExecutionException propagates and the result is discarded.
 */
@Throws(ExecutionException::class)
fun PendingFuture.getUninterruptibly() {
    com.google.common.base.k_2.h(this, "Future was expected to be done: %s", this.isDone())
    var interrupted = false
    try {
        // get() is retried until it returns normally. An ExecutionException leaves the loop, and
        // the finally block still runs.
        while (true) {
            try {
                // The value is read only to wait for completion and is then dropped.
                this.get()
                break
            } catch (e: InterruptedException) {
                // Throwing InterruptedException clears the thread's interrupt flag, so the
                // interrupt is recorded here and restored in finally.
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * The extension receiver wins. For a dispatch receiver, constructors use the receiver's own type
 * and other callables use the containing class's default type. Returns null when there is no
 * receiver or the container is not a class.
 */
val CallableDeclaration.parameterType: ResolvedType?
    get() {
        // For example, fun Foo.bar() declared inside class C gives Foo, and a plain member of C
        // gives C's default type. A constructor uses its dispatch receiver's own type, and a
        // top-level function with no receiver gives null.
        return extensionReceiverParameter?.type
            ?: dispatchReceiverParameter?.let {
                if (this is ConstructorDeclaration) {
                    it.type
                } else {
                    (containingDeclaration as? ClassDeclaration)?.defaultType
                }
            }
    }

/**
 * Built once and cached in cachedMoreHorizIcon, the same way as ArrowDropDownIcon.
 */
val MoreHorizIcon: f_2
    get() {
        val current = cachedMoreHorizIcon
        // A cached icon is returned at once, so the build runs only while the cache is null.
        if (current != null) return current

        val builder = ImageVector.Builder("Outlined.MoreHoriz", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        // Uses the same fill as the other two icons, a SolidColor of v_2.b.
        val fill = SolidColor(v_2.b)
        // The three blocks repeat the same calls and differ only in the first call's arguments: 6,
        // 18 and 12 for the first value, and 10 for the second each time.
        val path = N_2(2).apply {
            n(6f, 10f)
            h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            p(0.9f, 2f, 2f, 2f)
            p(2f, -0.9f, 2f, -2f)
            p(-0.9f, -2f, -2f, -2f)
            e()
            n(18f, 10f)
            h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            p(0.9f, 2f, 2f, 2f)
            p(2f, -0.9f, 2f, -2f)
            p(-0.9f, -2f, -2f, -2f)
            e()
            n(12f, 10f)
            h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            p(0.9f, 2f, 2f, 2f)
            p(2f, -0.9f, 2f, -2f)
            p(-0.9f, -2f, -2f, -2f)
            e()
        }
        ImageVector.Builder.a(builder, path.a, fill)
        val icon = builder.b()

        // Stored so that every later read returns this instance.
        cachedMoreHorizIcon = icon
        return icon
    }

/**
 * Built once and cached in cachedPhotoCameraIcon, the same way as ArrowDropDownIcon.
 */
val PhotoCameraIcon: f_2
    get() {
        val current = cachedPhotoCameraIcon
        if (current != null) {
            return current
        }

        val builder = ImageVector.Builder("Filled.PhotoCamera", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        val color = v_2.b
        val lensFill = SolidColor(color)
        // Moves to (12, 12) and then 3.2 left to (8.8, 12). Two large-arc halves of radius 3.2
        // then go to (15.2, 12) and back, giving a full circle centred on (12, 12).
        val lensPath = arrayListOf(
            PathNode.MoveTo(12f, 12f),
            PathNode.RelativeMoveTo(-3.2f, 0f),
            PathNode.RelativeArcTo(3.2f, 3.2f, 0f, true, true, 6.4f, 0f),
            PathNode.RelativeArcTo(3.2f, 3.2f, 0f, true, true, -6.4f, 0f)
        )
        ImageVector.Builder.a(builder, lensPath, lensFill)
        // A second SolidColor of the same color fills the body path, and both paths go into one
        // icon.
        val bodyFill = SolidColor(color)
        val bodyPath = N_2(2).apply {
            n(9f, 2f)
            l(7.17f, 4f)
            l(4f, 4f)
            h(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
            s(12f)
            h(0f, 1.1f, 0.9f, 2f, 2f, 2f)
            k(16f)
            h(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            l(22f, 6f)
            h(0f, -1.1f, -0.9f, -2f, -2f, -2f)
            k(-3.17f)
            l(15f, 2f)
            l(9f, 2f)
            e()
            n(12f, 17f)
            h(-2.76f, 0f, -5f, -2.24f, -5f, -5f)
            p(2.24f, -5f, 5f, -5f)
            p(5f, 2.24f, 5f, 5f)
            p(-2.24f, 5f, -5f, 5f)
            e()
        }
        ImageVector.Builder.a(builder, bodyPath.a, bodyFill)
        val icon = builder.b()

        // Cached so that both paths are built only while the cache is null.
        cachedPhotoCameraIcon = icon

        return icon
    }

/** Checks that the argument is not null. If it is, throws [IllegalStateException]. */
fun checkNotNullSet(obj: Any?, type: Class<*>) {
    // The message uses canonicalName. String::class.java gives "java.lang.String must be set", and
    // a class without a canonical name, such as an anonymous class, gives "null must be set".
    if (obj == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

/**
 * Asserts that the caller is running on the main thread.
 */
fun checkMainThread(): Unit = CollectionUtils.check(
    "Not in application's main thread", isOnMainThread()
)

/**
 * Asserts that a [Provides] method properly returns a non-null value when not annotated with
 * [Nullable].
 *
 * @param result The result that came from invoking the method.
 */
fun checkProvidesNotNull(result: Any?) {
    // Only null throws, and any other value passes, including an empty string or zero.
    if (result == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/** Safely close a [Closeable] without propagating any possible exceptions from calling close. */
fun closeQuietly(closeable: Closeable?) {
    try {
        // A null closeable does nothing. Only IOException is swallowed, so a RuntimeException
        // thrown by close still propagates.
        closeable?.close()
    } catch (e: IOException) {
        // ignore.
    }
}

/**
 * Getters for an inline class's underlying property already return the raw value, so it passes
 * through. Values without a parameter type, or whose type has no inline Java class, are also
 * returned as is.
 */
fun unboxInlineValue(value: Any?, descriptor: CallableDeclaration): Any? {
    // This check runs first, so such getters never reach the reflection below.
    if (descriptor is GetterDeclaration &&
        ValueClassChecks.isUnderlyingPropertyAccessor(descriptor as AccessorDeclaration)
    ) return value

    // The receiver type comes from parameterType, and a function with neither kind of receiver
    // returns value as is.
    val argumentType = descriptor.parameterType ?: return value
    // Ordinary types, and nullable types over a primitive or nullable underlying type, give null
    // here and pass value through unchanged.
    val argumentClass = getJavaClassForType(argumentType) ?: return value

    // A class without unbox-impl throws KotlinReflectionInternalError instead of passing value
    // through. A null value makes invoke throw NullPointerException, since unbox-impl is called on
    // value as its receiver.
    val unboxMethod = argumentClass.getUnboxMethod(descriptor)
    // value is the receiver, and unbox-impl takes no arguments.
    return unboxMethod.invoke(value)
}

/**
 * A missing unbox-impl throws KotlinReflectionInternalError, naming both the class and the
 * descriptor.
 */
fun Class<*>.getUnboxMethod(descriptor: CallableDeclaration): Method {
    try {
        // getDeclaredMethod with no parameter types finds only a no-argument unbox-impl declared
        // on this class itself, not one it inherits.
        val declaredMethod = getDeclaredMethod("unbox-impl")
        return declaredMethod
    } catch (e: NoSuchMethodException) {
        throw KotlinReflectionInternalError("No unbox method found in inline class: $this (calling $descriptor)")
    }
}

fun getUnboxMethods(type: SimpleResolvedType): ArrayList<Method>? {
    // A type that is not a multi-field value class gives null, and so does the whole call.
    val propertyNames = getUnboxPropertyNames(TypeConversions.toSimpleType(type)) ?: return null
    // For a class with properties a and b, where b is itself multi-field with x and y, the names
    // are a, b-x and b-y. The methods are then unbox-impl-a, unbox-impl-b-x and unbox-impl-b-y.
    val methodNames = propertyNames.mapTo(ArrayList()) { "unbox-impl-$it" }
    // The !! throws NullPointerException when no Java class is mapped for the declaration.
    val valueClass = JavaClassMapping.toJavaClass(type.typeConstructor.declarationDescriptor as ClassDeclaration)!!
    // The methods come back in property order. A single missing name makes getDeclaredMethod throw
    // NoSuchMethodException.
    return methodNames.mapTo(ArrayList()) { valueClass.getDeclaredMethod(it) }
}

fun getUnboxPropertyNames(type: SimpleResolvedType): ArrayList<String>? {
    // Returns null for any type that is not a multi-field value class, which also ends the
    // recursion.
    if (!ValueClassChecks.isMultiFieldValueClassType(type)) return null
    val classDeclaration = type.typeConstructor.declarationDescriptor as ClassDeclaration
    // as? gives null for any other representation, and the !! below then throws
    // NullPointerException.
    val representation = classDeclaration.valueClassRepresentation as? MultiFieldRepresentation
    val names = ArrayList<String>()
    // Properties are walked in declared order, and nested names are inserted where their property
    // sits, so the result is depth first.
    for ((name, propertyType) in representation!!.properties) {
        // Nested multi-field value classes contribute prefixed component names.
        val nested = getUnboxPropertyNames(propertyType as SimpleResolvedType)
        val entries = if (nested != null) {
            nested.map { name.asText() + "-" + it }
        } else {
            // A property that is not a multi-field value class contributes just its own name.
            listOf(name.asText())
        }
        names.addAll(entries)
    }
    return names
}

/**
 * Returns the result of copyStreamToFile, which is true after a full copy and false on an
 * IOException while copying.
 */
fun copyRawResourceToFile(file: File, resources: Resources, resourceId: Int): Boolean {
    var inputStream: InputStream? = null
    return try {
        // A bad resourceId throws Resources.NotFoundException, which is not caught here. The
        // finally block still closes any stream that was opened.
        inputStream = resources.openRawResource(resourceId)
        copyStreamToFile(file, (inputStream))
    } finally {
        // closeQuietly accepts null, so this also works when openRawResource threw before
        // inputStream was assigned.
        closeQuietly(inputStream)
    }
}

/**
 * Overwrites the file rather than appending. inputStream is not closed here; the caller owns it.
 */
fun copyStreamToFile(file: File, inputStream: InputStream): Boolean {
    // Disk writes are permitted for this thread only during the copy. The old policy is restored
    // in finally, even on failure.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    return try {
        // false turns off append, so an existing file is truncated when it is opened.
        outputStream = FileOutputStream(file, false)
        // Copies in chunks of up to 1024 bytes. A 2500-byte stream takes at least three reads,
        // such as 1024, 1024 and 452, before read returns -1.
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        // true means the stream reached its end and every chunk was written.
        true
    } catch (e: IOException) {
        // A failed copy leaves any bytes already written in the file, and the file is not deleted
        // here.
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        false
    } finally {
        closeQuietly(outputStream)
        // The policy is restored after closing, so the close also runs under the relaxed policy.
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun readKotlinMetadata(klass: Class<*>): LoadedKotlinClass? {
    // All header fields are cleared first, so only values found on this class's annotations end up
    // in the header.
    val reader = HeaderReader()
    reader.metadataVersion = null
    reader.extraString = null
    reader.extraInt = 0
    reader.data = null
    reader.strings = null
    reader.incompatibleData = null
    reader.kind = null
    reader.encodedData = null

    // Collect the header fields from the class's metadata annotations.
    for (annotation in klass.declaredAnnotations) {
        val annotationClass = annotation.annotationClass.java
        val annotationClassId = ReflectClassIds.classIdOf(annotationClass)
        val fqName = annotationClassId.toQualifiedName()
        val annotationArgumentVisitor: AnnotationArgumentVisitor? =
            if (fqName == AnnotationNames.metadataAnnotation) {
                HeaderArgumentVisitor(reader, 0)
            } else if (fqName == AnnotationNames.extraAnnotation) {
                SelectorCallback(reader, 27)
            } else if (!HeaderReader.ignoreOldMetadata && reader.kind == null) {
                val kind = HeaderReader.headerKinds[annotationClassId] as Kind?
                if (kind != null) {
                    reader.kind = kind
                    HeaderArgumentVisitor(reader, 1)
                } else {
                    null
                }
            } else {
                null
            }

        // Annotations that match none of the cases are skipped.
        if (annotationArgumentVisitor != null) {
            com.facebook.appevents.m_2.N(annotationArgumentVisitor, annotation, annotationClass)
        }
    }

    // Read once, so the compatibility check below compares against one fixed version.
    val currentVersion = JvmVersionInfo.CURRENT
    val header: ParsedClassHeader? = run {
        val kind = reader.kind
        val metadataVersion = reader.metadataVersion
        // Without a kind or a metadata version, the class is not read as Kotlin and null is
        // returned.
        if (kind == null || metadataVersion == null) return@run null
        // The second argument is the bit of extraInt with value 8. For example, extraInt 10
        // (binary 1010) sets it and 2 does not.
        val version = JvmVersionInfo(metadataVersion, (reader.extraInt and 8) != 0)
        // For an incompatible version, the data is kept as incompatibleData and data is cleared,
        // but a header is still built.
        if (!version.isCompatibleWith(currentVersion)) {
            reader.incompatibleData = reader.data
            reader.data = null
        } else if ((kind == Kind.CLASS || kind == Kind.FILE_FACADE || kind == Kind.MULTIFILE_CLASS_PART) &&
            reader.data == null
        ) {
            // invalid data
            return@run null
        }
        val encodedData = reader.encodedData
        if (encodedData != null) {
            BitDecoder.decode(encodedData)
        }
        // The header takes every collected field, and data is null when the version was
        // incompatible.
        ParsedClassHeader(
            kind, version, reader.data, reader.incompatibleData, reader.strings,
            reader.extraString, reader.extraInt
        )
    }

    // With no header, the class is not treated as Kotlin and the caller gets null.
    if (header == null) return null
    return LoadedKotlinClass(klass, header)
}

fun createVersionRequirements(table: VersionRequirementTable): RequirementSet {
    val requirements: MutableList<VersionRequirement> = table.requirementList
    // An empty requirement list maps to the shared EMPTY instance.
    return if (requirements.isNotEmpty()) {
        RequirementSet(requirements)
    } else {
        RequirementSet.EMPTY
    }
}

/**
 * Each call creates a new instance from source and options, and its other three arguments are
 * null.
 */
fun stubSourceDecoder(source: DataSource, options: SourceFileSystem): coil3.decode.m_2 =
    coil3.decode.m_2(source, options, null, null, null)
