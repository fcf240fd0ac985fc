/*
 * Imports trips recorded on a paired watch into the trip repository and tells the user with a
 * notification. The constructor registers one process-wide FirebaseInstanceHolder that wraps the
 * Wearable data, message and node clients, with this object as its listener. onDataReceived parses
 * the assets of a "trip" message into LABTrip objects. saveTrips then stores the batch on the IO
 * dispatcher, after which notifyPhone posts a notification and each trip id is sent back to
 * acknowledge it. Failures are logged or dropped and never rethrown.
 */
package com.quanoria.android.apps.tracker.app.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.quanoria.android.apps.datatrip.NotificationHelper
import com.quanoria.android.apps.datatrip.TripCallback
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.trip.TripState
import com.google.gson.Gson
import com.zalrovia.legacylabtrip.LABTrip
import com.telvilor.coreui.R
import com.telvilor.coreuitrip.R as TripR
import events.MessageEvent
import geo.GeoUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.toTripPoint
import trip.Trip
import trip.TripWithData
import ads.bridge.FirebaseInstanceHolder
import com.google.android.gms.wearable.Wearable
import java.util.Date
import java.util.UUID

@SuppressLint("VisibleForTests")
class WearConnectivityHandler @Inject constructor(
    val context: Context,
    val tripsRepository: TripCallback,
    val geoUtils: GeoUtils,
    val preferences: FlowMarker
) {
    /**
     * Main dispatcher with a SupervisorJob, so a failing import coroutine doesn't cancel the scope
     * and later messages can still launch work.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        try {
            // Only the first handler registers. If a holder already exists, require throws, the
            // empty catch swallows it, and this instance is never set as a listener.
            require(FirebaseInstanceHolder.instance == null)
            val holder = FirebaseInstanceHolder()
            holder.dataClient = Wearable.getDataClient(context)
            holder.messageClient = Wearable.getMessageClient(context)
            holder.nodeClient = Wearable.getNodeClient(context)
            println("--------- WEAR_CONNECTIVITY initialize")
            FirebaseInstanceHolder.instance = holder
            holder.listener = this
        } catch (ex: Exception) {
        }
    }

    fun onDataReceived(event: MessageEvent) {
        println("--------- WEAR_CONNECTIVITY PHONE on data received $event")
        // Only messages on the "trip" path are imported; any other path returns before the assets
        // are read.
        if (event.path != "trip") {
            return
        }

        try {
            println("--------- WEAR_CONNECTIVITY PHONE trip string ${event.text}")
            // A trip message without assets imports nothing.
            val assets = event.assets ?: return
            val trips = mutableListOf<LABTrip>()

            for (data in assets) {
                try {
                    // Each asset is read through the shared holder, decoded as UTF-8 text and
                    // parsed by Gson. A missing holder, a read error or bad JSON turns that asset
                    // into null, so it is skipped while the rest of the batch still imports.
                    FirebaseInstanceHolder.instance.let {
                        requireNotNull(it)
                        val bytes = it.readAsset(data)
                        val tripString = String(bytes)
                        Gson().fromJson(tripString, LABTrip::class.java)
                    }
                } catch (ex: Exception) {
                    null
                }?.let { trips.add(it) }
            }

            // When every asset failed, no save, notification or acknowledgement happens.
            if (trips.isEmpty()) return

            // The notification and acknowledgements go out only after all inserts have completed.
            scope.launch {
                try {
                    // If saving throws, the coroutine ends here, so neither the notification nor
                    // any acknowledgement is sent.
                    saveTrips(trips)
                } catch (ex: Exception) {
                    println("--------- WEAR_CONNECTIVITY PHONE trip import exeption ${ex.localizedMessage}")
                    return@launch
                }
                notifyPhone()
                // Each trip id is sent back separately; a failed send is dropped and doesn't stop
                // the remaining ones.
                for (trip in trips) {
                    try {
                        FirebaseInstanceHolder.instance.let {
                            requireNotNull(it)
                            it.sendMessage(trip.tripId)
                        }
                    } catch (ex: Exception) {
                    }
                }
            }

        } catch (ex: Exception) {
            println("--------- WEAR_CONNECTIVITY PHONE trip exeption ${ex.localizedMessage}")
        }
    }

    // Runs the import on the IO dispatcher and returns when it has finished
    private suspend fun saveTrips(trips: List<LABTrip>) {
        // Trips are inserted one at a time in message order. An exception from any of them leaves
        // earlier inserts in place and skips the rest.
        withContext(Dispatchers.IO) {
            for (trip in trips) {
                // The user id is read per trip, so every imported trip gets whatever
                // value is stored at that moment, or 0 when none is stored.
                val userId = (preferences as TrackerDataStore).userId()
                // tripId must be a valid UUID string, or fromString throws and ends the batch. The
                // same id links every converted point to its trip.
                val id = UUID.fromString(trip.tripId)
                val tripPoints = trip.tripPoints.map { it.toTripPoint(id) }
                // When the computed summary is null, elevation gain falls back to 0f and geoData
                // stays null.
                val summary = geoUtils.calculateStatistics(tripPoints, null)
                // activityType is an ordinal into ActivityType.values(), so 0 picks the first
                // declared type and an out-of-range value throws. Both date and modifyTime come
                // from trip.date as epoch milliseconds. The trip is stored as HISTORY, marked
                // fromWatch and not synchronized.
                tripsRepository.addTrip(
                    TripWithData(
                        Trip(
                            id = id,
                            currentUserId = userId ?: 0L,
                            name = trip.name,
                            fromWatch = true,
                            date = Date(trip.date),
                            modifyTime = Date(trip.date),
                            activityType = ActivityType.values()[trip.activityType],
                            timeElapsed = trip.timeElapsed,
                            restTimeElapsed = trip.restTimeElapsed,
                            totalDistance = trip.totalDistance,
                            elevationGainSum = summary?.ascentVertical ?: 0f,
                            caloriesBurned = trip.caloriesBurned,
                            averageSpeed = trip.averageSpeed,
                            maxSpeed = trip.maxSpeed,
                            pace = trip.pace,
                            lowestElevation = trip.lowestElevation,
                            highestElevation = trip.highestElevation,
                            state = TripState.HISTORY,
                            previewImageLocalPath = null,
                            synchronized = false,
                            geoData = summary
                        ),
                        tripPoints = trip.tripPoints.map { it.toTripPoint(id) },
                        listOf(),
                        listOf(),
                        listOf<Any>(),
                        listOf()
                    ),
                    false
                )
            }

            scope.launch {
                saveTripsDone()
            }
        }
    }

    private fun saveTripsDone() {

    }

    private fun notifyPhone() {
        val context = context
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("show_history", true)
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one PendingIntent
        // whose show_history extra is replaced.
        val activityIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val channelId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.doNothing()
                val channel = NotificationHelper.createAltimeterChannel()
                NotificationHelper.setChannelDescription(channel)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
                "altimeter_notification_channel"
            } else {
                ""
            }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(TripR.drawable.ic_notification_ski)
            .setContentTitle(context.getText(R.string.watch_phone_notification_title))
            .setContentText(context.getText(R.string.watch_phone_notification_desc))
            .setContentIntent(activityIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 5000 means a newer import replaces the previous notification instead of
        // adding another.
        notificationManager.notify(5000, builder)
    }
}
