/*
 * Gathers top-level helpers that share no state beyond a few mutable top-level fields. These cover
 * a lazily created shared pool and a cached chart icon, Kotlin Duration conversions, and an
 * ISO-8601 duration parser built on parseClampedLong. They also cover stream copying, UTF-8
 * multi-byte decoding into chars, a scroll-capture walk over the semantics tree, orientation
 * effects and the year-summary Compose screen. YearSummaryScreen picks a state from its view model
 * and hands loaded data to YearSummarySection, which renders one SummaryItemRow per item.
 * areaChartIcon stays null until buildAreaChartIcon has run once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.isVisible
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.quanoria.android.apps.progress.yearsummary.YearSummaryLoaded
import com.quanoria.android.apps.progress.yearsummary.YearSummaryLoading
import com.quanoria.android.apps.progress.yearsummary.YearSummaryViewModel
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.apps.webcam.coredesignsystem.component.isTablet
import com.google.protobuf.InvalidProtocolBufferException
import config.Config
import debug.DebugEventDispatcher
import effects.OnLifecycleEvent
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.Locale
import kotlin.reflect.jvm.internal.ReflectProperties
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlin.reflect.jvm.internal.impl.name.FqName as QualifiedName
import kotlin.reflect.jvm.internal.impl.name.Name as SimpleName
import summary.SummaryItem
import summary.SummarySection

const val DEFAULT_MODE: Int = 0

/**
 * Created on first use by getSharedInstance and reused by every later call.
 */
private var sharedInstance: ThreadLocalPool? = null

var secondaryIcon: ImageVector? = null

/**
 * Null until buildAreaChartIcon has run, then holds the built vector for the rest of the process.
 */
var areaChartIcon: ImageVector? = null

/**
 * The lock makes concurrent first calls create one instance only, and the non-null assertion below
 * cannot fail because the field was assigned under that same lock.
 */
@Synchronized
fun getSharedInstance(): ThreadLocalPool {
    if (sharedInstance == null) {
        sharedInstance = ThreadLocalPool()
    }
    return sharedInstance!!
}

/**
 * Wraps one request in a one-element list, so it is enqueued exactly as a single-item batch would
 * be.
 */
fun WorkManager.enqueueWork(request: WorkRequest) {
    enqueue(Collections.singletonList(request))
}

/**
 * Builds the icon at most once and caches it in areaChartIcon; the method has no lock, so two
 * first calls on different threads can each build it, and the last write wins.
 */
fun buildAreaChartIcon() {
    if (areaChartIcon != null) return

    val builder = ImageVector.Builder(
        name = "Outlined.AreaChart",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    )
    // Coordinates are in the 24x24 viewport declared above; the first closed subpath draws the
    // outer outline.
    val path = PathBuilder().apply {
        moveTo(17f, 7f)
        lineToRelative(-5f, -4f)
        lineToRelative(-5f, 7f)
        lineTo(3f, 7f)
        verticalLineToRelative(13f)
        horizontalLineToRelative(18f)
        verticalLineTo(7f)
        horizontalLineTo(17f)
        close()
        // A second closed subpath, filled together with the first in one black path.
        moveTo(19f, 16.95f)
        lineToRelative(-7f, -5.45f)
        lineTo(8f, 17f)
        lineToRelative(-3f, -2.4f)
        verticalLineTo(11f)
        lineToRelative(2.44f, 1.83f)
        lineToRelative(4.96f, -6.95f)
        lineTo(16.3f, 9f)
        horizontalLineTo(19f)
        verticalLineTo(16.95f)
        close()
    }
    builder.addPath(pathData = path.nodes, fill = SolidColor(Color.Black))
    areaChartIcon = builder.build()
}

/**
 * Suspends until the async callback fires, then returns both the billing result and the purchase
 * list as one value; the callback completes the deferred exactly once.
 */
suspend fun BillingClient.queryPurchases(
    queryPurchasesParams: QueryPurchasesParams
): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(queryPurchasesParams) { billingResult, purchases ->
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
    return deferred.await()
}

/**
 * Puts val1's raw IEEE bits in the high 32 bits and val2's in the low 32; for example, 1f
 * (0x3F800000) and 2f (0x40000000) pack to 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1AsBits = val1.toRawBits()
    val v1 = v1AsBits.toLong()
    // The mask stops sign extension of a negative float's bits from overwriting the high half when
    // the two parts are OR-ed together.
    val v2 = val2.toRawBits().toLong() and 0xFFFFFFFFL
    return v1 shl 32 or v2
}

/**
 * Joins the values with ", " and logs them under the halo_datastore_lib tag.
 */
fun logDatastoreArgs(vararg args: Any?) {
    val logger = DebugEventDispatcher.instance
    val messages = arrayOf<Any?>(args)
    // A single array argument is logged element by element.
    val nested = messages[0] as? Array<*>
    if (nested != null) {
        logger.log("halo_datastore_lib", nested.joinToString(", "))
    } else {
        logger.log("halo_datastore_lib", messages.joinToString(", "))
    }
}

fun parseUnsignedInt(value: String): UInt? = value.toUIntOrNull()

fun parseUnsignedLong(value: String): ULong? = value.toULongOrNull()

fun encodeLongMagnitude(nanos: Long): Duration {
    return nanos.toDuration(DurationUnit.NANOSECONDS)
}

fun durationOfMillis(millis: Long): Duration {
    return millis.toDuration(DurationUnit.MILLISECONDS)
}

fun durationOfMillisNormalized(millis: Long): Duration {
    return millis.toDuration(DurationUnit.MILLISECONDS)
}

fun intToDuration(value: Int, unit: DurationUnit): Duration {
    return value.toDuration(unit)
}

fun longToDuration(value: Long, unit: DurationUnit): Duration {
    return value.toDuration(unit)
}

fun doubleToDuration(value: Double, unit: DurationUnit): Duration {
    return value.toDuration(unit)
}

/** Parses a number, clamping values with more than 16 significant digits to the Long range. */
fun parseClampedLong(value: String): Long {
    // An empty string skips the clamp check and reaches toLong, which throws
    // NumberFormatException.
    var string = value
    val length = string.length
    val startIndex = if (length > 0 && string[0] in "+-") 1 else 0
    run check@{
        // Strings of at most 16 characters after the sign are parsed directly; only longer ones
        // are checked for clamping.
        if (length - startIndex > 16) {
            var firstSignificant = startIndex
            // Counts only leading zeros, because firstSignificant advances only while it equals
            // the current index. For "00000000000000000123" (20 chars), it stops at 17, leaving 3
            // significant digits, so the number is parsed normally as 123.
            for (index in startIndex until length) {
                val ch = string[index]
                if (ch == '0') {
                    if (firstSignificant == index) {
                        firstSignificant++
                    }
                } else if (ch !in '1'..'9') {
                    // Any non-digit stops the check, and toLong decides the outcome below, usually
                    // by throwing.
                    return@check
                }
            }
            // More than 16 significant digits returns the bound for the sign, even when the value
            // would fit. For example, "12345678901234567" returns Long.MAX_VALUE, and a leading
            // '-' returns Long.MIN_VALUE.
            if (length - firstSignificant > 16) {
                return if (string[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
        }
    }
    // Drops a leading plus only when a digit follows, so "+" alone or "+x" still reaches toLong
    // unchanged.
    if (string.startsWith("+") && length > 1) {
        val ch = string[1]
        if (ch in '0'..'9') {
            string = string.drop(1)
        }
    }
    return string.toLong()
}

/**
 * Parses an optionally signed ISO-8601 duration that uses only days before 'T' and hours, minutes
 * and seconds after it. Each number goes through parseClampedLong. For example, "-PT1H30M" gives
 * minus 90 minutes, and "P1M" throws because months are not supported.
 */
fun parseIsoDuration(string: String): Duration {
    val length = string.length
    if (length == 0)
        throw IllegalArgumentException("The string is empty")
    var isNegative = false
    var index = 0
    if (string[0].let { it == '+' || it == '-' }) {
        isNegative = string[0] == '-'
        index++
    }
    if (length <= index) throw IllegalArgumentException("No components")
    // The designator P must follow the optional sign, and a bare "P" or "-P" throws on the next
    // check.
    if (string.regionMatches(index, "P", 0, 1)) index++ else throw IllegalArgumentException()
    if (index == string.length) throw IllegalArgumentException()

    var parsingTime = false
    var hasTimeComponent = false
    var result = Duration.ZERO
    var prevUnit: DurationUnit? = null

    while (index < string.length) {
        // A second 'T', or a 'T' at the end, throws; after it, H/M/S are read instead of D.
        if (string[index] == 'T') {
            index++
            if (hasTimeComponent || index == string.length)
                throw IllegalArgumentException()
            parsingTime = true
            hasTimeComponent = true
            continue
        }
        var endIndex = index
        // Digits, signs and dots are taken greedily, so "1.5" or "-2" form one value; malformed
        // mixes are rejected later by the number parsers.
        while (endIndex < string.length && string[endIndex].let { it in '0'..'9' || it in "+-." })
            endIndex++
        val value = string.substring(index, endIndex)
        if (value.isEmpty()) throw IllegalArgumentException()
        index += value.length

        if (index >= string.length) {
            throw IllegalArgumentException("Missing unit for value $value")
        }
        val unitChar = string[index++]

        val unit = if (parsingTime) when (unitChar) {
            'H' -> DurationUnit.HOURS
            'M' -> DurationUnit.MINUTES
            'S' -> DurationUnit.SECONDS
            else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
        } else when (unitChar) {
            'D' -> DurationUnit.DAYS
            else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
        }

        // DurationUnit constants are ordered from nanoseconds up to days, so units must strictly
        // decrease: "PT1H30M" passes, while "PT30M1H" or a repeated unit throws.
        prevUnit?.let { prev ->
            if (prev <= unit) throw IllegalArgumentException("Unexpected order of duration components")
        }
        prevUnit = unit

        val dotIndex = value.indexOf('.')
        // Only seconds may have a fraction: "PT1.5S" adds 1 s as a long and 0.5 s as a double. A
        // value such as ".5" (dot at index 0) goes whole to parseClampedLong, where toLong throws.
        if (unit == DurationUnit.SECONDS && dotIndex > 0) {
            result += longToDuration(parseClampedLong(value.substring(0, dotIndex)), unit)
            result += doubleToDuration(value.substring(dotIndex).toDouble(), unit)
        } else {
            result += longToDuration(parseClampedLong(value), unit)
        }
    }

    // The sign is applied once to the total, not to each component.
    return if (isNegative) -result else result
}

@Throws(IOException::class)
fun readAllBytes(stream: InputStream): ByteArray {
    // Sizes the buffer to the larger of 8 KiB and the bytes the stream reports as available, which
    // reduces regrowth for small known inputs.
    val output = ByteArrayOutputStream(maxOf(8192, stream.available()))
    copyStream(stream, output, 8192)
    return output.toByteArray()
}

@Throws(IOException::class)
fun copyStream(input: InputStream, output: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var copied = 0L
    var read = input.read(buffer)
    while (read >= 0) {
        output.write(buffer, 0, read)
        copied += read.toLong()
        read = input.read(buffer)
    }
    return copied
}

fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

fun intsEqual(first: Int, second: Int): Boolean = first == second

/**
 * Maps index 0, 1, 2 to codes 1, 2, 3; any other index falls back to 1.
 */
fun codeForIndex(index: Int): Int {
    val codes = intArrayOf(1, 2, 3)
    for (code in codes) {
        if (code - 1 == index) {
            return code
        }
    }
    return 1
}

fun childName(name: String, parent: QualifiedName): QualifiedName {
    return parent.child(SimpleName.identifier(name))
}

fun defaultConfig(): Config = Config.Default

fun <T : Any> lazySoft(initialValue: T?, initializer: () -> T): ReflectProperties.LazySoftVal<T> {
    return ReflectProperties.LazySoftVal(initialValue, initializer)
}

/**
 * Returns a new typeface only on API 31+ when the system font-weight adjustment is set (not
 * Int.MAX_VALUE) and nonzero. The weight is shifted and clamped to 1..1000, so 400 with +300 gives
 * 700; otherwise the result is null.
 */
fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
        configuration.fontWeightAdjustment != 0 && typeface != null
    ) {
        val weight = typeface.weight
        return Typeface.create(
            typeface,
            (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
            typeface.isItalic,
        )
    }
    return null
}

fun isOneByte(byte: Byte): Boolean = byte >= 0

/**
 * UTF-8 continuation bytes are 0x80..0xBF, which are -128..-65 as signed bytes, so anything above
 * -65 is not a continuation.
 */
fun isNotTrailingByte(byte: Byte): Boolean = byte > -65

@Throws(InvalidProtocolBufferException::class)
fun decodeTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
    // Lead bytes 0xC0 and 0xC1 (signed -64, -63) would encode values below 0x80 in two bytes, so
    // anything under -62 is rejected.
    if (byte1 < -62 || isNotTrailingByte(byte2)) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or (byte2.toInt() and 0x3f)).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
    // Besides checking continuation bytes, this rejects an overlong 0xE0 sequence (second byte
    // below 0xA0) and 0xED sequences with a second byte of 0xA0 or more, which would encode
    // surrogates.
    if (isNotTrailingByte(byte2) ||
        (byte1.toInt() == -32 && byte2 < -96) ||
        (byte1.toInt() == -19 && byte2 >= -96) ||
        isNotTrailingByte(byte3)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    resultArr[resultPos] = (((byte1.toInt() and 0xf) shl 12) or
        ((byte2.toInt() and 0x3f) shl 6) or
        (byte3.toInt() and 0x3f)).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
    if (isNotTrailingByte(byte2) ||
        (byte2 + 112 + (byte1.toInt() shl 28)) shr 30 != 0 ||
        isNotTrailingByte(byte3) ||
        isNotTrailingByte(byte4)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    val codePoint = ((byte1.toInt() and 7) shl 18) or
        ((byte2.toInt() and 0x3f) shl 12) or
        ((byte3.toInt() and 0x3f) shl 6) or
        (byte4.toInt() and 0x3f)
    // Split the code point into a high and a low surrogate.
    resultArr[resultPos] = ((codePoint ushr 10) + 55232).toChar()
    resultArr[resultPos + 1] = ((codePoint and 0x3ff) + 56320).toChar()
}

/**
 * Depth-first walk over descendants of fromNode that reports each visible, enabled, non-empty node
 * able to scroll vertically by offset. A candidate's own subtree is walked by a recursive call at
 * depth + 1 rather than through this stack.
 */
private fun visitScrollCaptureCandidates(
    fromNode: SemanticsNode,
    depth: Int,
    onCandidate: (ScrollCaptureCandidate) -> Unit,
) {
    val stack = MutableVector<SemanticsNode>(16)
    stack.addAll(stack.size, fromNode.getChildren(false, false, false))
    while (stack.isNotEmpty()) {
        // Popping from the end makes the walk LIFO, so the last child pushed is examined first.
        val node = stack.removeAt(stack.size - 1)
        if (!node.isVisible) continue
        val config = node.unmergedConfig
        if (config.contains(SemanticsProperties.Disabled)) continue
        val coordinator = checkNotNull(node.findCoordinatorToGetBounds()) {
            "Expected semantics node to have a coordinator."
        }
        val bounds = coordinator.boundsInRoot().roundToIntRect()
        // Nodes with zero or negative width or height after rounding are skipped along with their
        // subtrees.
        if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) continue
        val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
        val verticalRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        // A node counts only when it has a scroll-by-offset action and a vertical range whose
        // maximum is above zero, meaning it has room to scroll.
        if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0f) {
            val childDepth = depth + 1
            onCandidate(ScrollCaptureCandidate(node, childDepth, bounds, coordinator))
            visitScrollCaptureCandidates(node, childDepth, onCandidate)
            continue
        }
        // Only non-candidate nodes push their children here, so each node is visited by exactly
        // one walk.
        stack.addAll(stack.size, node.getChildren(false, false, false))
    }
}

@Composable
fun TabletOrientationEffect() {
    println("======= orient is tablet wtf??")
    // On non-tablets the effect does nothing; on tablets each lifecycle event the effect delivers
    // locks the activity to landscape.
    if (!isTablet()) return
    val activity = LocalContext.current as Activity
    OnLifecycleEvent { _, _ ->
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

@Composable
fun OrientationEffect() {
    // Assumes the composition context is an Activity; the cast throws otherwise. Each delivered
    // lifecycle event clears any orientation lock.
    val activity = LocalContext.current as Activity
    OnLifecycleEvent { _, _ ->
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

@Composable
fun PhoneOrientationEffect() {
    // The phone counterpart of TabletOrientationEffect, locking to portrait on each delivered
    // lifecycle event.
    if (isTablet()) return
    val activity = LocalContext.current as Activity
    OnLifecycleEvent { _, _ ->
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

@Composable
fun YearSummarySection(section: SummarySection, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit fontSize and fontWeight override the same properties from the headlineLarge
        // style.
        Text(
            text = section.title,
            modifier = Modifier.padding(vertical = 12.dp),
            fontSize = 82.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineLarge,
        )
        for (item in section.items) {
            SummaryItemRow(item)
        }
    }
}

@Composable
fun SummaryItemRow(data: SummaryItem, modifier: Modifier = Modifier) {
    // The three column weights sum to 1, so label, value and bar take 15%, 25% and 60% of the row
    // width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = data.label.uppercase(Locale.ROOT),
            modifier = Modifier.weight(0.15f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodySmall,
        )
        Text(
            text = data.value,
            modifier = Modifier.weight(0.25f),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(modifier = Modifier.weight(0.6f)) {
            val fraction = data.fraction
            // The bar width is the fraction of the 60% cell, so 0.5 fills half of that cell; a
            // fraction of zero or below draws no bar and leaves the cell empty.
            if (fraction > 0f) {
                Box(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth(fraction)
                        .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(4.dp)),
                )
            }
        }
    }
}

@Composable
fun YearSummaryScreen(
    modifier: Modifier = Modifier,
    viewModel: YearSummaryViewModel = viewModel(),
) {
    // Collection follows the lifecycle, so updates stop while the owner is below the started state
    // and resume afterwards.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    Box(modifier = modifier) {
        // Any state other than loading or loaded renders an empty box.
        when (state) {
            is YearSummaryLoading -> LoadingIndicator(Modifier.fillMaxSize())
            is YearSummaryLoaded -> YearSummarySection(state.data)
            else -> {}
        }
    }
}
