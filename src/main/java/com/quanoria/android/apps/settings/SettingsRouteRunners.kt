/*
 * Top-level suspend functions, one per setting or connection action, that each forward to a single
 * SettingsViewModel method. Their expression bodies give each one that method's return type and
 * return its result. They hold no state and add no checks, so any validation or saving happens in
 * the view model. runOnUnitSet takes the receiver last, while every other function takes it first,
 * so argument order differs between them.
 */
package com.quanoria.android.apps.settings

import bluetooth.BluetoothDeviceEntry
import com.quanoria.android.apps.corelocation.model.LocationFetchType
import com.quanoria.android.apps.settings.model.UnitType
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

/*
 * The suspend bodies the SettingsRoute* handlers launch in the view model's scope: each runs the
 * view model's action of the same setting.
 */

internal suspend fun runOnUnitSet(type: UnitType, unit: Unit, receiver: SettingsViewModel) = receiver.setUnit(type, unit)

/**
 * Forwards to onDistanceUnitSet, whose name differs from the setSpeedUnit pattern used just below.
 */
internal suspend fun runOnDistanceUnitSet(receiver: SettingsViewModel, unit: DistanceUnit) = receiver.onDistanceUnitSet(unit)

internal suspend fun runOnSpeedUnitSet(receiver: SettingsViewModel, unit: SpeedUnit) = receiver.setSpeedUnit(unit)

/**
 * The number is passed to onSosNumber1 exactly as typed, with no trimming or format check here.
 */
internal suspend fun runOnSosNumber(receiver: SettingsViewModel, number: String) = receiver.onSosNumber1(number)

/**
 * The rescue text is passed unchanged to saveSosText.
 */
internal suspend fun runOnSosText(receiver: SettingsViewModel, text: String) = receiver.saveSosText(text)

internal suspend fun runOnThemeSet(receiver: SettingsViewModel, mode: ThemeMode) = receiver.setTheme(mode)

internal suspend fun runOnDisplaySet(receiver: SettingsViewModel, display: TripUIDisplayType) = receiver.onDisplaySet(display)

internal suspend fun runOnCoordinatesFormatSet(receiver: SettingsViewModel, format: CoordinatesDisplayFormat) =
    receiver.onCoordinatesFormatSet(format)

internal suspend fun runOnChartTimeModeSet(receiver: SettingsViewModel, mode: ChartTimeMode) = receiver.onChartTimeModeSet(mode)

internal suspend fun runOnAudioCuesByTimeSet(receiver: SettingsViewModel, cues: AudioCuesTime) = receiver.onAudioCuesByTimeSet(cues)

internal suspend fun runOnAudioCuesByDistanceSet(receiver: SettingsViewModel, cues: AudioCuesDistance) =
    receiver.onAudioCuesByDistanceSet(cues)

/**
 * The chosen LocationFetchType is forwarded as the interval argument of gpsIntervalSet.
 */
internal suspend fun runOnGpsIntervalSet(receiver: SettingsViewModel, interval: LocationFetchType) = receiver.gpsIntervalSet(interval)

internal suspend fun runOnMapDownloadModeSet(receiver: SettingsViewModel, mode: MapDownloadMode) = receiver.onMapDownloadModeSet1(mode)

/**
 * The connect and disconnect runners take only the receiver: Garmin calls garminConnect and
 * garminDisconnect, and Strava calls connectStrava and disconnectStrava.
 */
internal suspend fun runOnGarminConnect(receiver: SettingsViewModel) = receiver.garminConnect()

internal suspend fun runOnGarminDisconnect(receiver: SettingsViewModel) = receiver.garminDisconnect()

internal suspend fun runOnStravaConnect(receiver: SettingsViewModel) = receiver.connectStrava()

internal suspend fun runOnStravaDisconnect(receiver: SettingsViewModel) = receiver.disconnectStrava()

/**
 * Passes the chosen BluetoothDeviceEntry to the view model; the disconnect counterpart below needs
 * no device.
 */
internal suspend fun runConnectWithBluetoothDevice(receiver: SettingsViewModel, device: BluetoothDeviceEntry) =
    receiver.connectWithBluetoothDevice(device)

internal suspend fun runDisconnectFromBluetoothDevice(receiver: SettingsViewModel) = receiver.disconnectFromBluetoothDevice()
