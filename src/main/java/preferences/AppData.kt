/*
 * Exposes each setting as a Flow. Most properties wrap the store's data stream in SelectorFlow or
 * SecondarySelectorFlow, keyed by an integer selector and cast to the declared type. The display
 * and battery flags instead map one boolean field of each emitted settings value, so they re-emit
 * on every store update, duplicates included. Every read of a property builds a new flow object.
 */
package preferences

import com.quanoria.android.apps.tracker.coredatastore.SecondarySelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerPreferencesDataSource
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings store as the settings state stream reads it: each setting as a flow, through the
 * store's selector flows (the same selectors its one-shot getters use).
 */
typealias AppData = TrackerPreferencesDataSource

/**
 * The cast is unchecked and erased, so nothing verifies that the selector yields T. A mismatched
 * number fails only later, with a ClassCastException where a collector uses the value.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> AppData.selected(selector: Int): Flow<T> = SelectorFlow(selector, dataStore.data) as Flow<T>

/**
 * Private to this file and used only by themeMode.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> AppData.selectedSecondary(selector: Int): Flow<T> = SecondarySelectorFlow(selector, dataStore.data) as Flow<T>

/**
 * These three share the coremodel Unit type, which the explicit import puts in place of
 * kotlin.Unit, so only the selector number tells them apart.
 */
val AppData.vertMovementUnitOfMeasure: Flow<Unit> get() = selected(16)
val AppData.distanceUnitOfMeasure: Flow<Unit> get() = selected(15)
val AppData.speedUnitOfMeasure: Flow<Unit> get() = selected(19)
val AppData.coordinatesDisplayType: Flow<CoordinatesDisplayFormat> get() = selected(13)
val AppData.chartTimeMode: Flow<ChartTimeMode> get() = selected(11)
val AppData.audioCuesForTimeElapsed: Flow<AudioCuesTime> get() = selected(7)
val AppData.audioCuesForDistanceTravelled: Flow<AudioCuesDistance> get() = selected(6)
val AppData.autopause: Flow<Boolean> get() = selected(23)
/**
 * Each flag below reads the proto field named in its lambda, and that field need not match the
 * property name: displayDuration is backed by isPhotoAddress.
 */
val AppData.displayDuration: Flow<Boolean> get() = dataStore.data.map { it.isPhotoAddress }
val AppData.displayElevation: Flow<Boolean> get() = dataStore.data.map { it.isPhotoAltitude }
val AppData.displayDistance: Flow<Boolean> get() = dataStore.data.map { it.isPhotoDistance }
val AppData.displayAverageSpeed: Flow<Boolean> get() = dataStore.data.map { it.isPhotoAvgSpeed }
val AppData.displayClipArrows: Flow<Boolean> get() = dataStore.data.map { it.isPhotoPace }
val AppData.displayMaxSpeed: Flow<Boolean> get() = dataStore.data.map { it.isPhotoMaxSpeed }
val AppData.displayMapTypeCard: Flow<Boolean> get() = dataStore.data.map { it.isPhotoElevationGain }
val AppData.trackPausedLowBattery: Flow<Boolean> get() = dataStore.data.map { it.pauseLowBattery }
val AppData.activityPhotoFixesIntervals: Flow<Int> get() = selected(22)
val AppData.mapDownloadMode: Flow<MapDownloadMode> get() = selected(26)
val AppData.themeMode: Flow<ThemeMode> get() = selectedSecondary(3)
val AppData.mapCardDisplayConfig: Flow<TripUIDisplayType> get() = selected(21)
val AppData.additionalDistanceUnit: Flow<DistanceUnit> get() = selected(4)
val AppData.additionalSppedUnit: Flow<SpeedUnit> get() = selected(5)
