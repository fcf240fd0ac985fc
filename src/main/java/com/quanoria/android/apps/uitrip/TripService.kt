/*
 * Runs trip tracking as a foreground service. onCreate creates the notification channel on API 26
 * and later and posts a placeholder foreground notification. onStartCommand collects the
 * repository's trip flow on a main-thread scope and registers a battery receiver.
 * buildNotification and getNotificationText shape the content, and the companion helpers repost it
 * under one fixed id, so each update replaces the same notification. onDestroy cancels the scope,
 * clears notifications and unregisters the receiver, so onStartCommand must have run first.
 */
package com.quanoria.android.apps.uitrip

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder

import app.context.ContextHolder
import app.format.TemperatureFormatter
import activitymaps.ActivityLabels

import com.quanoria.android.apps.datatrip.NotificationHelper
import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl
import com.quanoria.android.apps.datatrip.TripMarker
import com.quanoria.android.apps.datatrip.TripsRepository
import com.quanoria.android.apps.tracker.app.MainActivity
import com.quanoria.android.apps.tracker.coredatastore.FlowMarker
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.tracker.coremodel.base.ApplicationType
import com.quanoria.android.apps.tracker.coremodel.base.IntentExtra
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coredesignsystem.component.getIconRes
import com.telvilor.coreui.R
import trip.TripWithData

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.minutes

@AndroidEntryPoint
class TripService : TripServiceBase() {

    /**
     * Parent job of serviceScope; cancelling it stops every coroutine launched there, including
     * the trip flow collection.
     */
    private val job = kotlinx.coroutines.Job()
    /**
     * Runs on the main dispatcher. It is internal so other code in the module can launch work tied
     * to the service lifetime.
     */
    internal val serviceScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main + job)
    /**
     * Null until the first save and read as 0, so the first periodicUpdate call always passes the
     * interval check.
     */
    private var lastPeriodicUpdate: Long? = null

    @Inject
    lateinit var tripFlowRepository: TripMarker

    @Inject
    lateinit var tripsRepository: TripsRepository

    @Inject
    lateinit var preferences: FlowMarker

    @Inject
    lateinit var appActivityData: ContextHolder

    /**
     * Suffix of the notification channel id; onCreate and buildNotification must build the same
     * string from it.
     */
    @Inject
    lateinit var applicationType: String

    @Inject
    lateinit var display: TemperatureFormatter
    /**
     * Kept as a field so the same receiver instance that was registered is the one unregistered in
     * onDestroy.
     */
    private val batteryReceiver = LifecycleBinder(this)

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.doNothing()
            val notificationChannel = NotificationHelper.createBackgroundServiceChannel(
                "com.quanoria.android.apps.labtripmanagercore.service.$applicationType"
            )

            NotificationHelper.setChannelDescription(notificationChannel)
            NotificationHelper.setLockscreenPublic(notificationChannel)
            val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            service.createNotificationChannel(notificationChannel)
        }
        val notification =
            this.buildNotification(
                getString(R.string.app_name),
                "",
                ActivityType.WALKING,
                false
            )
        // Promotes the service to the foreground before any trip data arrives, using the app name
        // as title, empty text and isRunning false.
        this.startForeground(NOTIFICATION_ID, notification)

        println("=========== IAS message show eeee wtf?")
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel(null)
        serviceScope.cancel(null)
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            cancel(NOTIFICATION_ID)
            cancelAll()
        }
        System.out.println("=========== destroy service")
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on onStartCommand having registered it.
        unregisterReceiver(batteryReceiver)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        val startTime = System.currentTimeMillis()
        // Each start command launches its own collection of the trip flow; it runs until the scope
        // is cancelled in onDestroy.
        serviceScope.launch {
            tripFlowRepository.getTripFlow().collect(
                TripStateCollector(
                    this@TripService,
                )
            )
        }
        registerBatteryReceiver()
        // If the system kills the service, it is not recreated unless new start intents are
        // pending.
        return START_NOT_STICKY
    }


    private fun registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once.
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        registerReceiver(batteryReceiver, intentFilter)
    }


    suspend fun handleBatteryLevel(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, DEFAULT_VALUE)
        // The level is compared directly as a value. For example, 20 with the preference enabled
        // pauses the trip, while 21 or a missing extra (-1) does nothing.
        if (level != DEFAULT_VALUE && level <= 20 && preferences.isLowBatteryPauseEnabled()) {
            // Launched on serviceScope so the caller returns without waiting for the pause and the
            // 500 ms delay.
            serviceScope.launch {
                pauseTripOnLowBattery()
            }
        }
    }

    private suspend fun pauseTripOnLowBattery() {
        tripFlowRepository.pauseTrip()
        delay(500)
        // Replaces the ongoing notification under the shared id, with the paused message as its
        // text and the app name as its title.
        showNotification(this, getString(R.string.paused_due_to_low_battery), ActivityType.WALKING)
    }

    internal suspend fun periodicUpdate() {
        val currentTime = System.currentTimeMillis()
        // Throttles saves to one per interval. If the last save was at 100000 ms, a call at 200000
        // returns (100000 < 150000), while a call at 250000 saves.
        if (currentTime - (lastPeriodicUpdate ?: 0L) < UPDATE_INTERVAL_MS) {
            return
        }
        // Stamped before the save, so an attempt with no active trip or a failed save still waits
        // the full interval.
        lastPeriodicUpdate = currentTime
        try {
            val activeTrip = tripFlowRepository.getActiveTrip() ?: return

            tripsRepository.modifyTrip(activeTrip, true)
        } catch (e: Exception) {
            // Failures of the periodic save are ignored
        }
    }

    companion object {
        // Returned when the battery level extra is missing
        const val DEFAULT_VALUE = -1
        /**
         * 2.5 minutes, which is 150000 ms.
         */
        private val UPDATE_INTERVAL_MS = 2.5.minutes.inWholeMilliseconds
        /**
         * Shared by startForeground and both companion helpers, so every post replaces the
         * foreground notification instead of adding a new one.
         */
        private const val NOTIFICATION_ID = 2002
        private const val STOP_TRACKING_REQUEST_CODE = 2003
        private const val STOP_TRACKING_ACTION = "stop.tracking"

        /**
         * The title is the activity label when the trip and its activity type are present, and the
         * app name otherwise. The text comes from getNotificationText.
         */
        suspend fun updateNotification(
            service: TripService,
            tripLog: TripWithData?,
        ) {
            val notificationText = service.getNotificationText(tripLog)

            // Determine activity type and title based on current trip
            val activityType = tripLog?.trip?.activityType
            val title = if (tripLog != null && tripLog.trip != null && activityType != null) {
                ActivityLabels.toLabel(activityType, service)
            } else {
                service.getString(R.string.app_name)
            }

            val notification = service.buildNotification(
                title = title,
                text = notificationText,
                activityType = tripLog?.trip?.activityType ?: ActivityType.WALKING,
                isRunning = (service.tripFlowRepository as TripFlowRepositoryImpl).getTripNameOrNull() != null
            )
            // Without the notification permission the update is skipped, and the notification
            // already posted stays as it was.
            if (ContextCompat.checkSelfPermission(
                    service,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, notification)
            }
        }

        /**
         * The title argument becomes the content text; the shown title is always the app name.
         */
        fun showNotification(service: TripService, title: String, activityType: ActivityType) {
            val notification = service.buildNotification(
                title = service.getString(R.string.app_name),
                text = title,
                activityType = activityType,
                isRunning = (service.tripFlowRepository as TripFlowRepositoryImpl).getTripNameOrNull() != null
            )
            if (ContextCompat.checkSelfPermission(
                    service,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, notification)
            }
        }
    }

    fun buildNotification(
        title: String,
        text: String,
        activityType: ActivityType,
        isRunning: Boolean,
    ): Notification {
        val notificationChannelId =
            "com.quanoria.android.apps.labtripmanagercore.service.${applicationType}"

        // A local factory, so each fallback attempt starts from a fresh builder that already has
        // the title and text.
        fun createNotificationBuilder(): NotificationCompat.Builder {
            return NotificationCompat.Builder(this, notificationChannelId).apply {
                setContentTitle(title)
                setContentText(text)
            }
        }

        // Falls back to a generic icon, then to no icon, if building with the activity icon fails
        return try {
            val notificationBuilder = createNotificationBuilder().apply {
                // Big text style only while a trip name is shown
                if (isRunning) {
                    val bigText = NotificationCompat.BigTextStyle()
                    bigText.bigText(text)
                    setStyle(bigText)
                }
                // getIconRes is the step that may throw here, which leads to the generic-icon
                // fallback below.
                setSmallIcon(
                    getIconRes(activityType))
            }

            notificationBuilder
        } catch (error: Exception) {
            try {
                createNotificationBuilder().apply {
                    setSmallIcon(com.telvilor.coreuitrip.R.drawable.ic_notifications_black_24dp)
                }
            } catch (error: Exception) {
                createNotificationBuilder()
            }
        }.apply {
            // Tapping the notification opens MainActivity with the ONGOING extra set to true.
            val notificationIntent =
                Intent(appActivityData.context, MainActivity::class.java).apply {
                    putExtra(IntentExtra.ONGOING.named, true)
                }

            // Create pending intent
            val contentIntent = PendingIntent
                .getActivity(
                    this@TripService, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // Request code 0 with FLAG_UPDATE_CURRENT means each rebuild updates the extras of the
            // same PendingIntent instead of creating another one.
            setContentIntent(contentIntent)
            // Add stop tracking action button
            val stopIntent = Intent(
                this@TripService,
                StopTrackingBroadcastReceiver::class.java
            ).apply {
                action = STOP_TRACKING_ACTION
            }

            // Sends the stop action to StopTrackingBroadcastReceiver. Its own request code keeps
            // it apart from the content intent.
            val stopPendingIntent = PendingIntent.getBroadcast(
                this@TripService,
                STOP_TRACKING_REQUEST_CODE,
                stopIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            R.string.stop_tracking.let {
                this.addAction(
                    NotificationCompat.Action(
                        com.telvilor.coreuitrip.R.drawable.ic_stop,
                        getString(it),
                        stopPendingIntent
                    )
                )
            }
        }.build()
    }


    /**
     * A set trip name takes precedence over everything else. With no trip, the result is empty
     * text. Otherwise it is the formatted elapsed time and distance joined as "duration |
     * distance".
     */
    suspend fun getNotificationText(tripLog: TripWithData?): String {

        // Prefer the active trip name when one is set
        (tripFlowRepository as TripFlowRepositoryImpl).getTripNameOrNull()?.let {
            return it
        }

        if (tripLog == null || tripLog.trip == null) return ""

        // The boat distance unit is passed only when applicationType equals the BOAT value; for
        // other app types the formatter gets null.
        val distanceUnit: Unit = preferences.getUnit()

        return String.format(
            "%s | %s", display.formatDuration(
                tripLog.trip.timeElapsed
            ),
            display.formatDistance(
                distanceUnit,
                tripLog.trip.totalDistance,
                if (applicationType == ApplicationType.BOAT.value) preferences.getBoatDistanceUnit() else null
            )
        )
    }


}
