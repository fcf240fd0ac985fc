/*
 * Builds the settings screen's state as a flow: one suspend transform takes the latest values of
 * the account, the stored preferences, the location source and the locale language, then rebuilds
 * every section from scratch each time it runs. The vehicle flags (isBoat, isPaddle, isBike)
 * decide which device and unit rows appear and which unit values label them, and the app data
 * flows supply the current choice each row shows. On each rebuild the transform also waits for a
 * query of connected wearable nodes and reads GPS provider state and ad consent status. It packs
 * the sections, node ids, units, SOS texts and GPS flag into one SettingsContentState. The private
 * extension properties below wrap the account and preference sources into the use cases the stream
 * calls.
 */
package com.quanoria.android.apps.settings

import activitymaps.toLabel
import com.quanoria.android.apps.BuildConfig
import com.quanoria.android.apps.corelocation.LocationRepositoryImpl
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import android.content.Context
import android.location.LocationManager
import ads.bridge.FirebaseInstanceHolder
import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper
import com.google.android.ump.UserMessagingPlatform
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.settings.model.SettingsItem
import com.quanoria.android.apps.tracker.coremodel.AudioCuesDistance
import com.quanoria.android.apps.tracker.coremodel.AudioCuesTime
import com.quanoria.android.apps.tracker.coremodel.ChartTimeMode
import com.quanoria.android.apps.tracker.coremodel.MapDownloadMode
import com.quanoria.android.apps.tracker.coremodel.ThemeMode
import com.quanoria.android.apps.tracker.coremodel.TripUIDisplayType
import com.quanoria.android.apps.tracker.coremodel.base.CoordinatesDisplayFormat
import com.quanoria.android.apps.tracker.coremodel.base.DistanceUnit
import com.quanoria.android.apps.tracker.coremodel.base.SpeedUnit
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.webcam.coremodel.LocationSource
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.telvilor.coreui.R
import kotlinx.coroutines.flow.combine
import preferences.*
import result.Result
import result.SuccessResponse
import sections.SettingsRowItem
import sections.SettingsSection
import sections.SettingsSwitchItem
import sections.SettingsUiState
import activity.ActivityData as User
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Uses combine over 28 flows, so nothing is emitted until every source has produced at least one
 * value; after that, an emission from any single source reruns the whole transform with the latest
 * values of all the others. The transform receives an Array<Any?>, and each slot is cast by its
 * position in the argument list, so adding, removing or reordering a source means shifting every
 * index below. locationRepository must be a LocationRepositoryImpl, or the cast throws
 * ClassCastException when the stream is built.
 */
internal fun SettingsViewModel.settingsUiStateStream(
    context: Context,
    isBoat: Boolean,
    isPaddle: Boolean,
    appData: AppData,
    isBike: Boolean
): Flow<SettingsContentState> =
    combine(
        authenticationUseCase.invoke(),
        appData.vertMovementUnitOfMeasure,
        appData.distanceUnitOfMeasure,
        appData.speedUnitOfMeasure,
        appData.coordinatesDisplayType,
        rescuePhoneNumberUseCase.execute(),
        rescueTextUseCase.execute(),
        appData.chartTimeMode,
        appData.audioCuesForTimeElapsed,
        appData.audioCuesForDistanceTravelled,
        appData.autopause,
        appData.displayDuration,
        appData.displayElevation,
        appData.displayDistance,
        appData.displayAverageSpeed,
        activityDataUseCase.invoke(),
        appData.displayClipArrows,
        appData.displayMaxSpeed,
        appData.displayMapTypeCard,
        appData.trackPausedLowBattery,
        appData.activityPhotoFixesIntervals,
        appData.mapDownloadMode,
        appData.themeMode,
        appData.mapCardDisplayConfig,
        flowOf(java.util.Locale.getDefault().language),
        appData.additionalDistanceUnit,
        appData.additionalSppedUnit,
        (locationRepository as LocationRepositoryImpl).sourceFlow
    ) {
        // Slots 0 to 24 are read before the node query and slots 25 to 27 after it. The array is
        // fixed for this run, so the split does not change which values are seen.
        val authState = it[0] as Result<User?>
        val elevationUnitOfMeasure = it[1] as Unit
        val distanceUnit = it[2] as Unit
        val speedUnit = it[3] as Unit
        val coordinatesFormat = it[4] as CoordinatesDisplayFormat
        // The SOS number and message go only into SettingsUiState. The SOS rows further down show
        // fixed description strings, not these values.
        val userPhoneNumber = it[5] as String?
        val userRescueMessage = it[6] as String?
        val chartTimeMode = it[7] as ChartTimeMode
        val audioCuesTime = it[8] as AudioCuesTime
        val audioCuesDistance = it[9] as AudioCuesDistance
        val isAutopauseEnabled = it[10] as Boolean
        val isDisplayDurationEnabled = it[11] as Boolean
        val isDisplayElevationEnabled = it[12] as Boolean
        val isDisplayDistanceEnabled = it[13] as Boolean
        val isDisplayAverageSpeedEnabled = it[14] as Boolean
        val hasActivityData = it[15] as Boolean
        val isClipArrowsEnabled = it[16] as Boolean
        val isDisplayMaxSpeedEnabled = it[17] as Boolean
        val isDisplayMapTypeCardEnabled = it[18] as Boolean
        val isPauseTripLowBatteryEnabled = it[19] as Boolean
        // This is a stored position, not an enum value. It is resolved against LocationFetchType
        // further down, with a fallback for bad indexes.
        val gpsIntervalIndex = it[20] as Int
        val mapDownloadMode = it[21] as MapDownloadMode
        val themeMode = it[22] as ThemeMode
        val mapCardDisplayConfig = it[23] as TripUIDisplayType
        val appLanguage = it[24] as? String
        // Any Result other than a SuccessResponse leaves this null. The Garmin row then shows the
        // not-connected text and the Strava row shows "-".
        val authenticationState = (authState as? SuccessResponse)?.data
        // Throws IllegalArgumentException when the holder has not been set, which ends the flow
        // with that error instead of emitting a state.
        val firebaseInstance = requireNotNull(FirebaseInstanceHolder.instance)
        // Suspends the transform until the connected-node task completes, then maps each node to
        // its id. A failed task resumes with null, which the elvis turns into an empty list. Every
        // rebuild waits on this query, so a slow answer delays the whole settings state, even when
        // the change came from an unrelated preference.
        val flags: List<String> =
            suspendCoroutine<List<String>?> { continuation ->
                firebaseInstance.nodeClient.connectedNodes.addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result.map { it.id } else null)
                }
            } ?: listOf()
        val distanceFormat = it[25] as DistanceUnit
        val speedFormat = it[26] as SpeedUnit
        // Only the boat branch of the external devices section reads this source.
        val weatherSource = it[27] as LocationSource

        // GPS state is read once per rebuild and is not itself a combined flow. A change to the
        // provider shows up only when one of the combined sources next emits.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Null here means the elevation row is left out, so boat profiles never get one.
        val elevationUnit = if (!isBoat) elevationUnitOfMeasure else null
        // Only boats get the three-way DistanceUnit row. For every other profile this is null and
        // the Unit-based distance row is used instead.
        val additionalDistanceUnit = if (isBoat) distanceFormat else null
        // With isBoat=false and isPaddle=true, the elevation row is shown, distance uses the
        // Unit-based row, and speed is labelled from speedFormat with the additional speed type.
        val mapSpeedUnit = if (isBoat || isPaddle) {
            speedFormat
        } else {
            null
        }

        // The photo toggles are declared as switch items and later copied into row items for the
        // photo section. The copy keeps title, type and on state and leaves description null.
        val photoSettings = listOf(
            SettingsSwitchItem(
                context.getString(
                    R.string.display_distance,
                ),
                SettingsItem.PHOTO_DISTANCE,
                isDisplayDistanceEnabled,
            ),
            SettingsSwitchItem(
                context.getString(
                    R.string.display_avg_speed,
                ),
                SettingsItem.PHOTO_AVG_SPEED,
                isDisplayAverageSpeedEnabled,
            ),
        )

        // The stored index is treated as a position in LocationFetchType.values(). getOrNull
        // returns null for a negative index or one at or past the entry count, so a stored value
        // such as -1 falls back to HIGH_ACCURACY instead of throwing.
        val locationFetchType = LocationFetchType.values().getOrNull(gpsIntervalIndex)
            ?: LocationFetchType.HIGH_ACCURACY
        // True when the node query returned no ids or failed. The wear section is added only when
        // this is false, that is, when at least one connected node id came back.
        val showWearInstall = flags.isEmpty()
        // Sections are appended in a fixed order: external devices, theme, units, the optional
        // wear section, then SOS, chart, audio cues, autopause, photo, battery saving, maps and
        // other. The wear section is the only one that can be missing.
        val settingsSections =
            buildList {
                // External devices
                val externalDevicesSection =
                    SettingsSection(
                        title = context.getString(R.string.external_devices),
                        items =
                            buildList {
                                // Non-boat profiles get the two account rows and boat profiles get
                                // the data source row instead, so the external devices section
                                // always holds at least one item. A bike profile adds the sensors
                                // row after whichever of these applies.
                                if (!isBoat) {
                                    // Garmin
                                    SettingsRowItem(
                                        title = context.getString(R.string.garmin_connect),
                                        description =
                                            authenticationState?.let { authState ->
                                                val isAuthorised = authState.primaryAccepted
                                                // primaryAccepted is a nullable Boolean, and null
                                                // maps to the failed status text. That is kept apart
                                                // from the not-connected text, which is used both
                                                // for false and for a missing account state.
                                                when (isAuthorised) {
                                                    true -> context.getString(R.string.garmin_connect_connected)
                                                    false -> context.getString(R.string.garmin_connect_not_connected)
                                                    null -> context.getString(R.string.garmin_connect_failed_status)
                                                }
                                            } ?: context.getString(R.string.garmin_connect_not_connected),
                                        type = SettingsItem.GARMIN_CONNECT,
                                    ).also { add(it) }

                                    // Strava
                                    SettingsRowItem(
                                        title = context.getString(R.string.strava),
                                        description =
                                            authenticationState?.let { authState ->
                                                val isAuthorised = authState.secondaryAccepted
                                                // Same three-way mapping for secondaryAccepted, with
                                                // null shown as the failed status text. Unlike the
                                                // Garmin row, a missing account state shows "-"
                                                // here, and the same nullable value is passed on as
                                                // isOn.
                                                when (isAuthorised) {
                                                    true -> context.getString(R.string.strava_connect_connected)
                                                    false -> context.getString(R.string.strava_connect_disconnect)
                                                    null -> context.getString(R.string.garmin_connect_failed_status)
                                                }
                                            } ?: "-",
                                        type = SettingsItem.STRAVA_CONNECT,
                                        isOn = authenticationState?.secondaryAccepted,
                                    ).also { add(it) }
                                }

                                if (isBoat) {
                                    val title = context.getString(R.string.data_source)
                                    // The when has no else branch, so it must list every
                                    // LocationSource subtype. A new subtype has to be handled here
                                    // or the file stops compiling.
                                    val source = weatherSource
                                    val dataSource: String =
                                        when (source) {
                                            is LocationSource.BluetoothSource -> {
                                                // Appends a literal " - " and the device name to the
                                                // connected label, so a device named Sensor1 reads
                                                // as the label followed by " - Sensor1".
                                                context.getString(
                                                    R.string.bluetooth_device_connected,
                                                ) + " - ${source.device.name}"
                                            }

                                            is LocationSource.GPSSource -> {
                                                context.getString(R.string.gps)
                                            }

                                            is LocationSource.TcpNmeaSource -> {
                                                context.getString(R.string.nmea_0183)
                                            }
                                        }

                                    val textToDisplay = "$dataSource"
                                    SettingsRowItem(
                                        title = title,
                                        description = textToDisplay,
                                        type = SettingsItem.DATA_SOURCE,
                                    ).also { add(it) }
                                }

                                // This row has no description and only marks an entry point; it is
                                // added for bike profiles regardless of the boat flag.
                                if (isBike) {
                                    SettingsRowItem(
                                        title = context.getString(R.string.additional_sensors),
                                        description = null,
                                        type = SettingsItem.BLE_SENSORS,
                                    ).also { add(it) }
                                }
                            },
                    ).also { add(it) }

                // Each of the three ThemeMode values maps to its own label, and the section holds
                // just this one row.
                val themeSection =
                    SettingsSection(
                        context.getString(R.string.theme),
                        listOf(
                            SettingsRowItem(
                                context.getString(R.string.theme),
                                when (themeMode) {
                                    ThemeMode.LIGHT -> context.getString(R.string.light)
                                    ThemeMode.DARK -> context.getString(R.string.dark)
                                    ThemeMode.SYSTEM -> context.getString(R.string.system_based)
                                },
                                SettingsItem.THEME,
                            ),
                        ),
                    )
                add(themeSection)

                // Units
                SettingsSection(
                    title = context.getString(R.string.units),
                    items =
                        buildList {
                            // The let receiver is ignored and elevationUnit is labelled directly;
                            // the smart cast from the null check makes that compile.
                            elevationUnit?.let {
                                SettingsRowItem(
                                    title = context.getString(R.string.elevation_unit),
                                    description = elevationUnit.toLabel(context),
                                    type = SettingsItem.ELEVATION_UNIT,
                                ).also { add(it) }
                            }

                            // For boats the row uses the DistanceUnit label and the
                            // ADDITIONAL_DISTANCE_UNIT type. The let block ends in also, which
                            // returns the non-null row, so the elvis branch runs only when
                            // additionalDistanceUnit is null and never adds a second distance row.
                            additionalDistanceUnit?.let {
                                SettingsRowItem(
                                    title = context.getString(R.string.distance_unit),
                                    description =
                                        when (additionalDistanceUnit) {
                                            DistanceUnit.METRIC ->
                                                context.getString(
                                                    R.string.metric,
                                                )

                                            DistanceUnit.IMPERIAL ->
                                                context.getString(
                                                    R.string.imperial,
                                                )

                                            DistanceUnit.NAUTICAL_MILES ->
                                                context.getString(
                                                    R.string.nautical_miles,
                                                )
                                        },
                                    type = SettingsItem.ADDITIONAL_DISTANCE_UNIT,
                                ).also { add(it) }
                            } ?: run {
                                SettingsRowItem(
                                    title = context.getString(R.string.distance_unit),
                                    description = distanceUnit.toLabel(context),
                                    type = SettingsItem.DISTANCE_UNIT,
                                ).also { add(it) }
                            }
                            // Boat and paddle profiles label speed from speedFormat under
                            // ADDITIONAL_SPEED_UNIT. Others use the Unit-based row, where any
                            // value other than Unit.METRIC reads as imperial. As with distance,
                            // also returns the row, so only one speed row is ever added.
                            mapSpeedUnit?.let {
                                SettingsRowItem(
                                    title = context.getString(R.string.speed_unit),
                                    description = mapSpeedUnit.toLabel(context),
                                    type = SettingsItem.ADDITIONAL_SPEED_UNIT,
                                ).also { add(it) }
                            } ?: run {
                                SettingsRowItem(
                                    title = context.getString(R.string.speed_unit),
                                    description =
                                        if (speedUnit == Unit.METRIC) {
                                            context.getString(R.string.metric)
                                        } else {
                                            context.getString(R.string.imperial)
                                        },
                                    type = SettingsItem.SPEED_UNIT,
                                ).also { add(it) }
                            }

                            // Each of the five coordinate formats maps to its own numbered label
                            // string, and this row is always present.
                            SettingsRowItem(
                                title = context.getString(R.string.coordinates_display_format),
                                description =
                                    when (coordinatesFormat) {
                                        CoordinatesDisplayFormat.DD -> context.getString(R.string.coordinatesType1)
                                        CoordinatesDisplayFormat.DMM -> context.getString(R.string.coordinatesType2)
                                        CoordinatesDisplayFormat.DMS -> context.getString(R.string.coordinatesType3)
                                        CoordinatesDisplayFormat.UTM -> context.getString(R.string.coordinatesType4)
                                        CoordinatesDisplayFormat.MGRS -> context.getString(R.string.coordinatesType5)
                                    },
                                type = SettingsItem.COORDINATES_FORMAT,
                            ).also { add(it) }
                        },
                ).also { add(it) }

                // The single wear section is wrapped in a list and added with addAll, which
                // appends it between units and SOS.
                if (!showWearInstall) {
                     listOf(
                        SettingsSection(
                            title = context.getString(R.string.wear_devices),
                            items =
                                listOf(
                                    SettingsRowItem(
                                        title = context.getString(R.string.install_on_wear),
                                        description = null,
                                        type = SettingsItem.WEAR_INSTALL,
                                    ),
                                ),
                        ),
                    ).also { addAll(it) }
                }

                 // The remaining eight sections are always present and are appended with one
                 // addAll in the order written here.
                 listOf(
                    SettingsSection(
                        title = context.getString(R.string.sos),
                        items =
                            listOf(
                                SettingsRowItem(
                                    title = context.getString(R.string.sos_rescue_phone_number),
                                    description = context.getString(R.string.sos_rescue_phone_number_desc),
                                    type = SettingsItem.SOS_NUMBER,
                                ),
                                SettingsRowItem(
                                    title = context.getString(R.string.rescue_message),
                                    description = context.getString(R.string.rescue_message_desc),
                                    type = SettingsItem.SOS_TEXT,
                                ),
                            ),
                    ),
                    SettingsSection(
                        title = context.getString(R.string.chart),
                        items =
                            listOf(
                                SettingsRowItem(
                                    title = context.getString(R.string.chart_time_mode),
                                    description =
                                        when (chartTimeMode) {
                                            ChartTimeMode.REAL_TIME -> context.getString(R.string.chart_real_time)
                                            ChartTimeMode.ACTIVITY_TIME -> context.getString(R.string.activity_time)
                                        },
                                    type = SettingsItem.CHART_TIME_MODE,
                                ),
                            ),
                    ),
                    SettingsSection(
                        title = context.getString(R.string.audio_cues),
                        items =
                            listOf(
                                SettingsRowItem(
                                    title = context.getString(R.string.by_time),
                                    description =
                                        when (audioCuesTime) {
                                            AudioCuesTime.NONE -> context.getString(R.string.none)
                                            AudioCuesTime.EVERY_1_MIN -> context.getString(R.string.every_1_min)
                                            AudioCuesTime.EVERY_5_MIN -> context.getString(R.string.every_5_min)
                                            AudioCuesTime.EVERY_15_MIN -> context.getString(R.string.every_15_min)
                                            AudioCuesTime.EVERY_30_MIN -> context.getString(R.string.every_30_min)
                                            AudioCuesTime.EVERY_HOUR -> context.getString(R.string.every_hour)
                                        },
                                    type = SettingsItem.AUDIO_CUES_TIME,
                                ),
                                SettingsRowItem(
                                    title = context.getString(R.string.by_distance),
                                    description =
                                        when (distanceUnit) {
                                            // The distance cue label follows the Unit distance
                                            // setting, not the boat-only DistanceUnit. Imperial
                                            // users therefore see feet and mile text for the same
                                            // stored AudioCuesDistance value; for example,
                                            // EVERY_2_KM reads as every 1 mile. The stored choice
                                            // is the same either way; only its label changes.
                                            Unit.METRIC ->
                                                when (audioCuesDistance) {
                                                    AudioCuesDistance.NONE -> context.getString(R.string.none)
                                                    AudioCuesDistance.EVERY_100_M -> context.getString(R.string.every_100_m)
                                                    AudioCuesDistance.EVERY_200_M -> context.getString(R.string.every_200_m)
                                                    AudioCuesDistance.EVERY_500_M -> context.getString(R.string.every_500_m)
                                                    AudioCuesDistance.EVERY_1_KM -> context.getString(R.string.every_1_km)
                                                    AudioCuesDistance.EVERY_2_KM -> context.getString(R.string.every_2_km)
                                                    AudioCuesDistance.EVERY_5_KM -> context.getString(R.string.every_5_km)
                                                    AudioCuesDistance.EVERY_10_KM -> context.getString(R.string.every_10_km)
                                                }
                                            Unit.IMPERIAL ->
                                                when (audioCuesDistance) {
                                                    AudioCuesDistance.NONE -> context.getString(R.string.none)
                                                    AudioCuesDistance.EVERY_100_M -> context.getString(R.string.every_300_ft)
                                                    AudioCuesDistance.EVERY_200_M -> context.getString(R.string.every_600_ft)
                                                    AudioCuesDistance.EVERY_500_M -> context.getString(R.string.every_1500_ft)
                                                    AudioCuesDistance.EVERY_1_KM -> context.getString(R.string.every_3000_ft)
                                                    AudioCuesDistance.EVERY_2_KM -> context.getString(R.string.every_1_mile)
                                                    AudioCuesDistance.EVERY_5_KM -> context.getString(R.string.every_2_miles)
                                                    AudioCuesDistance.EVERY_10_KM -> context.getString(R.string.every_5_miles)
                                                }
                                        },
                                    type = SettingsItem.AUDIO_CUES_DISTANCE,
                                ),
                            ),
                    ),
                    SettingsSection(
                        title = context.getString(R.string.autopause),
                        items =
                            listOf(
                                SettingsRowItem(
                                    title = context.getString(R.string.autopause),
                                    description = null,
                                    type = SettingsItem.AUTOPAUSE,
                                    isOn = isAutopauseEnabled,
                                ),
                            ),
                    ),
                    SettingsSection(
                        title = context.getString(R.string.photo),
                        items =
                            photoSettings.map {
                                // Each switch item becomes a row with its on state carried over,
                                // so the photo section lists distance and then average speed.
                                SettingsRowItem(
                                    title = it.title,
                                    description = null,
                                    type = it.type,
                                    isOn = it.isOn,
                                )
                            },
                    ),
                    SettingsSection(
                        title = context.getString(R.string.battery_saving),
                        items =
                            buildList {
                                // The low-battery row carries both a description and its on state
                                // from trackPausedLowBattery.
                                SettingsRowItem(
                                    title = context.getString(R.string.turn_off_trip_low_battery),
                                    description = context.getString(R.string.turn_off_trip_low_battery_desc),
                                    type = SettingsItem.PAUSE_TRIP_LOW_BATTERY,
                                    isOn = isPauseTripLowBatteryEnabled,
                                ).also { add(it) }
                                // HIGH_ACCURACY also covers out-of-range stored indexes through
                                // the fallback above, so an invalid stored index is shown as the
                                // most accurate option.
                                SettingsRowItem(
                                    title = context.getString(R.string.gps_interval),
                                    description =
                                        when (locationFetchType) {
                                            LocationFetchType.BALANCED -> context.getString(R.string.balanced)
                                            LocationFetchType.HIGH_ACCURACY,
                                            -> context.getString(R.string.most_accurate)

                                            LocationFetchType.POWER_SAVE -> context.getString(R.string.power_save)
                                        },
                                    type = SettingsItem.GPS_INTERVAL,
                                ).also { add(it) }
                            },
                    ),
                    SettingsSection(
                        title = context.getString(R.string.maps),
                        items =
                            listOf(
                                SettingsRowItem(
                                    title = context.getString(R.string.map_download_mode),
                                    description =
                                        when (mapDownloadMode) {
                                            MapDownloadMode.WIFI_ONLY -> context.getString(R.string.wifi_only)
                                            MapDownloadMode.WIFI_CELLULAR ->
                                                context.getString(
                                                    R.string.wifi_and_cellular,
                                                )
                                        },
                                    type = SettingsItem.MAP_DOWNLOAD_MODE,
                                ),
                                SettingsRowItem(
                                    title = context.getString(R.string.offline_maps),
                                    description = null,
                                    type = SettingsItem.OFFLINE_MAPS,
                                ),
                            ),
                    ),
                    SettingsSection(
                        title = context.getString(R.string.other),
                        items =
                            buildList {
                                // The ads helper must be initialised before consent state is read
                                requireNotNull(AdvertHelper.instance)
                                // The privacy options row is added only when the consent
                                // information reports REQUIRED; any other status leaves it out.
                                if (UserMessagingPlatform.getConsentInformation(context).privacyOptionsRequirementStatus ==
                                    PrivacyOptionsRequirementStatus.REQUIRED
                                ) {
                                    SettingsRowItem(
                                        title = context.getString(R.string.privacy_options),
                                        description = null,
                                        type = SettingsItem.PRIVACY_OPTIONS,
                                    ).also { add(it) }
                                }
                                // The privacy policy, language and version rows are always
                                // present, after the optional privacy options row.
                                SettingsRowItem(
                                    title = context.getString(R.string.privacyPolicy),
                                    description = null,
                                    type = SettingsItem.PRIVACY_POLICY,
                                ).also {
                                    add(it)
                                }
                                SettingsRowItem(
                                    title = context.getString(R.string.change_app_language),
                                    description = null,
                                    type = SettingsItem.APP_LANGUAGE,
                                ).also {
                                    add(it)
                                }
                                // Joins the build's version name and code, so a name of 2.5.0 with
                                // code 120 reads "2.5.0 (120)".
                                SettingsRowItem(
                                    title = context.getString(R.string.version),
                                    description = BuildConfig.VERSION_NAME + " (${BuildConfig.VERSION_CODE})",
                                    type = SettingsItem.VERSION,
                                ).also {
                                    add(it)
                                }
                            },
                    ),
                )
                    .also { addAll(it) }
            }

        // The sections, node ids, the Unit distance choice, SOS texts and GPS flag go into the UI
        // state, and the account state is passed alongside it.
        SettingsContentState(SettingsUiState(
            settingsSections,
            flags,
            distanceUnit,
            userPhoneNumber,
            userRescueMessage,
            isGpsEnabled
        ), authenticationState, 0)
    }

// The use cases the state stream reads, as the view model holds them: the account from the account
// repository, the SOS number from the settings store, the trips' presence (not shown on a row).
private val SettingsViewModel.authenticationUseCase: () -> Flow<Result<User?>>
    get() = { accountRepository.userFlow() }

/**
 * Each access builds a new PreferenceUseCase over a selector on the preference store's data flow.
 * The stream reads this property once, when combine is set up.
 */
private val SettingsViewModel.rescuePhoneNumberUseCase: PreferenceUseCase<CharSequence?>
    get() = PreferenceUseCase(SelectorFlow(18, preferences.dataStore.data) as Flow<CharSequence?>)

/**
 * Same pattern as the phone number use case, with its own selector over the same preference data
 * flow.
 */
private val SettingsViewModel.rescueTextUseCase: PreferenceUseCase<CharSequence?>
    get() = PreferenceUseCase(SelectorFlow(17, preferences.dataStore.data) as Flow<CharSequence?>)

/**
 * Emits true once and completes. combine keeps that last value, so every later run of the
 * transform sees true in slot 15.
 */
private val activityDataUseCase: () -> Flow<Boolean> = { flowOf(true) }

/**
 * Holds a flow and hands back the same instance from execute. Calling execute twice does not
 * create a second source; each collector still collects that flow separately.
 */
private class PreferenceUseCase<T>(private val flow: Flow<T>) {
    fun execute(): Flow<T> = flow
}
