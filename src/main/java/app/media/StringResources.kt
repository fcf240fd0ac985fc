/*
 * Collects static helpers in the companion of an abstract class whose subclasses supply a label
 * and apply an x/y offset to a PathBuilder. The helpers convert trips between the RoomTrip entity
 * and the Trip model, and copy typed wearable values into a key/value map. Others draw an
 * activity-type chip in Compose, build instrumentation records for ANRs, exceptions and log files,
 * and wrap sockets and streams as sources and sinks. Apart from toTrips calling toTrip and
 * populateBundle calling itself for nested maps, the helpers stand alone. Their only shared state
 * is the main-thread handler that getMainHandler fills in once and then reuses.
 */
package app.media

import Ib.B_2
import Ib.C_2
import Ib.G_2
import Ib.H
import actions.ActionLambdas
import activitymaps.ActivityLabels
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Q_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.R0
import androidx.compose.material3.d1_2
import androidx.compose.material3.f1_2
import androidx.compose.material3.q_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.node.n0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.data.room.RoomTrip
import app.drawing.PathBuilder
import boat.AnchorChecklistItem
import boat.EngineChecklistItem
import boat.Equipment
import boat.MooringLinesChecklistItem
import boat.Sailboat
import com.app.corecommontracker.extension.ConnectionType
import com.facebook.internal.instrument.InstrumentData
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.boat.SailType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.quanoria.android.apps.webcam.coredesignsystem.R
import com.google.android.gms.internal.wearable.f0_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Asset
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.ArrayList
import java.util.Date
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONArray
import recompose.ActivityTypeChipRestart
import theme.AppColors
import trip.ElevationSummary
import trip.Trip

/**
 * Subclasses implement only label and applyOffset; everything else is reached statically through
 * the companion, so the class never needs an instance for those helpers.
 */
public abstract class StringResources() {

    public abstract fun label(): String

    /**
     * Implementations receive the builder to mutate together with the two offsets and return
     * nothing, so any change to the path happens inside the builder passed in.
     */
    public abstract fun applyOffset(path: PathBuilder, offsetX: Float, offsetY: Float)

    public companion object {
        // Volatile so the double-checked locking in getMainHandler sees a handler published by
        // another thread. It stays null until the first call to getMainHandler.
        @JvmField
        @Volatile
        var handler: Handler? = null

        const val FLAG_NONE: Int = 0

        const val MODE_DEFAULT: Int = 0

        @JvmField
        var cachedVector: androidx.compose.ui.graphics.vector.f_2? = null

        // Returns null when the stored id is not a valid UUID string. Every other field has a
        // fallback or a direct copy, so only the id can reject a row.
        @JvmStatic
        fun toTrip(entity: RoomTrip): Trip? {
            var uuid: UUID? = null
            try {
                // UUID.fromString throws for a malformed string. The catch leaves uuid null, and
                // the check below turns that into a null result.
                uuid = UUID.fromString(entity.id)
            } catch (e: Exception) {
                // an id that is not a UUID yields no trip
            }
            if (uuid == null) {
                return null
            }
            // The entity keeps the local id as an Int, and the model keeps it as a Long, so
            // widening here loses nothing.
            val localId = entity.localId.toLong()
            val favorite = entity.favorite == 1
            // Both times are millisecond values, which is the unit the Date constructor takes.
            // toRoomTrip reads them back with Date.time.
            val startDate = Date(entity.startTime)
            val endDate = Date(entity.endTime)
            // Matches on the enum's value field, not its ordinal or name. An unknown code such as
            // a value added by newer data makes first throw NoSuchElementException, and the trip
            // falls back to WALKING.
            val activityType: ActivityType = try {
                ActivityType.values().first { it.value == entity.activityType }
            } catch (e: Exception) {
                ActivityType.WALKING
            }
            // Only a stored state of 1 becomes PAUSED, and any other number, 0 included, becomes
            // HISTORY. toRoomTrip writes 0 for HISTORY and 1 for every other state, so any
            // non-HISTORY trip reads back as PAUSED.
            val state = if (entity.state != 1) TripState.HISTORY else TripState.PAUSED
            val notes = entity.notes
            val downhillDistance = entity.downhillDistance
            // Only the uphill and downhill distances and times come from the entity. The two lists
            // start empty and the remaining numbers are zero, so a loaded trip carries just those
            // four elevation totals.
            val summary = ElevationSummary(
                ArrayList(),
                ArrayList(),
                entity.uphillDistance,
                downhillDistance,
                entity.uphillTime,
                entity.downhillTime,
                0.0f,
                0.0f,
                0.0,
                0,
                0
            )
            return Trip(
                uuid,
                localId,
                entity.name,
                favorite,
                startDate,
                endDate,
                activityType,
                entity.duration,
                entity.pausedDuration,
                entity.distance,
                downhillDistance,
                entity.averageSpeed,
                entity.maxSpeed,
                entity.averagePace,
                entity.bestPace,
                entity.maxAltitude,
                entity.minAltitude,
                state,
                notes,
                entity.imported,
                summary
            )
        }

        // Rows rejected by toTrip are skipped silently, so the result can be shorter than the
        // input, and an empty input gives an empty list.
        @JvmStatic
        fun toTrips(entities: List<RoomTrip>): ArrayList<Trip> {
            val trips = ArrayList<Trip>()
            for (entity in entities) {
                val trip = toTrip(entity)
                if (trip != null) {
                    trips.add(trip)
                }
            }
            return trips
        }

        @JvmStatic
        fun toRoomTrip(trip: Trip): RoomTrip {
            val id = trip.id.toString()
            // toInt keeps only the low 32 bits of the model's Long id, the reverse of the widening
            // in toTrip.
            val localId = trip.localId.toInt()
            // Stores 0 for HISTORY and 1 for every other state, matching the single check in
            // toTrip.
            val state = if (trip.state != TripState.HISTORY) 1 else 0
            val imported = trip.imported
            val name = trip.name
            val startTime = trip.startDate.time
            val endTime = trip.endDate.time
            val activityType = trip.activityType.value
            val duration = trip.duration
            val summary = trip.elevationSummary
            // A trip without an elevation summary is stored with zero uphill and downhill times
            // and distances. Those zeros load back as a summary filled with zeros, not as a
            // missing one.
            val uphillTime = if (summary != null) summary.uphillTime else 0L
            val downhillTime = if (summary != null) summary.downhillTime else 0L
            val pausedDuration = trip.pausedDuration
            val distance = trip.distance
            val downhillDistance = if (summary != null) summary.downhillDistance else 0.0f
            val uphillDistance = if (summary != null) summary.uphillDistance else 0.0f
            val averageSpeed = trip.averageSpeed
            val maxSpeed = trip.maxSpeed
            val averagePace = trip.averagePace
            val bestPace = trip.bestPace
            val notes = trip.notes
            val maxAltitude = trip.maxAltitude
            val minAltitude = trip.minAltitude
            // The literal 0 and null arguments fill entity columns that this conversion takes from
            // nothing in the trip.
            return RoomTrip(
                id,
                localId,
                if (trip.favorite) 1 else 0,
                imported,
                state,
                name,
                startTime,
                endTime,
                0,
                activityType,
                duration,
                uphillTime,
                downhillTime,
                pausedDuration,
                distance,
                downhillDistance,
                uphillDistance,
                averageSpeed,
                maxSpeed,
                averagePace,
                bestPace,
                null,
                notes,
                maxAltitude,
                minAltitude
            )
        }

        // Writes one typed value into dataMap.a under key, choosing the Java type from the code
        // returned by typedValue.j(). Asset entries are looked up by index in assets, and nested
        // maps are built by recursing into a fresh S6.e_2. An unknown code throws
        // RuntimeException.
        @JvmStatic
        fun populateBundle(assets: ArrayList<*>, dataMap: S6.e_2, key: String, typedValue: f0_2) {
            val type = typedValue.j()
            val entries = dataMap.a
            // Code 14 stores a null entry and is handled before typedValue.h() is read, since no
            // payload is needed for it.
            if (type == 14) {
                entries.put(key, null)
                return
            }
            val value = typedValue.h()
            if (type == 1) {
                entries.put(key, value.q().zzo())
                return
            }
            // Codes 11, 12 and 15 produce arrays. For codes 12 and 15 each element is cast to
            // Number and narrowed, so a boxed element that is not a Number fails with
            // ClassCastException.
            if (type == 11) {
                entries.put(key, value.w().toTypedArray())
                return
            }
            if (type == 12) {
                val items = value.v().toTypedArray()
                val longs = LongArray(items.size)
                // Copies element by element into a primitive array. For example, boxed values [3,
                // 7] become a long array {3L, 7L}.
                for (index in items.indices) {
                    longs[index] = (items[index] as Number).toLong()
                }
                entries.put(key, longs)
                return
            }
            if (type == 15) {
                val items = value.u().toTypedArray()
                val floats = FloatArray(items.size)
                for (index in items.indices) {
                    floats[index] = (items[index] as Number).toFloat()
                }
                entries.put(key, floats)
                return
            }
            if (type == 2) {
                entries.put(key, value.r())
                return
            }
            if (type == 3) {
                entries.put(key, value.i())
                return
            }
            if (type == 4) {
                entries.put(key, value.j())
                return
            }
            if (type == 5) {
                entries.put(key, value.o())
                return
            }
            if (type == 6) {
                entries.put(key, value.m())
                return
            }
            if (type == 7) {
                // Code 7 narrows the stored number to a single byte, so only its low 8 bits
                // survive; 300 becomes 44.
                entries.put(key, value.l().toByte())
                return
            }
            if (type == 8) {
                entries.put(key, value.h())
                return
            }
            if (type == 13) {
                // The payload is an index into the assets list passed in, not the asset itself. An
                // index past the end throws IndexOutOfBoundsException.
                entries.put(key, assets[value.n().toInt()] as Asset)
                return
            }
            if (type == 9) {
                // Each nested entry is written by the same method into a new map, and that map is
                // then stored as the value, so nesting can go to any depth.
                val nested = S6.e_2()
                for (entry in value.t()) {
                    populateBundle(assets, nested, entry.i(), entry.h())
                }
                entries.put(key, nested)
                return
            }
            // From here on only code 10 remains. It is a list, and the loop below finds its
            // element type before anything is converted.
            if (type != 10) {
                throw RuntimeException("populateBundle: unexpected type $type")
            }
            // the first non-null element fixes the element type of the whole list
            var listType = 14
            // Leading elements with code 14 are skipped, and the first element with code 9, 2 or 6
            // fixes listType. Any other code before that throws. Once listType is fixed, every
            // later element, including one with code 14, must carry the same code or the method
            // throws.
            for (element in value.s()) {
                if (listType == 14) {
                    if (element.j() != 9 && element.j() != 2 && element.j() != 6) {
                        if (element.j() != 14) {
                            throw IllegalArgumentException("Unexpected TypedValue type: ${element.j()} for key $key")
                        }
                        continue
                    }
                    listType = element.j()
                    continue
                }
                if (element.j() != listType) {
                    throw IllegalArgumentException(
                        "The ArrayList elements should all be the same type, but ArrayList with key $key contains items of type $listType and ${element.j()}"
                    )
                }
            }
            // The list is presized from value.k(). Each code-14 element becomes a null slot, and
            // the rest are converted by the fixed listType, so [14, 6, 6] yields [null, int, int].
            val list = ArrayList<Any?>(value.k())
            for (element in value.s()) {
                if (element.j() == 14) {
                    list.add(null)
                    continue
                }
                // Elements of a code-9 list are each turned into their own nested map by
                // recursion, just like a single code-9 value.
                if (listType == 9) {
                    val nested = S6.e_2()
                    for (entry in element.h().t()) {
                        populateBundle(assets, nested, entry.i(), entry.h())
                    }
                    list.add(nested)
                    continue
                }
                if (listType == 2) {
                    list.add(element.h().r())
                    continue
                }
                if (listType != 6) {
                    throw IllegalArgumentException("Unexpected typeOfArrayList: $listType")
                }
                // Code-6 elements are boxed as Integer objects, so the stored list holds Integers
                // and not primitives.
                list.add(Integer.valueOf(element.h().m()))
            }
            // A list made only of code-14 elements keeps listType at 14 and is stored as a list of
            // nulls, for example [14, 14] becomes [null, null].
            if (listType == 14) {
                entries.put(key, list)
                return
            }
            if (listType == 9) {
                entries.put(key, list)
                return
            }
            if (listType == 2) {
                entries.put(key, list)
                return
            }
            if (listType != 6) {
                throw IllegalStateException("Unexpected typeOfArrayList: $listType")
            }
            entries.put(key, list)
        }

        // Draws a rounded, bordered chip with the activity's icon and label in a row, tinting the
        // row when selected, and runs onClick when tapped. The changed flags let it skip all
        // drawing when no argument differs from the last composition.
        @JvmStatic
        fun ActivityTypeChip(
            selected: Boolean,
            activityType: ActivityType,
            onClick: D9.a_2,
            modifier: androidx.compose.ui.p_2,
            composer: androidx.compose.runtime.i_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.m_2
            composerImpl.X(-1391587107)
            var dirty: Int
            // Each argument owns a group of bits in changed. When its group is zero, the value is
            // compared with the stored one and the group is set to a changed or unchanged flag.
            // For example, a new selected value ORs in 4, and the same one ORs in 2.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(selected)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(activityType.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
            }
            // When every argument's group reports unchanged and the composer allows skipping,
            // composerImpl.O() is called and nothing below runs. The restart scope is still set
            // afterwards.
            if ((dirty and 0x493) == 1170 && composerImpl.B()) {
                composerImpl.O()
            } else {
                // The context, the colour-scheme local and the typography local are all read
                // through the composer, so this chip follows the values provided above it in the
                // tree.
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val borderWidth = 1f
                val colorSchemeLocal = androidx.compose.material3.s.a
                val borderColor = (composerImpl.k(colorSchemeLocal) as q_2).q
                val cornerRadius = 42f
                val borderShape = b0.e_2.b(cornerRadius)
                // The caller's modifier is extended, in order, with a 1-unit width, a SolidColor
                // of borderColor and a 42-radius shape. It is then offset by that width and given
                // the same shape. Finally the selected flag chooses between v_2.b(0.5f,
                // AppColors.highlight) and v_2.k as its colour.
                val backgroundModifier = androidx.compose.foundation.d_2.f(
                    androidx.compose.ui.draw.f_2.b(
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.d_2.g(modifier, borderWidth, SolidColor(borderColor), borderShape),
                            borderWidth
                        ),
                        b0.e_2.b(cornerRadius)
                    ),
                    if (selected) v_2.b(0.5f, AppColors.highlight) else v_2.k,
                    b0.e_2.b(cornerRadius)
                )
                // The click wrapper is stored in a composer slot and rebuilt only when onClick
                // changed or the slot still holds h_2.a. Otherwise recomposition would make a new
                // ActionLambdas each time and the clickable modifier would see a new value.
                val onClickChanged = (dirty and 0x380) == 256
                var clickAction: Any? = composerImpl.K()
                if (onClickChanged || clickAction === androidx.compose.runtime.h_2.a) {
                    clickAction = ActionLambdas(14, onClick)
                    composerImpl.f0(clickAction)
                }
                val clickableModifier = androidx.compose.foundation.d_2.k(backgroundModifier, false, null, clickAction as D9.a_2, 7)
                // The row spacing of 8 units and the alignment from b_2.k are combined here. The
                // resulting policy is written to the node a few lines below.
                val rowPolicy = Q_2.a(
                    androidx.compose.foundation.layout.i_2.g(8f),
                    androidx.compose.ui.b_2.k,
                    composerImpl,
                    54
                )
                val compoundKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.a_2.d(composerImpl, clickableModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.Z()
                // composerImpl.O selects between creating a node from nodeFactory and reusing the
                // existing one. The policy, local map and modifier writes that follow apply in
                // both cases.
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.f, composerImpl, rowPolicy)
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.e, composerImpl, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // The key hash is rewritten only for a new node or when the stored value differs
                // from the current compoundKeyHash.
                if (composerImpl.O || composerImpl.K() != compoundKeyHash) {
                    D.c_2.y(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.Y(androidx.compose.ui.node.g_2.c, composerImpl, materializedModifier)
                // The when covers every activity type shown here, each with its own borderless
                // drawable. Adding an ActivityType value without a branch here stops this
                // expression from compiling.
                val iconRes = when (activityType) {
                    ActivityType.WALKING -> R.drawable.ico_walking_borderless
                    ActivityType.RUNNING -> R.drawable.ico_running_borderless
                    ActivityType.HIKING -> R.drawable.ico_hiking_borderless
                    ActivityType.CYCLING -> R.drawable.ico_cycling_borderless
                    ActivityType.SKIING -> R.drawable.ico_skiing_borderless
                    ActivityType.SKITOURING -> R.drawable.ico_ski_touring_borderless
                    ActivityType.SNOWBOARDING -> R.drawable.ico_snowboarding_borderless
                    ActivityType.SPLITBOARDING -> R.drawable.ico_splitboarding_borderless
                    ActivityType.ROAD_BIKE -> R.drawable.ico_roadcycling_borderless
                    ActivityType.MTB -> R.drawable.ico_mtb_borderless
                    ActivityType.E_BIKE -> R.drawable.ico_ebike_borderless
                    ActivityType.GRAVEL_BIKE -> R.drawable.ico_gravel_borderless
                    ActivityType.DOWNHILL -> R.drawable.ico_bikedownhill_borderless
                    ActivityType.BOAT -> R.drawable.ico_boat_borderless
                    ActivityType.CANOEING -> R.drawable.ico_paddling_borderless
                    ActivityType.SUP -> R.drawable.ico_sup_borderless
                    ActivityType.KAYAKING -> R.drawable.ico_kayaking_borderless
                }
                // The painter for the chosen drawable is loaded through the composer, so switching
                // activityType loads a different painter on the next pass.
                val painter = J.c_2.n(iconRes, 0, composerImpl)
                val contentScale = androidx.compose.ui.layout.f_2.c
                val modifierCompanion = androidx.compose.ui.Modifier
                val iconModifier = androidx.compose.foundation.layout.c_2.q(
                    V_2.b(modifierCompanion, 1.0f),
                    4f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                val iconTint = (composerImpl.k(colorSchemeLocal) as q_2).q
                // The icon is tinted with the same colour-scheme colour as the border and text. On
                // SDK 29 and newer the filter comes from ColorFilter.a, and older versions build a
                // PorterDuffColorFilter from the converted colour and mode.
                androidx.compose.foundation.d_2.c(
                    painter,
                    null,
                    iconModifier,
                    null,
                    contentScale,
                    0.0f,
                    androidx.compose.ui.graphics.n_2(
                        iconTint,
                        5,
                        if (Build.VERSION.SDK_INT >= 29) androidx.compose.ui.graphics.ColorFilter.a(iconTint, 5)
                        else PorterDuffColorFilter(F_2.J(iconTint), F_2.N(5))
                    ),
                    composerImpl,
                    25008,
                    40
                )
                // The label text comes from ActivityLabels with the context read above. The text
                // gets end padding of 12 units and the colour-scheme colour.
                val label = ActivityLabels.label(activityType, context)
                val textStyle = (composerImpl.k(f1_2.a) as d1_2).j
                val fontWeight = androidx.compose.ui.text.font.l.i
                val textColor = (composerImpl.k(colorSchemeLocal) as q_2).q
                R0.b(
                    label,
                    androidx.compose.foundation.layout.c_2.q(modifierCompanion, 0.0f, 0.0f, 12f, 0.0f, 11),
                    textColor,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composerImpl,
                    196656,
                    0,
                    65496
                )
                composerImpl.p(true)
            }
            // When a restart scope exists, it receives an ActivityTypeChipRestart built from the
            // original arguments and the incoming changed flags, not the computed dirty bits.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ActivityTypeChipRestart(selected, activityType, onClick, modifier, changed)
            }
        }

        // Combines the display density with the configuration's font scale. The third value is
        // G0.b_2.a(fontScale) when that is non-null, and otherwise F0.k_2(fontScale).
        @JvmStatic
        fun createDensity(context: Context): F0.d_2 {
            val fontScale = context.resources.configuration.fontScale
            return F0.d_2(
                context.resources.displayMetrics.density,
                fontScale,
                G0.b_2.a(fontScale) ?: F0.k_2(fontScale)
            )
        }

        // x in the high 32 bits, y in the low 32 bits
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            // y's bits are masked to 32 because a negative float's raw bits would otherwise
            // sign-extend and overwrite x. For example, x = 1.0f and y = 2.0f give
            // 0x3F80000040000000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        // Builds a boat with four sail types and three checklist items. Each item starts unchecked
        // with a checkedAt of 0.
        @JvmStatic
        fun createDefaultBoat(): Sailboat {
            val sails = listOf(*arrayOf(SailType.JIB, SailType.GENOA, SailType.SPINNAKER, SailType.MAIN))
            val anchor = AnchorChecklistItem("anchor")
            anchor.checked = false
            anchor.checkedAt = 0L
            val engine = EngineChecklistItem("engine")
            engine.checked = false
            engine.checkedAt = 0L
            val mooringLines = MooringLinesChecklistItem("mooring_lines")
            mooringLines.checked = false
            mooringLines.checkedAt = 0L
            val items = listOf(*arrayOf<Equipment>(anchor, engine, mooringLines))
            return Sailboat(sails, items)
        }

        // Turns a Play Services Task into a suspending call that returns its result or throws its
        // failure.
        @JvmStatic
        suspend fun <T> await(task: Task<T>): T {
            // For a completed task, the exception is checked first so a failed task rethrows its
            // own exception. Task.result would instead throw it wrapped, and a cancelled task has
            // no exception, so it falls through to the CancellationException.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // An incomplete task suspends the coroutine. The continuation is wrapped, a completion
            // listener built from that wrapper is registered with db.a_2.a, and the value of
            // cancellable.q() is returned by suspendCoroutineUninterceptedOrReturn.
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val cancellable = kotlinx.coroutines.h_2(1, J.c_2.k(continuation))
                cancellable.r()
                task.addOnCompleteListener(db.a_2.a, db.b_2(cancellable))
                cancellable.q()
            }
        }

        // Each of these two helpers only wraps its argument in a new B_2 or C_2; no state is
        // shared between calls.
        @JvmStatic
        fun bufferSink(sink: Ib.F_2): B_2 {
            return B_2(sink)
        }

        @JvmStatic
        fun bufferSource(source: H): C_2 {
            return C_2(source)
        }

        // Fills an AnrReport record with the app version, the given reason and callstack, and a
        // timestamp in seconds. The file name is built from that timestamp; for example, 123456789
        // ms becomes 123456 and the name anr_log_123456.json.
        @JvmStatic
        fun buildAnrData(reason: String?, callstack: String?): A3.d_2 {
            val data = A3.d_2()
            data.b = InstrumentData.Type.AnrReport
            val context = com.facebook.q_2.a()
            val packageName = context.packageName
            var appVersion: String? = null
            try {
                // A missing package leaves the version null instead of failing the whole record.
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // the version stays unknown
            }
            data.d = appVersion
            data.e = reason
            data.f = callstack
            val timestamp = System.currentTimeMillis() / 1000
            data.g = timestamp
            data.a = StringBuffer("anr_log_").append(timestamp.toString()).append(".json").toString()
            return data
        }

        // Builds a record of type t for a throwable. It stores the app version, a reason text and
        // a JSON array of stack frames from the whole cause chain. A null throwable leaves the
        // reason and callstack null.
        @JvmStatic
        fun buildExceptionData(e: Throwable?, t: InstrumentData.Type): A3.d_2 {
            val data = A3.d_2()
            data.b = t
            val context = com.facebook.q_2.a()
            val packageName = context.packageName
            var callstack: String? = null
            var previous: Throwable? = null
            val versionName: String? = try {
                val packageInfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                if (packageInfo != null) packageInfo.versionName else null
            } catch (e1: PackageManager.NameNotFoundException) {
                null
            }
            data.d = versionName
            // The reason is the cause's toString when a cause exists, and otherwise the
            // throwable's own toString.
            data.e = if (e == null) null else if (e.cause == null) e.toString() else e.cause.toString()
            if (e != null) {
                val array = JSONArray()
                var current: Throwable? = e
                // walks the cause chain, stopping at a cause that points to itself
                while (current != null && current !== previous) {
                    for (element in current.stackTrace) {
                        array.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                // The frames of each throwable in the chain are appended in order, outermost
                // first, into a single JSON array string.
                callstack = array.toString()
            }
            data.f = callstack
            val timestamp = System.currentTimeMillis() / 1000
            data.g = timestamp
            // The file name is t.logPrefix followed by the timestamp in seconds and .json, the
            // same shape buildAnrData uses with its fixed prefix.
            data.a = StringBuffer().append(t.logPrefix).append(timestamp.toString()).append(".json").toString()
            return data
        }

        // Appends "null" for a null object. Otherwise it appends the class's short name, an
        // opening brace and the identity hash in hex, for example Foo{1b6d3586, and leaves closing
        // the text to the caller.
        @JvmStatic
        fun buildShortClassTag(obj: Any?, builder: StringBuilder) {
            if (obj == null) {
                builder.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the full name is used instead,
                // cut after its last dot. For example, a.b.Outer$1 becomes Outer$1.
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    var lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        lastDot++
                        simpleName = simpleName.substring(lastDot)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        // Accepts radixes from 2 to 36 inclusive. For example, 36 passes and 37 or 1 throws
        // IllegalArgumentException.
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException(
                    StringBuilder("radix ").append(radix).append(" was not in valid range ")
                        .append(J9.j_2(2, 36, 1)).toString()
                )
            }
        }

        // Exact equality short-circuits. Without ignoreCase, different chars are simply unequal.
        @JvmStatic
        fun charsEqual(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            // The lower-case check after the upper-case one catches pairs whose upper-case forms
            // differ but whose lower-case forms agree. For example, 'a' and 'A' already match on
            // upper case.
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        // Takes a packed size with width in the high 32 bits and height in the low 32 bits, and
        // passes half of each to F6.g_2.a. For example, 100 × 40 becomes 50 and 20.
        @JvmStatic
        fun center(size: Long): Long {
            // packed bits of an unspecified size
            if (size == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return F6.g_2.a(
                Float.fromBits((size shr 32).toInt()) / 2.0f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            )
        }

        // Lazily creates the main-looper handler through D6.a_2.g. Later calls return the cached
        // handler without locking.
        @JvmStatic
        fun getMainHandler(): Handler? {
            if (handler != null) {
                return handler
            }
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a handler.
            synchronized(StringResources::class.java) {
                if (handler == null) {
                    handler = D6.a_2.g(Looper.getMainLooper())
                }
            }
            return handler
        }

        @JvmStatic
        fun invalidateNode(node: n0_2) {
            t0.c_2.y(node).C()
        }

        // Returns true only when the error has a cause and its message contains "getsockname
        // failed"; a null message or a missing cause gives false.
        @JvmStatic
        fun isAndroidGetsocknameError(e: AssertionError): Boolean {
            // touches the logger holder so that it gets initialized
            Ib.x_2.a
            val cause = e.cause
            var result = false
            if (cause != null) {
                val message = e.message
                if (if (message != null) message.contains("getsockname failed") else false) {
                    result = true
                }
            }
            return result
        }

        // Combines two Java checks, so a character passes if either accepts it. For example, the
        // no-break space is a space char but not Java whitespace, and it counts here.
        @JvmStatic
        fun isWhitespaceChar(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // The iterator is created first, because it is passed twice into J.c_2.f. The result of
        // that call is then stored back on the same iterator as its d field.
        @JvmStatic
        fun sequenceIterator(block: D9.n_2): Va.l {
            val iterator = Va.l()
            iterator.d = J.c_2.f(block, iterator, iterator)
            return iterator
        }

        // The record type depends only on the file name's prefix, matched case-sensitively, and an
        // unmatched name gives Unknown. The other fields are filled only when M.e_2.L returns JSON
        // for that name.
        @JvmStatic
        fun instrumentDataFromFile(file: File): A3.d_2 {
            val data = A3.d_2()
            val name = file.name
            data.a = name
            data.b = if (name.startsWith("crash_log_", false)) InstrumentData.Type.CrashReport
            else if (name.startsWith("shield_log_", false)) InstrumentData.Type.CrashShield
            else if (name.startsWith("thread_check_log_", false)) InstrumentData.Type.ThreadCheck
            else if (name.startsWith("analysis_log_", false)) InstrumentData.Type.Analysis
            else if (name.startsWith("anr_log_", false)) InstrumentData.Type.AnrReport
            else InstrumentData.Type.Unknown
            val json = M.e_2.L(name)
            if (json != null) {
                data.g = json.optLong("timestamp", 0L)
                // Missing keys fall back to a timestamp of 0, null strings and a null feature
                // array.
                data.d = json.optString("app_version", null)
                data.e = json.optString("reason", null)
                data.f = json.optString("callstack", null)
                data.c = json.optJSONArray("feature_names")
            }
            return data
        }

        // Wraps the socket's output stream with a G_2 built from the same socket. A second Ib.b_2
        // then combines that G_2 with the first sink.
        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): Ib.b_2 {
            Ib.x_2.a
            val timeout = G_2(socket)
            val outputStream = socket.getOutputStream()
            val sink = Ib.b_2(1, outputStream, timeout)
            return Ib.b_2(0, timeout, sink)
        }

        // Plain streams get a fresh Ib.J_2 as their second argument, whereas the socket variants
        // receive the socket's G_2.
        @JvmStatic
        fun inputStreamSource(stream: InputStream): Ib.c_2 {
            Ib.x_2.a
            return Ib.c_2(stream, Ib.J_2())
        }

        // Mirrors socketSink for input: the socket's stream is wrapped with its G_2, and the
        // result is wrapped again with that same G_2.
        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): Ib.c_2 {
            Ib.x_2.a
            val timeout = G_2(socket)
            val inputStream = socket.getInputStream()
            val source = Ib.c_2(inputStream, timeout)
            return Ib.c_2(timeout, source)
        }

        // Looks up a string resource through the Context provided to the composition.
        @JvmStatic
        fun stringResource(composer: androidx.compose.runtime.i_2, id: Int): String {
            val configurationLocal = AndroidCompositionLocals_androidKt.a
            val composerImpl = composer as androidx.compose.runtime.m_2
            // This first read's value is discarded. It is made only so the calling composition
            // depends on that local and runs again when it changes.
            composerImpl.k(configurationLocal)
            return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
        }
    }
}
