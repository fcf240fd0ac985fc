/*
 * Defines one callback class that holds an integer case selector and two captured values. Its
 * invoke method switches on that selector to run one of thirty unrelated actions on the incoming
 * argument. The actions cover navigation option setup, back-stack entry resolution, messages to
 * wearable nodes, handler callback removal, preference writes, KML point output, Room inserts and
 * a trip query, lazy list item registration, and canvas drawing. Each case casts p1, firstCaptured
 * and secondCaptured to the types that case expects. The caseIndex chosen at construction must
 * therefore match the captured objects, or invoke throws a ClassCastException. Most cases return
 * kotlin.Unit; case 1 returns an entry or null, and case 21 returns a list of trips.
 */
package app.callbacks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import androidx.camera.core.impl.b0_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Y_2
import com.quanoria.android.apps.activities.ExportType
import com.quanoria.android.apps.activitydetails.`ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$1`
import com.quanoria.android.apps.activitydetails.`ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$3`
import com.quanoria.android.apps.activitydetails.`ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$4`
import com.quanoria.android.apps.activitydetails.Content
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.quanoria.android.apps.firebase.manager.lib.android.FirebaseManagerImpl
import com.quanoria.android.apps.firebase.manager.lib.android.UserDataManager
import com.quanoria.android.apps.offlinemaps.`OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$1`
import com.quanoria.android.apps.offlinemaps.`OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$3`
import com.quanoria.android.apps.offlinemaps.`OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$4`
import com.quanoria.android.apps.progress.weeksummary.`WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$1`
import com.quanoria.android.apps.progress.weeksummary.`WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$3`
import com.quanoria.android.apps.progress.weeksummary.`WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$4`
import com.quanoria.android.apps.recommendation.lib.android.more.ApiAppInfo
import com.quanoria.android.apps.recommendation.lib.android.more.MoreAppsDataManagerImpl
import com.quanoria.android.apps.roomtrip.dao.FavoritesDaoImpl
import com.quanoria.android.apps.roomtrip.dao.LocationDao
import com.quanoria.android.apps.roomtrip.dao.ParkResortsDaoImpl
import com.quanoria.android.apps.roomtrip.dao.TripsDao_Impl
import com.quanoria.android.apps.settings.SettingsCallbackAdapter
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.`CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$1`
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.`CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$3`
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.`CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$4`
import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.ScanningState
import com.quanoria.android.apps.settings.model.UnitType
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.uitrip.TripSummaryLayouts
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import com.quanoria.android.barometer.talvaria.`BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$1`
import com.quanoria.android.barometer.talvaria.`BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$3`
import com.quanoria.android.barometer.talvaria.`BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$4`
import com.google.android.gms.wearable.internal.zzhg
import datetime.Instant2
import deferred.DeferredAction
import drawing.DrawArea
import drawing.DrawTransform
import app.data.room.RoomPhoto
import app.data.room.RoomTrip
import export.ExportableActivity
import functions.ValueCallback
import functions.ValueCallbackTwo
import geometry.SizeMath
import handlers.MainHandlerHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import jsonio.JsonStringWriter
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import locks.CardHolder
import app.talvaria.ui.TalvaRiaUI
import offsets.OffsetMath
import org.xmlpull.v1.XmlSerializer
import permissions.PermissionHelper
import prefs.PreferenceEditor
import app.prefs.store.PreferenceKey
import app.result.FailureResult
import result.FailureResultBase
import result.SuccessResult
import scheduling.ResumeRunnable
import serializers.ListItemsSerializer
import sqlite.SqlConnection
import summary.WeekSummaryData
import tasks.MessagingHelper
import trip.TripPoint2
import util.Analytics
import wear.ExecutorHolder
import wearable.GoogleApiClientHolder
import wearable.WearConstants
import wearable.WearMessageTask
import xml.KmlXmlHelper

/**
 * caseIndex picks the branch in invoke, and any value outside 0 to 28 runs the final else branch.
 * The meaning of the two captured fields differs per case. For example, in case 11 firstCaptured
 * is the trip point and secondCaptured the date format, while in case 21 they are the SQL text and
 * the id list.
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
) : ValueCallback {

    /**
     * Builds case 5. The lifecycle owner goes into firstCaptured and the controller into
     * secondCaptured, which is the reverse of the parameter order; case 5 reads them back in that
     * same swapped order.
     */
    constructor(
        controller: ObserverRegistry,
        lifecycleOwner: androidx.lifecycle.v_2,
    ) : this(5, lifecycleOwner, controller)

    /**
     * p1 is the per-call argument, and its expected type depends on the case: a builder, entry,
     * result, scope, editor, connection, serializer, draw area, boolean or string. The value of
     * the when is returned, except where case 1 returns directly from inside its branch.
     */
    override fun invoke(p1: Any?): Any? {
        val result = when (this.caseIndex) {
            0 -> {
                // Case 0 fills navigation options. The enter and exit animations are set to 0 and
                // both pop animations to -1 for every destination, before any pop-up target is
                // considered.
                val optionsBuilder = p1 as OptionsBuilder
                val optionsState = optionsBuilder.optionsState
                optionsState.enterAnim = 0
                optionsState.exitAnim = 0
                optionsState.popEnterAnim = -1
                optionsState.popExitAnim = -1
                val destination = this.firstCaptured as StateFactory
                // Pop-up and save-state settings are only touched when the captured destination is
                // a ParkInfo; any other destination keeps just the animation values set above.
                if (destination is ParkInfo) {
                    val controller = this.secondCaptured as ObserverRegistry
                    // Only when the target graph is not part of the current destination's hierarchy
                    if (Analytics.hierarchy(destination).none { it == controller.impl.currentDestination()?.parent }) {
                        // The pop-up id is taken from the StateFactory obtained from the
                        // controller's graph through the sequence mapped with SequenceMapper(4).
                        // If that object is not a StateFactory, the cast throws here.
                        optionsBuilder.popUpToId = (kotlin.sequences.a_2.O(
                            kotlin.sequences.a_2.M(
                                controller.impl.graph(),
                                SequenceMapper(4),
                            )
                        ) as StateFactory).impl.id
                        // The holder is created false, set to true, and its value copied into
                        // saveState, so saveState is true every time this branch runs.
                        val booleanRef = BooleanHolder(0, false)
                        booleanRef.value = true
                        optionsBuilder.saveState = booleanRef.value
                    }
                }
                kotlin.Unit
            }
            1 -> {
                // Case 1 resolves a back-stack entry to the entry that should actually be shown.
                // An entry without a destination yields null straight away.
                val navBackStackEntry = p1 as NavEntry
                val destination = navBackStackEntry.destination
                if (destination != null) {
                    val entryState = navBackStackEntry.impl
                    val arguments = entryState.arguments()
                    val options = this.secondCaptured as WeatherViewModel
                    val repository = this.firstCaptured as NavHostHelper
                    // The captured helper decides the real target from the destination, the
                    // entry's arguments and the captured options. A null target falls through to
                    // the null at the end of this case.
                    val targetPath = repository.navigate(destination, arguments, options)
                    if (targetPath != null) {
                        // When the target equals the original destination, the same entry object
                        // is reused. Otherwise a new entry is created for the target, with its
                        // defaults merged into the original arguments. Either way this return
                        // leaves invoke directly.
                        return if (targetPath == destination) {
                            navBackStackEntry
                        } else {
                            repository.state().createEntry(
                                targetPath,
                                targetPath.mergeDefaultArguments(entryState.arguments()),
                            )
                        }
                    }
                }
                null
            }
            2 -> {
                // Case 2 handles the result of a node lookup. A FailureResult is ignored, a
                // SuccessResult sends one message per node, and any other subtype throws
                // NoWhenBranchMatchedException.
                val taskResult = p1 as FailureResultBase
                when (taskResult) {
                    is FailureResult -> {
                    }
                    is SuccessResult -> {
                        // The loop body runs once per node, so an empty node list sends nothing
                        // and the case still returns Unit.
                        for (node in taskResult.value as List<zzhg>) {
                            val client = (this.firstCaptured as ExecutorHolder).client as GoogleApiClientHolder
                            val nodeId = node.a
                            val message = this.secondCaptured as String
                            // The captured string is converted to bytes inside the loop, so each
                            // node gets its own payload array built from the same text.
                            val payload = message.toByteArray(kotlin.text.a_2.a)
                            val apiManager = client.i
                            // Each task is addressed to the node's id with the fixed path shown,
                            // then handed to apiManager.b.c. Its wrapper from
                            // MessagingHelper.toTask is created but its return value is not used
                            // by this loop.
                            val messageTask = WearMessageTask(apiManager, nodeId, "/wear_datadelete_confirmation", payload)
                            apiManager.b.c(0, messageTask)
                            MessagingHelper.toTask(messageTask, WearConstants.resultConverter)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                kotlin.Unit
            }
            3 -> {
                // Case 3 removes the captured ResumeRunnable from the holder's handler with
                // removeCallbacks. A run that was already posted but not yet executed is dropped
                // by that call.
                val screenStateHelper = this.firstCaptured as MainHandlerHolder
                screenStateHelper.handler.removeCallbacks(this.secondCaptured as ResumeRunnable)
                kotlin.Unit
            }
            4 -> {
                // Case 4 passes 9 together with the captured state and navigation object to E_2,
                // and returns whatever E_2 returns rather than Unit.
                androidx.compose.animation.core.E_2(
                    9,
                    this.firstCaptured as State<*>,
                    this.secondCaptured as androidx.navigation.compose.i_2,
                )
            }
            5 -> {
                // Case 5, the case built by the secondary constructor, hands the lifecycle owner
                // to the registry first and then returns the result of z_2().
                val observerRegistry = this.secondCaptured as ObserverRegistry
                val lifecycleOwner = this.firstCaptured as androidx.lifecycle.v_2
                observerRegistry.setLifecycleOwner(lifecycleOwner)
                androidx.navigation.compose.z_2()
            }
            6 -> {
                // Case 6 reads the owner from the captured CardHolder and passes it to e on the
                // firstCaptured object; nothing is returned besides Unit.
                val wrapper = this.secondCaptured as CardHolder
                val owner = wrapper.owner
                val mutex = this.firstCaptured as kotlinx.coroutines.sync.a_2
                mutex.e(owner)
                kotlin.Unit
            }
            7 -> {
                // Case 7 forwards the chosen export type together with the activity currently held
                // by the captured Y_2. The value is read at call time, so while it is null the
                // selection is dropped without any callback.
                val exportType = p1 as ExportType
                val activityInfo = (this.firstCaptured as Y_2<*>).value as ExportableActivity?
                if (activityInfo != null) {
                    val callback = this.secondCaptured as ValueCallbackTwo
                    callback.invoke(exportType, activityInfo)
                }
                kotlin.Unit
            }
            8 -> {
                // Case 8 registers one lazy list item per element of the captured photo list. The
                // count is read once here, and the content-type lambda and the item content both
                // hold the same list, so a given index refers to the same element in both.
                val lazyListScope = p1 as LazyListScope
                val typeSelector = `ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$1`.INSTANCE
                val items = this.firstCaptured as ArrayList<*>
                val count = items.size
                val contentType = `ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$3`(typeSelector, items)
                val contentItem = `ActivityDetailsPhotosDataKt$PhotosList$lambda$9$lambda$8$$inlined$items$default$4`(
                    items,
                    (this.secondCaptured as Y_2<*>),
                )
                // The item content is wrapped in a composable lambda instance. s then receives the
                // count, a null second argument, the content type and that lambda, in the same
                // shape as cases 15, 16, 25 and the else branch.
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, contentItem)
                val scopeImpl = lazyListScope as LazyListScope
                scopeImpl.s(count, null, contentType, composableLambda)
                kotlin.Unit
            }
            9 -> {
                // Case 9 acts on the tripUuid passed in. The state is read through the Ref at call
                // time, so a later reassignment of the Ref's element is seen here. When the state
                // does not hold a Content, nothing happens.
                val tripUuid = p1 as UUID
                val stateRef = this.firstCaptured as Ref.ObjectRef<*>
                val content = (stateRef.element as State<*>).value as? Content
                if (content != null) {
                    val activity = content.activity
                    // A missing advert viewer throws IllegalArgumentException instead of being
                    // skipped, unlike the missing Content case just above.
                    val adverts = AdvertHelper.viewer ?: throw IllegalArgumentException("Required value was null.")
                    // The DeferredAction carries the settings adapter, the value 1, the trip uuid
                    // and the content's activity. It goes in the third argument position, with the
                    // first two passed as null.
                    adverts.show(
                        null,
                        null,
                        DeferredAction(
                            this.secondCaptured as SettingsCallbackAdapter,
                            1,
                            tripUuid,
                            activity,
                        ),
                    )
                }
                kotlin.Unit
            }
            10 -> {
                // Case 10 stores 0 under a key derived from the captured base name. For example,
                // base "count" with suffix "_a" gives the key "count_a", and a null suffix gives
                // plain "count".
                val preferences = p1 as PreferenceEditor
                val baseName = (this.firstCaptured as b0_2).c as String
                val optionalKey = this.secondCaptured as String?
                val prefKey = if (optionalKey == null) {
                    PreferenceKey(baseName)
                } else {
                    val combinedKey = "$baseName$optionalKey"
                    PreferenceKey(combinedKey)
                }
                preferences.put(prefKey, 0)
                kotlin.Unit
            }
            11 -> {
                val serializer = p1 as XmlSerializer
                // Case 11 writes one track point. The lat and lon attribute calls come before the
                // time and ele element calls, because an XmlSerializer accepts attributes only
                // until content is written to the open tag.
                val tripPoint = this.firstCaptured as TripPoint2
                KmlXmlHelper.attribute(serializer, "lat", tripPoint.latitude.toString())
                KmlXmlHelper.attribute(serializer, "lon", tripPoint.longitude.toString())
                val timestamp = tripPoint.time
                // The point's time is turned into a Date from its millisecond value. The text
                // therefore follows whatever pattern and time zone the captured SimpleDateFormat
                // was built with.
                val date = Date(timestamp.time)
                val dateFormat = this.secondCaptured as SimpleDateFormat
                val formattedTime = dateFormat.format(date)
                KmlXmlHelper.textElement(serializer, "time", formattedTime)
                // Elevation is truncated toward zero to an Int before printing, so 123.9 becomes
                // "123" and -4.7 becomes "-4".
                val altitude = tripPoint.elevation.toInt()
                val altStr = altitude.toString()
                KmlXmlHelper.textElement(serializer, "ele", altStr)
                kotlin.Unit
            }
            12 -> {
                val preferences = p1 as PreferenceEditor
                // Case 12 stores the instant's string form under the manager's time key. A null
                // instant stores null instead of a string.
                val preferenceKey = (this.firstCaptured as FirebaseManagerImpl).timeKey
                val instant = this.secondCaptured as Instant2?
                preferences.put(preferenceKey, instant?.toString())
                kotlin.Unit
            }
            13 -> {
                val preferences = p1 as PreferenceEditor
                // Case 13 stores the captured device id under the manager's id key, and a null id
                // is passed through unchanged.
                val preferenceKey = (this.firstCaptured as FirebaseManagerImpl).idKey
                val deviceId = this.secondCaptured as String?
                preferences.put(preferenceKey, deviceId)
                kotlin.Unit
            }
            14 -> {
                val preferences = p1 as PreferenceEditor
                val preferenceKey = (this.firstCaptured as UserDataManager).valuesKey
                val tokens = this.secondCaptured as ArrayList<*>
                // Each token's toString is joined with ";" as the separator. For example, [a, b,
                // c] becomes "a;b;c", and an empty list stores the empty string.
                val serializedValue = tokens.joinToString(";")
                preferences.put(preferenceKey, serializedValue)
                kotlin.Unit
            }
            15 -> {
                // Case 15 registers one item per offline map entry in the captured list. Each
                // item's content receives that list and the captured callback.
                val lazyListScope = p1 as LazyListScope
                val typeSelector = `OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$1`.INSTANCE
                val items = this.firstCaptured as ArrayList<*>
                val count = items.size
                val contentType = `OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$3`(typeSelector, items)
                val contentItem = `OfflineMapsScreenKt$OfflineMapsContent$lambda$28$lambda$27$lambda$26$lambda$25$$inlined$items$default$4`(
                    items,
                    (this.secondCaptured as ValueCallback),
                )
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, contentItem)
                val scopeImpl = lazyListScope as LazyListScope
                scopeImpl.s(count, null, contentType, composableLambda)
                kotlin.Unit
            }
            16 -> {
                val lazyListScope = p1 as LazyListScope
                // Case 16 takes its elements from the static TripSummaryLayouts.items instead of a
                // captured list. Each item's content also receives the captured week summary data
                // and callback.
                val units = TripSummaryLayouts.items
                val typeSelector = `WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$1`.INSTANCE
                val count = units.size
                val contentType = `WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$3`(typeSelector, units)
                val contentItem = `WeekSummaryViewKt$WeekSummaryContent$lambda$9$lambda$6$lambda$5$$inlined$items$default$4`(
                    units,
                    this.firstCaptured as WeekSummaryData,
                    this.secondCaptured as ValueCallback,
                )
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, contentItem)
                val scopeImpl = lazyListScope as LazyListScope
                scopeImpl.s(count, null, contentType, composableLambda)
                kotlin.Unit
            }
            17 -> {
                // Case 17 encodes the captured app list as a JSON string using the manager's Json
                // instance, then stores it under the static appsKey.
                val manager = this.firstCaptured as MoreAppsDataManagerImpl
                val apps = this.secondCaptured as List<*>
                val snapshot = p1 as PreferenceEditor
                val preferenceKey = MoreAppsDataManagerImpl.appsKey
                val json = manager.json
                // The per-app serializer is wrapped in a list serializer and then passed through
                // Analytics.adaptSerializer before it is used for encoding.
                val serializer = Analytics.adaptSerializer(ListItemsSerializer(ApiAppInfo.Companion.serializer()))
                val writer = JsonStringWriter(10, 0.toByte())
                // Borrow a char buffer from the shared pool, or allocate a new one
                val pool = kotlinx.serialization.json.internal.c_2.c
                var buffer: CharArray?
                synchronized(pool) {
                    val arrays = pool.b as kotlin.collections.m_2<*>
                    buffer = (if (arrays.isEmpty()) null else arrays.removeLast()) as CharArray?
                    val borrowed = buffer
                    if (borrowed != null) {
                        pool.a -= borrowed.size
                    }
                }
                // When the pool had no array to give, the writer gets a fresh buffer of 128 chars
                // instead.
                writer.buffer = buffer ?: CharArray(128)
                val encoded: String
                // The encoded string is read before release is called. Release runs in the finally
                // block, so it happens even when encoding throws.
                try {
                    kotlinx.serialization.json.internal.k_2.k(json, writer, serializer, apps)
                    encoded = writer.toString()
                } finally {
                    writer.release()
                }
                // The preference is written only after encoding succeeds; an exception from
                // encoding skips this put entirely.
                snapshot.put(preferenceKey, encoded)
                kotlin.Unit
            }
            18 -> {
                // Case 18 inserts every park resort in the captured list through the DAO's insert
                // adapter, on the connection passed in.
                val connection = p1 as SqlConnection
                val dao = this.firstCaptured as ParkResortsDaoImpl
                dao.insertAdapter.f(connection, this.secondCaptured as ArrayList<*>)
                kotlin.Unit
            }
            19 -> {
                // Case 19 inserts the captured favorites list on the given connection through the
                // DAO's adapter call f.
                val connection = p1 as SqlConnection
                val dao = this.firstCaptured as FavoritesDaoImpl
                dao.insertAdapter.f(connection, this.secondCaptured as List<*>)
                kotlin.Unit
            }
            20 -> {
                // Case 20 inserts the single captured photo through adapter call g rather than the
                // list call f.
                val connection = p1 as SqlConnection
                val dao = this.firstCaptured as LocationDao
                dao.insertAdapter.g(connection, this.secondCaptured as RoomPhoto)
                kotlin.Unit
            }
            21 -> {
                // Case 21 runs the captured SQL with the captured trip ids bound in order, and
                // returns every resulting row as a RoomTrip.
                val tripIds = this.secondCaptured as ArrayList<*>
                val connection = p1 as SqlConnection
                val selectQuery = this.firstCaptured as String
                val statement = connection.prepare(selectQuery)
                try {
                    // Bind positions start at 1, so the ids fill placeholders 1 to n in list
                    // order, and the query needs that many placeholders. An id that is not a
                    // String throws ClassCastException.
                    var position = 1
                    for (tripId in tripIds) {
                        statement.bindText(position, tripId as String)
                        position++
                    }
                    // Each column index is looked up once by name before any row is read, and a
                    // column missing from the result throws at this point.
                    val indexTripId = androidx.room.util.getColumnIndexOrThrow(statement, "trip_id")
                    val indexUser = androidx.room.util.getColumnIndexOrThrow(statement, "current_user_id")
                    val indexWatch = androidx.room.util.getColumnIndexOrThrow(statement, "from_watch")
                    val indexSync = androidx.room.util.getColumnIndexOrThrow(statement, "synchronized_new")
                    val indexProgress = androidx.room.util.getColumnIndexOrThrow(statement, "in_progress")
                    val indexName = androidx.room.util.getColumnIndexOrThrow(statement, "name")
                    val indexDate = androidx.room.util.getColumnIndexOrThrow(statement, "date")
                    val indexModify = androidx.room.util.getColumnIndexOrThrow(statement, "modify_time")
                    val indexType = androidx.room.util.getColumnIndexOrThrow(statement, "activity_type")
                    val indexTypeEnum = androidx.room.util.getColumnIndexOrThrow(statement, "activity_type_enum")
                    val indexTimeElapsed = androidx.room.util.getColumnIndexOrThrow(statement, "time_elapsed")
                    val indexDown = androidx.room.util.getColumnIndexOrThrow(statement, "downhill_time_elapsed")
                    val indexUp = androidx.room.util.getColumnIndexOrThrow(statement, "uphill_time_elapsed")
                    val indexRest = androidx.room.util.getColumnIndexOrThrow(statement, "rest_time_elapsed")
                    val indexDistance = androidx.room.util.getColumnIndexOrThrow(statement, "total_distance")
                    val indexUpDist = androidx.room.util.getColumnIndexOrThrow(statement, "uphill_distance")
                    val indexDownDist = androidx.room.util.getColumnIndexOrThrow(statement, "downhill_distance")
                    val indexCalories = androidx.room.util.getColumnIndexOrThrow(statement, "calories")
                    val indexAvgSpeed = androidx.room.util.getColumnIndexOrThrow(statement, "avg_speed")
                    val indexMaxSpeed = androidx.room.util.getColumnIndexOrThrow(statement, "max_speed")
                    val indexPace = androidx.room.util.getColumnIndexOrThrow(statement, "pace")
                    val indexImageBlob = androidx.room.util.getColumnIndexOrThrow(statement, "preview_image")
                    val indexLocalPhoto = androidx.room.util.getColumnIndexOrThrow(statement, "local_photo_path")
                    val indexLowest = androidx.room.util.getColumnIndexOrThrow(statement, "lowest_elevation")
                    val indexHighest = androidx.room.util.getColumnIndexOrThrow(statement, "highest_elevation")
                    val list = ArrayList<RoomTrip>()
                    // Rows are read until step returns false, so a query with no match returns an
                    // empty list.
                    while (statement.step()) {
                        val tripId = statement.getText(indexTripId)
                        val userId = statement.getLong(indexUser).toInt()
                        val watch = statement.getLong(indexWatch).toInt()
                        // Only synchronized_new becomes a Boolean; any nonzero value counts as
                        // true, so 2 reads as true. The from_watch and in_progress columns stay as
                        // Int values.
                        val syncedNew = statement.getLong(indexSync).toInt() != 0
                        val progress = statement.getLong(indexProgress).toInt()
                        val name = statement.getText(indexName)
                        val date = statement.getLong(indexDate)
                        val modifyTime = statement.getLong(indexModify)
                        val type = statement.getLong(indexType).toInt()
                        val typeEnum = statement.getText(indexTypeEnum)
                        val timeElapsed = statement.getLong(indexTimeElapsed)
                        val downhillTime = statement.getLong(indexDown)
                        val uphillTime = statement.getLong(indexUp)
                        val restTime = statement.getLong(indexRest)
                        // These columns are read as Double and narrowed to Float, so values beyond
                        // Float precision are rounded.
                        val totalDistance = statement.getDouble(indexDistance).toFloat()
                        val uphillDistance = statement.getDouble(indexUpDist).toFloat()
                        val downhillDistance = statement.getDouble(indexDownDist).toFloat()
                        val calories = statement.getDouble(indexCalories).toFloat()
                        val avgSpeed = statement.getDouble(indexAvgSpeed).toFloat()
                        val maxSpeed = statement.getDouble(indexMaxSpeed).toFloat()
                        val pace = statement.getDouble(indexPace).toFloat()
                        // Only preview_image and local_photo_path are tested for SQL NULL, and a
                        // NULL in either becomes a Kotlin null. All other columns are read
                        // directly.
                        val previewImage = if (statement.isNull(indexImageBlob)) null else statement.getBlob(indexImageBlob)
                        val localPhotoPath = if (statement.isNull(indexLocalPhoto)) null else statement.getText(indexLocalPhoto)
                        val lowestElevation = statement.getDouble(indexLowest).toFloat()
                        val highestElevation = statement.getDouble(indexHighest).toFloat()
                        val roomTrip = RoomTrip(
                            tripId,
                            userId,
                            watch,
                            syncedNew,
                            progress,
                            name,
                            date,
                            modifyTime,
                            type,
                            typeEnum,
                            timeElapsed,
                            downhillTime,
                            uphillTime,
                            restTime,
                            totalDistance,
                            uphillDistance,
                            downhillDistance,
                            calories,
                            avgSpeed,
                            maxSpeed,
                            pace,
                            previewImage,
                            localPhotoPath,
                            lowestElevation,
                            highestElevation,
                        )
                        list.add(roomTrip)
                    }
                    // The list is the value returned by this case. The statement is closed in the
                    // finally block whether the mapping succeeds or throws.
                    list
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val connection = p1 as SqlConnection
                // Case 22 inserts the single captured trip on the given connection through the DAO
                // adapter's g.
                val dao = this.firstCaptured as TripsDao_Impl
                dao.insertAdapter.g(connection, this.secondCaptured as RoomTrip)
                kotlin.Unit
            }
            23 -> {
                // Case 23 calls the captured two-argument callback with the captured UnitType
                // first and the incoming Unit second.
                val unit = p1 as Unit
                val action = this.firstCaptured as ValueCallbackTwo
                val value = this.secondCaptured as UnitType
                action.invoke(value, unit)
                kotlin.Unit
            }
            24 -> {
                val granted = p1 as Boolean
                // Case 24 acts only on a granted result on API 31 or newer, the level where
                // BLUETOOTH_SCAN exists. Its name is passed to the captured object's a only when
                // that permission is not already held.
                if (granted && VERSION.SDK_INT >= 31) {
                    val context = this.firstCaptured as Context
                    val permissionState = PermissionHelper.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    if (permissionState != PackageManager.PERMISSION_GRANTED) {
                        (this.secondCaptured as androidx.activity.compose.h_2<String, *>).a(Manifest.permission.BLUETOOTH_SCAN)
                    }
                }
                kotlin.Unit
            }
            25 -> {
                val lazyListScope = p1 as LazyListScope
                // Case 25 lists the devices from the captured scanning state. The count and the
                // items come from the same list read here.
                val devices = (this.firstCaptured as ScanningState).devices as List<*>
                val typeSelector = `CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$1`.INSTANCE
                val count = devices.size
                val contentType = `CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$3`(typeSelector, devices)
                val contentItem = `CadenceAndSpeedScreenKt$PairingScreen$lambda$26$lambda$25$lambda$24$$inlined$items$default$4`(
                    devices,
                    (this.secondCaptured as ValueCallback),
                )
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, contentItem)
                val scopeImpl = lazyListScope as LazyListScope
                scopeImpl.s(count, null, contentType, composableLambda)
                kotlin.Unit
            }
            26 -> {
                // Case 26 fills the area twice, first with the firstCaptured brush and then with
                // the secondCaptured brush. All other arguments are the same, so the second fill
                // is drawn over the first.
                val drawScope = p1 as DrawArea
                DrawArea.drawRect(
                    drawScope,
                    this.firstCaptured as androidx.compose.ui.graphics.Brush,
                    0L,
                    0L,
                    0.0f,
                    null,
                    0,
                    126,
                )
                DrawArea.drawRect(
                    drawScope,
                    this.secondCaptured as androidx.compose.ui.graphics.Brush,
                    0L,
                    0L,
                    0.0f,
                    null,
                    0,
                    126,
                )
                kotlin.Unit
            }
            27 -> {
                // Case 27 draws twelve lines with colors from the first list and pulse values from
                // the second. Both lists are indexed 0 to 11, so each needs at least twelve
                // entries or an IndexOutOfBoundsException is thrown.
                val animationStates = this.firstCaptured as ArrayList<*>
                val pulseAnimations = this.secondCaptured as ArrayList<*>
                val drawScope = p1 as DrawArea
                // Twelve lines, each rotated a further 30 degrees around the center
                for (index in 0 until 12) {
                    // The angles run 0, 30, and so on up to 330; index 3, for example, rotates by
                    // 90.
                    val angle = index * 30.0f
                    val pivot = drawScope.center()
                    val canvasWrapper = drawScope.drawContext()
                    // The size saved from r() and the calls on m() before and after the try
                    // bracket each rotation. The rotation is applied inside that bracket for each
                    // line.
                    val savedSize = canvasWrapper.r()
                    canvasWrapper.m().e()
                    try {
                        (canvasWrapper.b as DrawTransform).rotate(angle, pivot)
                        val colorState = animationStates[index] as State<*>
                        val color = (colorState.value as androidx.compose.ui.graphics.v_2).a
                        val phase = pulseAnimations[index] as androidx.compose.animation.core.Animatable<*, *>
                        val alphaValue = (phase.d() as Number).toFloat()
                        // Alpha is 1 while the pulse value is below 1 and becomes 0 once it
                        // reaches 1; for example, 0.6 gives 1 and 1.0 gives 0.
                        val alpha = if (alphaValue < 1.0f) 1.0f else 0.0f
                        // The line runs from (width/2, height/4) to (width/2, value*height/4). For
                        // a 200x400 area with a value of 0.5, that is from (100,100) to (100,50).
                        val start = SizeMath.width(drawScope.size()) / 2.0f
                        val sizeFrom = SizeMath.height(drawScope.size()) / 4.0f
                        val offset1 = OffsetMath.offset(start, sizeFrom)
                        val offset2 = OffsetMath.offset(
                            SizeMath.width(drawScope.size()) / 2.0f,
                            ((pulseAnimations[index] as androidx.compose.animation.core.Animatable<*, *>).d() as Number).toFloat() *
                                SizeMath.height(drawScope.size()) / 4.0f,
                        )
                        DrawArea.drawLine(
                            drawScope,
                            color,
                            offset1,
                            offset2,
                            8.0f,
                            1,
                            alpha,
                            0,
                            416,
                        )
                    } catch (e: Throwable) {
                        // On a throw, savedSize is handed to l.w and the exception is rethrown, so
                        // it is not swallowed. The normal path instead reaches the m().q() and
                        // D(savedSize) calls below.
                        androidx.compose.animation.l.w(canvasWrapper, savedSize)
                        throw e
                    }
                    canvasWrapper.m().q()
                    canvasWrapper.D(savedSize)
                }
                kotlin.Unit
            }
            28 -> {
                // Case 28 puts the UI label and a space before the incoming text, so label "Log"
                // with "12" gives "Log 12", then passes the result to the callback.
                val suffix = p1 as String
                val builder = this.secondCaptured as TalvaRiaUI
                val message = "${builder.label} $suffix"
                val callback = this.firstCaptured as ValueCallback
                callback.invoke(message)
                kotlin.Unit
            }
            else -> {
                // Every other caseIndex, including negative values and values above 28, builds the
                // boat log list. Each item's content receives the list and the captured route
                // callback.
                val lazyListScope = p1 as LazyListScope
                val typeSelector = `BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$1`.INSTANCE
                val items = this.firstCaptured as List<*>
                val count = items.size
                val contentType = `BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$3`(typeSelector, items)
                val contentItem = `BoatLogsListScreenKt$TalvaRiaListContent$lambda$11$lambda$9$lambda$8$$inlined$items$default$4`(
                    items,
                    (this.secondCaptured as RouteNavigationCallback),
                )
                val composableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, contentItem)
                val scopeImpl = lazyListScope as LazyListScope
                scopeImpl.s(count, null, contentType, composableLambda)
                kotlin.Unit
            }
        }
        // Case 1 returns from inside its branch when it finds an entry; every other path, case
        // 21's trip list included, reaches this return.
        return result
    }
}
