/*
 * Builds a plain-text diagnostic report about the app and device, uploads it as a multipart file,
 * and returns an issue ID taken from the server's reply. generateIssueId drives the flow.
 * getUserDataString gets key-value pairs from getKeyValues, which merges getSystemUserParams,
 * provider data and pending-upload entries, and lays them out in sections. uploadData posts the
 * text, and only on success is the new ID appended to a persisted list that later reports show
 * under "PreviousIssues". One preferences store holds that list and the current and last-installed
 * version codes. Sensor listeners registered while probing "WorkingSensors" stay active until
 * generateIssueId unregisters them after the report text is built.
 */
package com.quanoria.android.apps.firebase.manager.lib.android

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.format.DateFormat
import android.view.Display
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.getSystemService
import androidx.core.location.LocationManagerCompat
import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManagerImpl
import com.quanoria.android.apps.tracker.corenetwork.BackendUrl
import analytics.UserDataProvider
import app.prefs.store.PreferenceKey
import app.prefs.store.PreferencesStore
import helpers.FileUriHelper
import storage.PreferencesStoreFactory
import java.io.BufferedReader
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.time.Duration.Companion.seconds
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

/**
 * Collects device, permission, settings and app state into a report and tracks the issue IDs the
 * backend returns. Constructing it reads the context, so LifecycleManagerImpl.instance must
 * already be set.
 */
class UserDataManagerImpl : UserDataManager() {
    /**
     * Resolved again on every access; requireNotNull throws IllegalArgumentException whenever
     * LifecycleManagerImpl.instance is null, including during construction through dataStore and
     * init.
     */
    private val context: Context get() = requireNotNull(LifecycleManagerImpl.instance).context
    /**
     * The one listener object passed to registerListener for every sensor, so a single
     * unregisterListener(store) call in generateIssueId removes all of those registrations at
     * once.
     */
    private val store = NoOpSensorListener()
    /**
     * Created at construction, which is why the context must be reachable before this class is
     * built; it holds the version codes and the previous issue IDs.
     */
    private val dataStore: PreferencesStore =
        PreferencesStoreFactory.create(context, "firebase-manager-lib-android")
    /**
     * Each entry is read back under issueIdPrefix plus the entry and added to the report as a
     * key-value pair.
     */
    private val pendingUploads = mutableListOf<String>()
    private val uploadedIssues = mutableListOf<String>()
    private val userDataKeysPref = PreferenceKey("userDataKeysKey")
    /**
     * Prefix for per-issue preference keys; for example, the pending entry "abc" is looked up
     * under "UDM_abc".
     */
    private val issueIdPrefix = "UDM_"
    private val currentVersionCodeKey = FileUriHelper.stringKey("CurrentVersionCode")
    private val previousIssueIdsKey = FileUriHelper.stringKey("previousIssuesIdsKey")
    /**
     * IDs are stored as one joined string; for example, ["Eabc", "Sdef"] is saved as "Eabc;Sdef".
     */
    private val previousIssueIdsSeparator = ";"
    /**
     * Kept as a raw name and wrapped with FileUriHelper.stringKey only at write time.
     */
    private val lastInstallVersionCodeKey = "LastInstallVersionCode"

    init {
        // Falls back to the installed version when no version code was stored yet.
        val lastInstallVersion = (dataStore.snapshot()[currentVersionCodeKey] as String?)?.toLongOrNull()
            ?: currentVersionCode()
        // Runs on every construction, so the stored code always reflects the running build
        // afterwards.
        dataStore.edit {
            this[currentVersionCodeKey] = currentVersionCode().toString()
        }
        // After an update, remember the version code that was installed before.
        if (lastInstallVersion != currentVersionCode()) {
            dataStore.edit {
                this[FileUriHelper.stringKey(lastInstallVersionCodeKey)] = lastInstallVersion.toString()
            }
        }
    }

    /**
     * Asks the package manager on each call, so init queries it up to three times. API 28 and up
     * gives the long code; older releases widen the deprecated int code.
     */
    private fun currentVersionCode(): Long {
        val appContext = context
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        return if (Build.VERSION.SDK_INT >= 28) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
    }

    /**
     * Returns the uploaded report's key, prefixed "E" when an exception was given and "S"
     * otherwise; for example, key "abc123" with an exception gives "Eabc123". A failed upload
     * returns its failure unchanged, and nothing is persisted.
     */
    override suspend fun generateIssueId(exception: Throwable?, analyticsProviders: Set<UserDataProvider>): Result<String> {
        val content = getUserDataString(exception, analyticsProviders)
        // Unregistering must follow getUserDataString, because building the report is what
        // registers the listener on each sensor; a missing SensorManager skips this step.
        val sensorManager = context.getSystemService(SensorManager::class.java)
        sensorManager?.unregisterListener(store)

            return uploadData(content).map { key ->
                (if (exception != null) "E" else "S") + key
            }.onSuccess {
                // Read-modify-write of the persisted list: the new ID goes to the end, so stored
                // order is upload order.
                val previousIssuesIds = loadPreviousIssueIds().toMutableList()
                previousIssuesIds.add(it)
                dataStore.edit { this[previousIssueIdsKey] = previousIssuesIds.joinToString(previousIssueIdsSeparator) }
            }
    }

    /**
     * A missing value becomes an empty list, because the blank piece produced by splitting is
     * filtered out, as are blank gaps such as "a;;b".
     */
    private fun loadPreviousIssueIds(): List<String> {
        return (dataStore.snapshot().get(previousIssueIdsKey) as String?).orEmpty()
            .split(previousIssueIdsSeparator).filter { it.isNotBlank() }
    }

    /**
     * System parameters and provider data are gathered concurrently inside coroutineScope. If
     * either throws, the other is cancelled and the exception propagates to the caller.
     */
    private suspend fun getKeyValues(analyticsProviders: Set<UserDataProvider>) = coroutineScope {
        val systemUserParams = async { getSystemUserParams() }
        // Providers are queried one after another inside this single async block, and each
        // provider's pairs are appended in iteration order.
        val customUserParams = async {
            mutableListOf<Pair<String, Any?>>().apply {
                analyticsProviders.forEach { provider ->
                    addAll(provider.getUserData())
                }
            }
        }

        // The order is system, custom, then pending. The report later sorts by key with a stable
        // sort, so when keys repeat, this order decides which line comes first.
        return@coroutineScope mutableListOf<Pair<String, Any?>>().apply {
            addAll(systemUserParams.await())
            addAll(customUserParams.await())
            val pendingUploadsKeyValues = mutableListOf<Pair<String, Any?>>()
            // A fresh snapshot is read for each entry; a pending ID with no stored text is paired
            // with null.
            pendingUploads.forEach { issueId ->
                pendingUploadsKeyValues.add(
                    issueId to dataStore.snapshot().get<String>(PreferenceKey(issueIdPrefix + issueId))
                )
            }
            addAll(pendingUploadsKeyValues)
        }
    }

    /**
     * Runs on the IO dispatcher because it makes blocking calls: a network ping with a 3-second
     * limit, StatFs, package manager and settings queries. Each value is stringified later when
     * the report is formatted.
     */
    private suspend fun getSystemUserParams(): List<Pair<String, Any?>> = withContext(Dispatchers.IO) {
        val app = requireNotNull(LifecycleManagerImpl.instance)
        val packageInfo = app.context.packageManager.getPackageInfo(app.context.packageName, 0)
        // Same version logic as currentVersionCode; Build.VERSION_CODES.P is API 28.
        val versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

        listOf(
            "AppName" to app.appName,
            "FirebaseUserId" to Analytics.getUserId(),
            "VersionCode" to versionCode,
            "VersionName" to app.appVersion,
            "AppId" to app.appId,
            "PackagedName" to app.context.packageName,
            "Manufacturer" to Build.MANUFACTURER,
            "Device" to Build.DEVICE,
            "Brand" to Build.BRAND,
            "System" to "Android ${Build.VERSION.RELEASE}",
            "IsRooted" to isRooted(),
            "TotalRAMMemory" to formatSize(getAppContext().totalRam),
            "LowRAMMemory" to ActivityManager.MemoryInfo().also {
                // Each memory entry fills a fresh MemoryInfo. When the service lookup returns
                // null, the object keeps its default fields, so lowMemory stays false.
                context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it)
            }.lowMemory,
            "AvailableRAMMemory" to formatSize(ActivityManager.MemoryInfo().also {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
            }.availMem),
            "ThresholdRAMMemory" to formatSize(ActivityManager.MemoryInfo().also {
                context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(it)
            }.threshold),
            "FreeDiscMemory" to StatFs(Environment.getExternalStorageDirectory().path).let {
                // Free bytes equal block size times available blocks; for example, 4096 ×
                // 1,000,000 gives 4,096,000,000 bytes before formatSize.
                formatSize(it.blockSizeLong * it.availableBlocksLong)
            },
            "InstallerPackageName" to runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.packageManager.getInstallSourceInfo(getAppContext().packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(getAppContext().packageName)
                }
            }.getOrNull(),
            "WindowMetrics" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and up this needs a current activity and is null without one. The
                // older branch reads the default display's metrics, and toString on a null chain
                // yields the text "null".
                app.currentActivity?.windowManager?.let { windowManager ->
                    val metrics = windowManager.currentWindowMetrics
                    "Bounds=${metrics.bounds}, Density${metrics.windowInsets}"
                }
            } else {
                (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
                    .getDisplay(Display.DEFAULT_DISPLAY)
                    ?.let { context.createDisplayContext(it) }
                    ?.resources
                    ?.displayMetrics
                    .toString()
            },
            "DisplaySize" to (app.currentActivity as Context?)?.let { activity ->
                val display = (activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
                    .getDisplay(Display.DEFAULT_DISPLAY)
                // Null when there is no current activity, and an empty string when the default
                // display is missing.
                if (display == null) {
                    ""
                } else {
                    val displayMetrics = activity.createDisplayContext(display).resources.displayMetrics
                    // Screen diagonal in inches
                    val widthInches = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble().pow(2.0)
                    // Worked example: 1080 px / 420 dpi gives 2.571 in and 2400 px / 420 dpi gives
                    // 5.714 in; the squares 6.61 + 32.65 = 39.26, whose square root 6.27 formats
                    // as "6.3-inch".
                    val heightInches = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble().pow(2.0)
                    String.format(Locale.US, "%.1f-inch", sqrt(widthInches + heightInches))
                }
            },
            "IsBigScreen" to ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE),
            "IsDarkModeOn" to ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
            "FontScale" to context.resources.configuration.fontScale,
            "IsOrientationPortrait" to (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT),
            "IsAutoRotationOn" to (Settings.System.getInt(context.contentResolver, "accelerometer_rotation", 0) == 1),
            "Time" to Clock.System.now(),
            "Locale" to Locale.getDefault(),
            "ApplicationLocales" to LocaleManagerCompat.getApplicationLocales(context).toLanguageTags(),
            "SystemLocales" to LocaleManagerCompat.getSystemLocales(context).toLanguageTags(),
            "TimeZone" to TimeZone.currentSystemDefault().toString(),
            "Format24h" to DateFormat.is24HourFormat(context),
            "SimOperator" to context.getSystemService(TelephonyManager::class.java)?.simOperator,
            "SimOperatorName" to context.getSystemService(TelephonyManager::class.java)?.simOperatorName,
            "IsSimAvailable" to (context.getSystemService(TelephonyManager::class.java)?.simState == TelephonyManager.SIM_STATE_READY),
            "PingResponseTime" to measureTimedValue {
                // The timing covers the whole ping call; takeIf keeps the duration only when the
                // ping succeeded, so a failure or timeout reports null.
                URL(BackendUrl.resolve("https://www.google.com/")).ping(3.seconds).isSuccess
            }.takeIf { it.value }?.duration,
            "IsWifiOn" to context.getSystemService(ConnectivityManager::class.java)
                ?.let { it.getNetworkCapabilities(it.activeNetwork) }
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
            "IsCellularOn" to context.getSystemService(ConnectivityManager::class.java)
                ?.let { it.getNetworkCapabilities(it.activeNetwork) }
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR),
            "HasBackgroundLocationPermission" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Before Android 10 there is no separate background-location permission, so the
                // branch below reports true.
                hasPermissions(context, "android.permission.ACCESS_BACKGROUND_LOCATION")
            } else {
                true
            },
            "HasBluetoothPermission" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Before API 31 this entry is simply true and no check is made; from API 31 on,
                // both permission names are passed to hasPermissions.
                hasPermissions(context, "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_CONNECT")
            } else {
                true
            },
            "IsGpsOn" to LocationManagerCompat.isLocationEnabled(
                requireNotNull(context.getSystemService(LocationManager::class.java))
            ),
            "HasGps" to LocationManagerCompat.hasProvider(
                requireNotNull(context.getSystemService(LocationManager::class.java)),
                LocationManager.GPS_PROVIDER
            ),
            "HasFineLocationPermission" to hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION"),
            "HasCoarseLocationPermission" to hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION"),
            "HasNotificationPermission" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS exists only from API 33, so older releases report true.
                hasPermissions(context, "android.permission.POST_NOTIFICATIONS")
            } else {
                true
            },
            "HasWriteExternalStoragePermission" to hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE"),
            "HasReadExternalStoragePermission" to hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE"),
            "HasCameraPermission" to hasPermissions(context, "android.permission.CAMERA"),
            "HasBackCamera" to context.packageManager.hasSystemFeature("android.hardware.camera"),
            "HasFrontCamera" to context.packageManager.hasSystemFeature("android.hardware.camera.front"),
            "HasAnyCamera" to context.packageManager.hasSystemFeature("android.hardware.camera.any"),
            "CanScheduleExactAlarms" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Exact-alarm permission exists only from API 31, so older releases report true; a
                // missing AlarmManager gives null.
                context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms()
            } else {
                true
            },
            "RunningServices" to app.serviceTracker.services.filterIsInstance<String>().toSet().toList(),
            "RunningActivities" to app.runningActivities,
            "FirstAppInstallTime" to app.firstInstallTime,
            "LastAppUpdateTime" to app.lastUpdateTime,
            "LastUserLocation" to runCatching {
                // Uses the first enabled provider that has a last-known fix. A missing location
                // permission throws, and runCatching turns that into null. The output format is
                // "lat,lon,ISO-8601 instant".
                context.getSystemService(LocationManager::class.java)?.let { locationManager ->
                    locationManager.getProviders(true).firstNotNullOfOrNull { provider ->
                        locationManager.getLastKnownLocation(provider)
                    }
                }
            }.getOrNull()?.let {
                "${it.latitude},${it.longitude},${Instant.fromEpochMilliseconds(it.time)}"
            },
            "WorkingSensors" to context.getSystemService(SensorManager::class.java)?.let { sensorManager ->
                sensorManager.getSensorList(Sensor.TYPE_ALL)
                    .map { sensor ->
                        sensor to sensorManager.registerListener(store, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                    }
                    .filter { it.second }
                    .map { it.first }
                    .map { it.name }
            },
            "BluetoothBondedDevices" to runCatching {
                // runCatching turns a denied Bluetooth permission, or any other exception, into
                // null.
                context.getSystemService(BluetoothManager::class.java)?.adapter?.bondedDevices?.map { it.name }
            }.getOrNull(),
            "IsMobileDataSaverOn" to (context.getSystemService(ConnectivityManager::class.java)?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED),
            "IsPowerSaveModeOn" to context.getSystemService(PowerManager::class.java)?.isPowerSaveMode,
            "IsLowPowerStandbyOn" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getSystemService(PowerManager::class.java)?.isLowPowerStandbyEnabled
            } else {
                false
            },
            "LowPowerLocationMode" to if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Mode names are mapped to descriptive sentences; LOCATION_MODE_NO_CHANGE, unknown
                // values and a missing PowerManager all fall to "Disabled".
                when (context.getSystemService(PowerManager::class.java)?.locationPowerSaveMode) {
                    PowerManager.LOCATION_MODE_FOREGROUND_ONLY -> "All the location providers will be kept available, but location fixes should only be provided to foreground apps"
                    PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF -> "All location providers should be disabled when battery saver is on and the device is non-interactive."
                    PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF -> "In this mode, the GPS based location provider should be disabled when battery saver is on and the device is non-interactive."
                    PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF -> "Location will not be turned off, but LocationManager will throttle all requests to providers when the device is non-interactive."
                    else -> "Disabled"
                }
            } else {
                "Disabled"
            },
            "IsAirplaneModeOn" to (Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0),
            "BatteryLevel" to context.getSystemService<BatteryManager>()
                ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
            "IsBatteryCharging" to context.getSystemService<BatteryManager>()?.isCharging,
            "NotificationInterruptionFilter" to when (context.getSystemService<NotificationManager>()?.currentInterruptionFilter) {
                NotificationManager.INTERRUPTION_FILTER_NONE -> "All notifications are suppressed and all audio streams (except those used for phone calls) and vibrations are muted."
                NotificationManager.INTERRUPTION_FILTER_ALARMS -> "All notifications except those of category Notification.CATEGORY_ALARM are suppressed."
                NotificationManager.INTERRUPTION_FILTER_PRIORITY -> "All notifications are suppressed except those that match the priority criteria."
                else -> "No notifications are suppressed"
            },
            "RemoteConfigMap" to Analytics.getRemoteConfigMap().toList()
                .joinToString(", ") { (key, value) -> "$key: $value" },
            "RemoteConfigId" to Analytics.getRemoteConfigId(),
            "ScreenSequence" to screenSequence.joinToString("->"),
            "ActionSequence" to actionSequence.joinToString("->"),
            "DidCrashOnPreviousExecution" to Analytics.didCrashOnPreviousExecution(),
            "PreviousIssues" to loadPreviousIssueIds(),
            "SoundLevelNotification" to context.getSystemService<AudioManager>()
                ?.let { getVolumeLevel(it, AudioManager.STREAM_NOTIFICATION) },
            "SoundLevelAlarm" to context.getSystemService<AudioManager>()
                ?.let { getVolumeLevel(it, AudioManager.STREAM_ALARM) },
            "SoundLevelMusic" to context.getSystemService<AudioManager>()
                ?.let { getVolumeLevel(it, AudioManager.STREAM_MUSIC) },
            "SoundLevelRing" to context.getSystemService<AudioManager>()
                ?.let { getVolumeLevel(it, AudioManager.STREAM_RING) },
            "SoundLevelVoiceCall" to context.getSystemService<AudioManager>()
                ?.let { getVolumeLevel(it, AudioManager.STREAM_VOICE_CALL) },
            "LastLowMemoryDate" to app.memoryManager.lastLowMemoryDate,
            "MemoryInfo" to app.memoryInfo,
        )
    }

    /**
     * Gathers all values first, then formats on the Default dispatcher. The sections always come
     * in the order EXCEPTION (only when one is given), DATA, then LOGS.
     */
    private suspend fun getUserDataString(exception: Throwable?, analyticsProviders: Set<UserDataProvider>): String {
        val keyValues = getKeyValues(analyticsProviders)
        return withContext(Dispatchers.Default) {
            val stringBuilder = StringBuilder()

            if (exception != null) {
                stringBuilder.appendLine("------------------EXCEPTION------------------")
                stringBuilder.appendLine(exception.toString())
                stringBuilder.appendLine("------------------EXCEPTION------------------")
            }

            stringBuilder.appendLine("------------------DATA------------------")
            runCatching {
                // Newlines in keys and values become spaces so each entry stays on one line, and a
                // null value prints as "null". Mapping finishes before any line is appended, so if
                // a value's toString throws, the DATA section holds only the error text.
                keyValues.map { it.first.replace("\n", " ") to it.second.toString().replace("\n", " ") }
                    .sortedBy { it.first }.forEach {
                        stringBuilder.appendLine("${it.first}: ${it.second}")
                    }
            }.onFailure {
                stringBuilder.appendLine(it.toString())
            }
            stringBuilder.appendLine("------------------DATA------------------")

            stringBuilder.appendLine("------------------LOGS------------------")
            // toList copies the log entries first; each entry is then written as its own line.
            Log.instance.toList().forEach { stringBuilder.appendLine(it) }
            stringBuilder.appendLine("------------------LOGS------------------")
            stringBuilder.toString()
        }
    }

    /**
     * runCatching wraps the whole request, so connection errors and a non-201 status both come
     * back as a failure Result instead of throwing.
     */
    private suspend fun uploadData(userDataString: String): Result<String> = runCatching {
        withContext(Dispatchers.IO) {
            val uuid = UUID.randomUUID().toString()
            val httpURL = BackendUrl.resolve("https://upload.example/api/upload/")
            val twoHyphens = "--"
            val boundary = "*****"
            val lineEnd = "\r\n"
            val url = URL(httpURL)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            connection.requestMethod = "POST"
            connection.setRequestProperty("Connection", "Keep-Alive")
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=$boundary")
            // Body layout: "--*****", the part headers, a blank line, the payload, then
            // "--*****--", with CRLF line endings. writeBytes keeps only the low byte of each
            // char, which suits these ASCII header lines, while the payload is encoded as UTF-8 so
            // non-ASCII text survives.
            val request = DataOutputStream(connection.outputStream)
            request.writeBytes(twoHyphens + boundary + lineEnd)
            // A random UUID names the uploaded part, so repeated reports never reuse a file name.
            request.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\"$uuid.txt\"$lineEnd")
            request.writeBytes(lineEnd)
            request.write(userDataString.toByteArray(Charsets.UTF_8))
            request.writeBytes(lineEnd)
            request.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd)
            request.flush()
            request.close()
            // Any status other than 201 Created fails with the code and message as the error text.
            if (connection.responseCode != 201) {
                throw IllegalArgumentException("${connection.responseCode} ${connection.responseMessage}")
            }
            // The key is the text after the last "media/" and before the first ".txt". For
            // example, "…/media/abc123.txt" gives "abc123". A body without "media/" is cut only at
            // ".txt".
            connection.inputStream.bufferedReader().use(BufferedReader::readText)
                .split("media/")
                .last()
                .split(".txt").first()
        }
    }

}
