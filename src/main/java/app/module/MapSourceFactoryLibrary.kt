/*
 * Groups static helpers that share little state. The @JvmField fields are that state; in this
 * object, getDynamiteClassLoader fills the loader and thread caches and setSuppressLayout turns
 * useViewGroupApi off. The packed-float helpers keep one float per 32-bit half, first value in the
 * high half, and packFloats, lerp and the bit tests all depend on that layout. A navigation
 * argument name goes through parseArgType, which falls back to argTypeForClass for class names.
 * Type ranges come from captureRange recursing into arguments and rebuilding types through
 * buildProjectedType. Trail data flows from stored JSON to ParkResort, and from an encoded
 * polyline through chunk and delta decoding to a route of GeoPoints.
 */
package app.module

import app.analytics.AnalyticsLogger
import app.approximation.TypeArgumentBounds
import app.approximation.TypeBounds
import app.builtins.BuiltInTypes
import app.callbacks.EnumArgType
import app.callbacks.NavArgumentTypes
import app.callbacks.ParcelableArgType
import app.callbacks.ParcelableArrayArgType
import app.callbacks.SerializableArgType
import app.callbacks.SerializableArrayArgType
import app.data.room.ParkTrailListTypeAlt
import app.data.room.RoomParkResort
import app.files.FileUriHelper
import app.geo.Coordinate
import app.inference.CapturedConstructor
import app.map.MapSource
import app.scopes.DescriptorScope
import app.scopes.KindFilter
import app.scopes.NameFilters
import app.transition.SuppressLayoutCompat
import app.trip.model.ParkResort
import app.trip.model.ParkTrail
import app.typechecker.TypeCheckers
import app.types.FlexibleTypes
import app.types.FloatState
import app.types.IdleState
import app.types.TypeOwner
import ui.map.ParkResortRouteDataUI
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.f_2
import androidx.compose.ui.node.B_2
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.lang.reflect.Field
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.b_2
import org.osmdroid.tileprovider.modules.q_2
import org.osmdroid.util.GeoPoint

// The library internals and the helpers that other built files hold of MapSourceFactory's merged class
// (outside the build); the app helpers it adds stand in MapSourceFactory.kt.
internal object MapSourceFactoryLibrary {
        const val flagUnset: Int = 0
        const val flagNone: Int = 0
        const val flagMin: Int = 0
        const val flagMax: Int = 0

        @JvmField
        var cachedVector: f_2? = null

        @JvmField
        var cachedFlagK = false

        @JvmField
        var cachedFieldJ: Field? = null

        @JvmField
        var cachedFlagM = false

        @JvmField
        var cachedClassL: Class<*>? = null

        @JvmField
        var cachedFlagO = false

        @JvmField
        var cachedFieldN: Field? = null

        @JvmField
        var cachedFlagQ = false

        @JvmField
        var cachedFieldP: Field? = null

        /**
         * The cached class loader; once it is non-null, getDynamiteClassLoader returns it without
         * any further lookup.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * The cached helper thread; a thread once found is not searched for again, even while the
         * loader is still null.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        /**
         * Starts true; setSuppressLayout sets it to false after the call on older API levels
         * throws NoSuchMethodError.
         */
        @JvmField
        var useViewGroupApi = true

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Example: packFloats(1f, 2f) is 0x3f800000_40000000.
            val high = first.toRawBits().toLong()
            // The low half is masked because toLong sign-extends. The bits of -2f would otherwise
            // fill the high 32 bits with ones and overwrite first.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun intsEqual(i: Int, i_tile: Int): Boolean = i == i_tile

        /**
         * The mask drops each half's sign bit, so the pattern matches with either sign; this is
         * always the exact negation of isUnspecified.
         */
        @JvmStatic
        fun isSpecified(packed: Long): Boolean =
            (packed and 0x7fff_ffff_7fff_ffffL) != 0x7fc0_0000_7fc0_0000L

        // True when neither packed float has an all-ones exponent.
        @JvmStatic
        fun isNotNanPair(l: Long): Boolean {
            // Each 32-bit half of a becomes zero only when that float's exponent bits are all
            // ones. The subtract-and-mask tests each half for zero separately, so one NaN or
            // infinity in either half makes this false.
            val a = l and 0x7f8000007f800000L xor 0x7f8000007f800000L
            // 2^32 + 1 subtracts one from each half at once, and the final mask keeps each half's
            // top bit. Because the top bits of a start clear, that bit is set in both ~a and a - 1
            // only for a half that was zero. Example: packFloats(1f, 2f) leaves both halves of a
            // nonzero, so the result is true.
            return 0L == (a xor -1L and (a - 4294967297L)) and -9223372034707292160L
        }

        @JvmStatic
        fun isUnspecified(packed: Long): Boolean =
            (packed and 0x7fff_ffff_7fff_ffffL) == 0x7fc0_0000_7fc0_0000L

        @JvmStatic
        fun isAttachedNode(node: B_2): Boolean {
            if (node.c == null) return false
            val t = node.t()
            if (t?.c == null) return true

            val delegate = node.z
            return delegate.b
        }

        /**
         * The high half is read with shr and toInt, which keeps just those 32 bits; the low half
         * is masked before conversion.
         */
        @JvmStatic
        fun lerp(start: Long, stop: Long, fraction: Float): Long {
            // Each half is interpolated on its own and the results are repacked in the same
            // high/low order.
            val x = q_2.t(
                Float.fromBits((start shr 32).toInt()),
                Float.fromBits((stop shr 32).toInt()),
                fraction
            )
            val y = q_2.t(
                Float.fromBits((start and 0xffffffffL).toInt()),
                Float.fromBits((stop and 0xffffffffL).toInt()),
                fraction
            )
            // Repacked with the same layout as packFloats, with the low half masked against sign
            // extension.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Maps a navigation argument type name to its NavArgumentTypes. Names are case-sensitive,
         * so "Integer" misses the table and is treated as a class name.
         */
        @JvmStatic
        fun parseArgType(type: String?, packageName: String?): NavArgumentTypes {
            // Starts as the string type, which is what null, empty and "string" all return; a
            // table hit overwrites it before the single return at the end.
            var stringType = NavArgumentTypes.stringType
            val matched = when (type) {
                "integer" -> NavArgumentTypes.intType
                "integer[]" -> NavArgumentTypes.intArrayType
                "List<Int>" -> NavArgumentTypes.intListType
                "long" -> NavArgumentTypes.longType
                "long[]" -> NavArgumentTypes.longArrayType
                "List<Long>" -> NavArgumentTypes.longListType
                "boolean" -> NavArgumentTypes.boolType
                "boolean[]" -> NavArgumentTypes.boolArrayType
                "List<Boolean>" -> NavArgumentTypes.boolListType
                "string" -> stringType
                "string[]" -> NavArgumentTypes.stringArrayType
                "List<String>" -> NavArgumentTypes.stringListType
                "float" -> NavArgumentTypes.floatType
                "float[]" -> NavArgumentTypes.floatArrayType
                "List<Float>" -> NavArgumentTypes.floatListType
                else -> null
            }
            // Example: with packageName "com.app", ".model.Item[]" misses the table and loads
            // class com.app.model.Item as an array type.
            if (matched == null) {
                // "reference" is checked only after the table misses, so it never shadows a listed
                // name.
                if ("reference" == type) {
                    return NavArgumentTypes.referenceType
                }
                // Null or empty type falls through to the string type. Any other unknown name is
                // loaded as a class, and a leading "." is resolved against packageName.
                if (type != null && type.length != 0) {
                    try {
                        // A leading dot with a null packageName keeps the dot, so Class.forName
                        // fails and the call ends in RuntimeException.
                        var className = if (type.startsWith(".") && packageName != null) {
                            packageName + type
                        } else {
                            type
                        }
                        // The suffix is checked on type but cut from className. The name gains no
                        // suffix from the prefix, so both end in the same "[]".
                        val isArray = type.endsWith("[]")
                        if (isArray) {
                            className = className.substring(0, className.length - 2)
                        }
                        // Classes that are neither Parcelable nor Serializable, such as plain
                        // classes, fail here. A missing class is rethrown wrapped in
                        // RuntimeException.
                        return argTypeForClass(Class.forName(className), isArray)
                            ?: throw IllegalArgumentException("$className is not Serializable or Parcelable.")
                    } catch (e: ClassNotFoundException) {
                        throw RuntimeException(e)
                    }
                }
            } else {
                stringType = matched
            }
            return stringType
        }

        /**
         * The order of the checks matters. Parcelable wins for a class that is also Serializable.
         * Enums are Serializable through java.lang.Enum, so they are caught before the
         * Serializable branch. A non-Parcelable enum array skips the enum branch and becomes
         * SerializableArrayArgType. clazz is the element class, never the array class.
         */
        @JvmStatic
        fun argTypeForClass(clazz: Class<*>, isArray: Boolean): NavArgumentTypes? =
            if (Parcelable::class.java.isAssignableFrom(clazz)) {
                if (isArray) ParcelableArrayArgType(clazz) else ParcelableArgType(clazz)
            } else if (Enum::class.java.isAssignableFrom(clazz) && !isArray) {
                EnumArgType(clazz)
            } else if (Serializable::class.java.isAssignableFrom(clazz)) {
                if (isArray) SerializableArrayArgType(clazz) else SerializableArgType(clazz)
            } else {
                null
            }

        /**
         * Example: mask 1 or 3 uses KindFilter.ALL and mask 2 keeps kindFilter; no other bit of
         * mask is read.
         */
        @JvmStatic
        fun contributedDescriptors(scope: DescriptorScope, kindFilter: KindFilter, mask: Int): Collection<*> {
            // Bit 0 of mask replaces kindFilter with KindFilter.ALL. Names are never filtered.
            val filter = if ((mask and 1) != 0) KindFilter.ALL else kindFilter
            return scope.contributedDescriptors(filter, NameFilters.ALL_NAMES)
        }

        @JvmStatic
        fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
            // From API 29 on the call is always made, and the fallback flag plays no part.
            if (Build.VERSION.SDK_INT >= 29) {
                SuppressLayoutCompat.suppressLayout(group, suppress)
            } else if (useViewGroupApi) {
                try {
                    SuppressLayoutCompat.suppressLayout(group, suppress)
                } catch (_: NoSuchMethodError) {
                    // After one NoSuchMethodError the call is never tried again on this process
                    // for older API levels.
                    useViewGroupApi = false
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                var loaderThread: Thread? = dynamiteLoaderThread
                var loader: ClassLoader? = null
                // The thread search runs only while no thread is cached, starting from the main
                // thread's group.
                if (loaderThread == null) {
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    loaderThread = if (threadGroup == null) null else findDynamiteThread(threadGroup)
                    dynamiteLoaderThread = loaderThread
                }

                if (loaderThread != null) {
                    // Locks the thread object while its context class loader is read.
                    synchronized(loaderThread) {
                        try {
                            // Reads through the cached field, which at this point holds the same
                            // thread as loaderThread.
                            loader = dynamiteLoaderThread!!.contextClassLoader
                        } catch (exception: SecurityException) {
                            val string = exception.message
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader $string")
                        }
                    }
                }
                // A null result is not kept as an answer. The next call tries again, while the
                // found thread stays cached.
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }

        // Finds or starts the loader thread; a created thread that failed to start is still returned.
        private fun findDynamiteThread(threadGroup: ThreadGroup): Thread? {
            // Locking on a class object shared by all callers keeps two callers from both creating
            // the group or the thread.
            synchronized(Void::class.java) {
                var thread2: Thread? = null
                try {
                    // enumerate fills the array with subgroups at any depth, up to its length, so
                    // the search below also sees nested groups.
                    val nArray = arrayOfNulls<ThreadGroup>(threadGroup.activeGroupCount())
                    threadGroup.enumerate(nArray)
                    var subThreadGroup: ThreadGroup? = null
                    for (subThreadGroup2 in nArray) {
                        // Only a group named exactly dynamiteLoader is reused, and the first match
                        // wins.
                        if ("dynamiteLoader" != subThreadGroup2!!.name) continue
                        subThreadGroup = subThreadGroup2; break
                    }
                    // Creates the group under the main thread's group only when no group of that
                    // name was found.
                    if (subThreadGroup == null) subThreadGroup = ThreadGroup(
                        threadGroup,
                        "dynamiteLoader"
                    )
                    val threadArray = arrayOfNulls<Thread>(subThreadGroup.activeCount())
                    subThreadGroup.enumerate(threadArray)
                    for (thread3 in threadArray) {
                        if ("GmsDynamite" != thread3!!.name) continue
                        thread2 = thread3; break
                    }
                    // An existing thread is returned as it is found; only a newly created one has
                    // its loader cleared and is started.
                    if (thread2 != null) return thread2
                    thread2 = DynamiteThread(
                        subThreadGroup,
                        "GmsDynamite"
                    )
                    // The class loader is cleared before start. getDynamiteClassLoader later reads
                    // it from this thread.
                    thread2.contextClassLoader = null
                    thread2.start()
                } catch (exception: SecurityException) {
                    val string = exception.message
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup $string")
                }
                // Null only when a SecurityException came before a thread object was created or
                // found.
                return thread2
            }
        }

        // Splits a type into lower and upper bounds, replacing captured types by their approximations.
        @JvmStatic
        fun TypeOwner.captureRange(): TypeBounds {
            // Each flexible bound is approximated on its own, and the results are recombined into
            // flexible lower and upper types. The original enhancement is kept.
            if (FlexibleTypes.isFlexible(this)) {
                val lowerCapture = FlexibleTypes.lowerBound(this).captureRange()
                val upperCapture = FlexibleTypes.upperBound(this).captureRange()

                // The lower flexible type pairs the two captures' lower results; upper below pairs
                // their upper results.
                val lower = FlexibleTypes.inheritEnhancement(
                    FlexibleTypes.flexibleType(
                        FlexibleTypes.lowerBound(lowerCapture.lower as TypeOwner),
                        FlexibleTypes.upperBound(upperCapture.lower as TypeOwner)
                    ),
                    this
                )
                val upper = FlexibleTypes.inheritEnhancement(
                    FlexibleTypes.flexibleType(
                        FlexibleTypes.lowerBound(lowerCapture.upper as TypeOwner),
                        FlexibleTypes.upperBound(upperCapture.upper as TypeOwner)
                    ),
                    this
                )
                return TypeBounds(lower, upper)
            }

            val typeConstructor = this.typeConstructor
            // A captured `in T` gives bounds (T, Any?) and a captured `out T` gives (Nothing, T),
            // both with this type's nullability. An invariant capture is rejected.
            if (typeConstructor is CapturedConstructor) {
                val projection = typeConstructor.projection
                // The projected type takes this type's nullability, so a nullable captured type
                // gives nullable bounds.
                val boundType = FloatState.withNullability(projection.type, this.isMarkedNullable)
                return when (projection.projectionKind) {
                    // For an in-projection the upper bound is the nullable Any type whatever this
                    // type's nullability is.
                    Variance.IN_VARIANCE -> TypeBounds(boundType, AnalyticsLogger.builtInsOf(this).nullableAnyType)
                    Variance.OUT_VARIANCE -> TypeBounds(
                        FloatState.withNullability(AnalyticsLogger.builtInsOf(this).nothingType, this.isMarkedNullable),
                        boundType
                    )
                    else -> throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
                }
            }

            // Without arguments, or when the counts disagree with the constructor's parameters,
            // the type is its own lower and upper bound.
            if (this.arguments.isEmpty() || this.arguments.size != typeConstructor.parameters.size) {
                // Example: a type with no arguments, such as a plain class type, returns the
                // bounds (itself, itself).
                return TypeBounds(this, this)
            }

            val inArguments = ArrayList<TypeArgumentBounds>()
            val outArguments = ArrayList<TypeArgumentBounds>()
            // zip pairs arguments with parameters by position; the size check above means none are
            // dropped.
            for ((projection, param) in this.arguments.zip(typeConstructor.parameters)) {
                val declared = param.variance
                // Star projections are treated as out-projections, with Nothing as the lower bound
                // and the projected type as the upper bound.
                val useSiteVariance: Variance = if (projection.isStarProjection) {
                    Variance.OUT_VARIANCE
                } else {
                    b_2.b(declared, projection.projectionKind)
                }

                // Invariant gives equal in and out types, in gives (type, nullable Any) and out
                // gives (Nothing, type).
                val argument = when (useSiteVariance) {
                    Variance.INVARIANT -> TypeArgumentBounds(param, projection.type, projection.type)
                    Variance.IN_VARIANCE -> TypeArgumentBounds(
                        param,
                        projection.type,
                        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(param).nullableAnyType
                    )
                    Variance.OUT_VARIANCE -> TypeArgumentBounds(
                        param,
                        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(param).nothingType,
                        projection.type
                    )
                }

                if (projection.isStarProjection) {
                    // Star arguments go into both lists unchanged, without the recursive capture
                    // the other arguments get.
                    inArguments += argument
                    outArguments += argument
                } else {
                    val inBounds = argument.inType.captureRange()
                    val outBounds = argument.outType.captureRange()
                    val parameter = argument.parameter
                    // The inner arguments take the tightest range: the in-type's upper bound and
                    // the out-type's lower bound. The outer arguments take the widest range.
                    inArguments += TypeArgumentBounds(
                        parameter,
                        inBounds.upper as TypeOwner,
                        outBounds.lower as TypeOwner
                    )
                    outArguments += TypeArgumentBounds(
                        parameter,
                        inBounds.lower as TypeOwner,
                        outBounds.upper as TypeOwner
                    )
                }
            }

            // If any argument still has differing in and out types, no single type fits below, so
            // the lower bound becomes Nothing.
            val hasNonTrivial = inArguments.isNotEmpty() &&
                !inArguments.all { TypeCheckers.DEFAULT.equalTypes(it.inType, it.outType) }

            // Example: a star argument has in type Nothing and out type the projected type, which
            // differ unless equalTypes finds them equal, so the lower bound becomes Nothing. The
            // upper bound is always rebuilt from outArguments.
            return TypeBounds(
                if (hasNonTrivial) AnalyticsLogger.builtInsOf(this).nothingType
                else buildProjectedType(this, inArguments),
                buildProjectedType(this, outArguments)
            )
        }

        @JvmStatic
        fun buildProjectedType(
            argType: TypeOwner,
            projectionList: ArrayList<TypeArgumentBounds>,
        ): TypeOwner {
            argType.arguments.size
            projectionList.size

            val projections = ArrayList<IdleState>(projectionList.size)
            for (argument in projectionList) {
                val lower = argument.inType
                val upper = argument.outType
                TypeCheckers.DEFAULT.equalTypes(lower, upper)
                val param = argument.parameter
                // Equal bounds, or a parameter declared `in`, give an invariant argument.
                // Otherwise a Nothing lower bound or an Any? upper bound picks the out or in
                // projection. Where the declared variance already matches, the projection is
                // written as invariant.
                projections += if (lower != upper && param.variance != Variance.IN_VARIANCE) {
                    // Example: bounds (Nothing, String) on an invariant parameter give out String.
                    // On a parameter declared out, the same bounds give invariant String, because
                    // the declaration already supplies out.
                    if (BuiltInTypes.isNothing(lower) && param.variance != Variance.IN_VARIANCE) {
                        IdleState(
                            upper,
                            if (Variance.OUT_VARIANCE == param.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
                        )
                    } else if (BuiltInTypes.isAnyType(upper) && upper.isMarkedNullable) {
                        IdleState(
                            lower,
                            if (Variance.IN_VARIANCE == param.variance) Variance.INVARIANT else Variance.IN_VARIANCE
                        )
                    } else {
                        IdleState(
                            upper,
                            if (Variance.OUT_VARIANCE == param.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
                        )
                    }
                } else {
                    IdleState(lower)
                }
            }

            return FlexibleTypes.replaceArguments(argType, projections, null, 6)
        }

        @JvmStatic
        fun Pair<*, *>.toGeoPoint(): GeoPoint {
            // first is the latitude and second the longitude. A non-Number element throws
            // ClassCastException.
            return GeoPoint((this.first as Number).toDouble(), (this.second as Number).toDouble())
        }

        @JvmStatic
        fun ParkTrail.decodePolyline(): ParkResortRouteDataUI {
            val encodedString = this.polyline
            val polylines = ArrayList<ArrayList<Int>>()
            polylines.add(ArrayList())

            // Each char minus 63 carries 5 bits of a value; a set 0x20 bit means more chunks follow.
            encodedString.iterator().forEach {
                // Worked example: 'A' (65) gives chunk 2, which ends a value and decodes to
                // 0.00001. '@' (64) gives chunk 1, which is odd and decodes to -0.00001.
                val decimal = it.code - 63
                // Example of a value two chunks long: '_' (95) gives 32, which has the 0x20 bit,
                // so chunk 0 continues the value; 'A' then gives 2 and ends it.
                val isLast = (decimal and 0x20) == 0
                polylines.last().add(decimal and 0x1f)
                if (isLast) {
                    polylines.add(ArrayList())
                }
            }
            // Drops the trailing group. It is empty after a finished value, or it holds an
            // unfinished value when the string stops mid-value. Every remaining group has at least
            // one chunk, so reduce below always has a first element.
            polylines.removeAt(polylines.lastIndex)

            // Chunks are little-endian; the lowest bit marks a negative zig-zag value.
            val polylinesDeltaCoordinates = ArrayList<Double>()
            // Chunk i is shifted left by 5 * i. Example: group [0, 2] becomes 0 | 64 = 64, which
            // is even, so 64 shr 1 = 32 and the delta is 0.00032.
            polylines.forEach { coordinates ->
                val shifted = coordinates.mapIndexed { index, chunk -> chunk shl (index * 5) }
                var value = shifted.reduce { acc, chunk -> acc or chunk }
                if ((value and 1) > 0) {
                    // xor -1 flips every bit, so after the shift an odd value such as 1 becomes
                    // -1, that is -0.00001.
                    value = value xor -1
                }
                polylinesDeltaCoordinates.add((value shr 1) / 100000.0)
            }

            // Running sums: each point is the previous point plus the next pair of deltas,
            // starting from 0, 0.
            var lat = 0.0

            var lng = 0.0
            val polylineCoords = ArrayList<Coordinate>()
            // Values alternate latitude delta, then longitude delta, so the count is expected to
            // be even. A pair whose two deltas are both 0.0 adds no point, so it never produces a
            // duplicate of the previous point.
            for (index in 0..polylinesDeltaCoordinates.size - 1 step 2) {
                // Only an all-zero pair is skipped; a pair with just one zero delta still adds a
                // point.
                if (!(polylinesDeltaCoordinates[index] == 0.0 && polylinesDeltaCoordinates[index + 1] == 0.0)) {
                    lng += polylinesDeltaCoordinates[index + 1]
                    lat += polylinesDeltaCoordinates[index]
                    // Each sum is cut to five decimals by truncating toward zero, so 12.345678
                    // becomes 12.34567 and -0.000019 becomes -0.00001. lat and lng themselves keep
                    // full precision for the later deltas.
                    polylineCoords.add(
                        Coordinate(
                            (1e1.pow(5) * lng).toInt() / 1e1.pow(5),
                            (1e1.pow(5) * lat).toInt() / 1e1.pow(5)
                        )
                    )
                }
            }

            val routeLatLong = ArrayList<GeoPoint>()
            for (polyCoord in polylineCoords) {
                routeLatLong.add(
                    GeoPoint(
                        polyCoord.latitude,
                        polyCoord.longitude
                    )
                )
            }

            // The route keeps the points in order, and the color is built from the trail's three
            // stored components.
            return ParkResortRouteDataUI(
                routePoints = routeLatLong,
                routeColor = Color(this.colorRed, this.colorGreen, this.colorBlue),
                trailName = this.name
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun RoomParkResort.toTrailEntity(): ParkResort {
            // An empty stored string gives no trails. Otherwise the JSON list is cast without
            // checking its element types.
            val trails: List<ParkTrail> = if (this.trails.isEmpty()) {
                emptyList()
            } else {
                if (this.trails.isEmpty()) {
                    emptyList()
                } else {
                    // The Type from ParkTrailListTypeAlt drives Gson's parsing; malformed JSON
                    // makes fromJson throw instead of giving an empty list.
                    Gson().fromJson<Any>(
                        this.trails, ParkTrailListTypeAlt().type
                    ) as List<ParkTrail>
                }
            }
            // All fields except trails are copied unchanged.
            return ParkResort(id = this.id, latitude = this.latitude, longitude = this.longitude, name = this.name, parkTrails = trails)
        }

        @JvmStatic
        fun PAGRequest.applyWatermark(
            bidResponse: String?,
            mediationAdConfiguration: MediationAdConfiguration,
        ) {
            // Both the bid response and the watermark must be non-empty, otherwise the request is
            // left unchanged.
            if (TextUtils.isEmpty(bidResponse)) {
                return
            }
            // A null watermark also returns early and leaves extraInfo untouched.
            val admobWaterMark = mediationAdConfiguration.watermark ?: return
            if (TextUtils.isEmpty(admobWaterMark)) {
                return
            }
            var extraInfo = this.extraInfo
            if (extraInfo == null) {
                extraInfo = HashMap()
            }
            // Creates the map when absent, and replaces any earlier watermark under the same key.
            extraInfo.put("admob_watermark", admobWaterMark)
            // Written back so that a newly created map reaches the request; an existing map is
            // simply set again.
            this.extraInfo = extraInfo
        }

        /**
         * Example: 3 decodes to -2 and 4 decodes to 2.
         */
        @JvmStatic
        fun decodeZigZag32(i: Int): Int = (i ushr 1) xor -(i and 1)

        /**
         * The same mapping as decodeZigZag32 over 64 bits: 0 gives 0, 1 gives -1 and 2 gives 1.
         * ushr keeps the top bit from spreading.
         */
        @JvmStatic
        fun decodeZigZag64(l: Long): Long = (l ushr 1) xor -(1L and l)
}
