/*
 * Declares the settings store as an interface whose members all have default bodies over one
 * DataStore of AppSettings. Getters take a single snapshot with first(), either through
 * SelectorFlow or SecondarySelectorFlow with a selector number and a cast to the expected type, or
 * straight from an AppSettings field. Setters pass DataStore.updateData either a lambda over the
 * current settings or a prepared transform, so each write replaces the whole settings object. Many
 * methods are only further names that forward to one getter or setter.
 */
package com.quanoria.android.apps.tracker.coredatastore

import androidx.datastore.core.DataStore
import app.settings.AppSettings
import boat.Boat
import com.quanoria.android.apps.tracker.coremodel.ActivityType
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
import kotlinx.coroutines.flow.first

/**
 * The app's settings, kept in the AppSettings proto store. Reads go through the mapping flows of
 * this package (SelectorFlow, SecondarySelectorFlow), writes through the AppSettings edits.
 */
interface TrackerPreferencesDataSource {
    /**
     * The only member without a body, so an implementer supplies just this store; every read and
     * write below goes through it.
     */
    val dataStore: DataStore<AppSettings>

    /**
     * The whole settings stream, for callers that need more than one mapped value.
     */
    val data: Flow<AppSettings>
        get() = dataStore.data

    /**
     * The cast is unchecked because Flow is generic: a wrong element type fails only later, where
     * a collector uses a value as a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    val showIntro: Flow<Boolean>
        get() = SelectorFlow(0, dataStore.data) as Flow<Boolean>

    /** Name of the bike speed and cadence BLE sensor; null when none is saved. */
    @Suppress("UNCHECKED_CAST")
    val deviceName: Flow<String?>
        get() = SelectorFlow(8, dataStore.data) as Flow<String?>

    // Units

    suspend fun distanceUnit(): Unit = SelectorFlow(15, dataStore.data).first() as Unit

    /**
     * getDistanceUnit and getUnit both forward to distanceUnit, so all three read the same
     * setting.
     */
    suspend fun getDistanceUnit(): Unit = distanceUnit()

    suspend fun getUnit(): Unit = distanceUnit()

    /**
     * Like the other suspend getters, this reads one snapshot; a selected value of another type,
     * or null, makes the non-null cast throw instead of giving a default.
     */
    suspend fun elevationUnit(): Unit = SelectorFlow(16, dataStore.data).first() as Unit

    suspend fun getElevationUnit(): Unit = elevationUnit()

    suspend fun speedUnit(): Unit = SelectorFlow(19, dataStore.data).first() as Unit

    suspend fun getSpeedUnit(): Unit = speedUnit()

    /**
     * Returns a DistanceUnit, not the Unit of the getters above; the boat names below forward
     * here, so they return this same value.
     */
    suspend fun additionalDistanceUnit(): DistanceUnit = SelectorFlow(4, dataStore.data).first() as DistanceUnit

    suspend fun getAdditionalDistanceUnit(): DistanceUnit = additionalDistanceUnit()

    suspend fun boatDistanceUnit(): DistanceUnit = additionalDistanceUnit()

    suspend fun getBoatDistanceUnit(): DistanceUnit = additionalDistanceUnit()

    /**
     * The speed counterpart: boatSpeedUnit and both get-forms forward here.
     */
    suspend fun additionalSpeedUnit(): SpeedUnit = SelectorFlow(5, dataStore.data).first() as SpeedUnit

    suspend fun getAdditionalSpeedUnit(): SpeedUnit = additionalSpeedUnit()

    suspend fun boatSpeedUnit(): SpeedUnit = additionalSpeedUnit()

    suspend fun getBoatSpeedUnit(): SpeedUnit = additionalSpeedUnit()

    /**
     * Unit here is the imported coremodel.base.Unit, not Kotlin's Unit; overloads are chosen by
     * argument type, and the DistanceUnit overload below writes a different setting.
     */
    suspend fun setDistanceUnit(unit: Unit) {
        // updateData hands the current settings to the lambda and stores the returned object,
        // running updates one at a time, so concurrent setters do not overwrite each other's
        // changes.
        dataStore.updateData { it.setDistanceUnit(unit) }
    }

    suspend fun setElevationUnit(unit: Unit) {
        dataStore.updateData { it.setElevationUnit(unit) }
    }

    suspend fun setSpeedUnit(unit: Unit) {
        dataStore.updateData { it.withSpeedUnit(unit) }
    }

    /** The additional (nautical) distance unit shown beside the main one. */
    suspend fun setDistanceUnit(unit: DistanceUnit) {
        // A prepared transform instead of a lambda; updateData applies it the same way.
        dataStore.updateData(setAdditionalDistanceUnitEdit(unit))
    }

    /** The additional (nautical) speed unit shown beside the main one. */
    suspend fun setSpeedUnit(unit: SpeedUnit) {
        dataStore.updateData(setAdditionalSpeedUnitEdit(unit))
    }

    /**
     * Resolves to the SpeedUnit overload, so it writes the additional speed unit, not the one
     * setSpeedUnit(Unit) writes.
     */
    suspend fun setSpeedUnitMode(unit: SpeedUnit) = setSpeedUnit(unit)

    // Display

    suspend fun chartTimeMode(): ChartTimeMode = SelectorFlow(11, dataStore.data).first() as ChartTimeMode

    suspend fun setChartTimeMode(mode: ChartTimeMode) {
        dataStore.updateData { it.setChartTimeMode(mode) }
    }

    /**
     * coordinateFormat below is a second name for this read.
     */
    suspend fun getCoordinatesFormat(): CoordinatesDisplayFormat =
        SelectorFlow(13, dataStore.data).first() as CoordinatesDisplayFormat

    suspend fun coordinateFormat(): CoordinatesDisplayFormat = getCoordinatesFormat()

    suspend fun setCoordinatesDisplayFormat(format: CoordinatesDisplayFormat) {
        dataStore.updateData { it.setCoordinatesDisplayFormat(format) }
    }

    suspend fun setTripUIDisplayType(display: TripUIDisplayType) {
        dataStore.updateData(tripUIDisplayTypeUpdate(display))
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        dataStore.updateData { it.withThemeMode(mode) }
    }

    suspend fun setMapDownloadMode(mode: MapDownloadMode) {
        dataStore.updateData { it.withMapDownloadMode(mode) }
    }

    suspend fun saveMapSource(source: String) {
        dataStore.updateData { it.setCacheMapSource(source) }
    }

    // Trip recording

    suspend fun activityType(): ActivityType = SelectorFlow(3, dataStore.data).first() as ActivityType

    suspend fun setActivityType(type: ActivityType) {
        dataStore.updateData(setActivityTypeEdit(type))
    }

    suspend fun isAutopauseEnabled(): Boolean = SelectorFlow(23, dataStore.data).first() as Boolean

    suspend fun setAutopauseEnabled(enabled: Boolean) {
        dataStore.updateData(setAutopauseOnEdit(enabled))
    }

    /**
     * Reads the AppSettings field directly rather than through a selector;
     * isLowBatteryPauseEnabled below is the same read.
     */
    suspend fun isLowBatteryEnabled(): Boolean = dataStore.data.first().pauseLowBattery

    suspend fun isLowBatteryPauseEnabled(): Boolean = isLowBatteryEnabled()

    suspend fun setLowBatteryEnabled(enabled: Boolean) {
        dataStore.updateData { it.withPauseLowBattery(enabled) }
    }

    /**
     * Any Int, zero and negatives included, is passed on as it is; this method checks no range.
     */
    suspend fun setGpsInterval(interval: Int) {
        dataStore.updateData { it.setGpsFetchType(interval) }
    }

    /**
     * Time and distance cues are separate settings, each read through its own selector and cast to
     * its own type.
     */
    suspend fun getAudioCuesTime(): AudioCuesTime = SelectorFlow(7, dataStore.data).first() as AudioCuesTime

    suspend fun getAudioCuesDistance(): AudioCuesDistance =
        SelectorFlow(6, dataStore.data).first() as AudioCuesDistance

    suspend fun setAudioCuesByTime(cues: AudioCuesTime) {
        dataStore.updateData(setAudioCuesByTimeEdit(cues))
    }

    suspend fun setAudioCuesByDistance(cues: AudioCuesDistance) {
        dataStore.updateData(setAudioCuesByDistanceEdit(cues))
    }

    // Photo overlay

    suspend fun isPhotoAddressEnabled(): Boolean = dataStore.data.first().isPhotoAddress

    /**
     * Each photo overlay flag pairs a getter on one AppSettings field with a setter for that
     * field; isDistanceEnabled and isSpeedEnabled below are further names for two of the getters.
     */
    suspend fun setPhotoAddressEnabled(enabled: Boolean) {
        dataStore.updateData { it.setDisplayPhotoAddress(enabled) }
    }

    suspend fun isPhotoAltitudeEnabled(): Boolean = dataStore.data.first().isPhotoAltitude

    suspend fun setPhotoAltitudeEnabled(enabled: Boolean) {
        dataStore.updateData { it.setDisplayPhotoAltitude(enabled) }
    }

    suspend fun isPhotoDistanceShown(): Boolean = dataStore.data.first().isPhotoDistance

    /**
     * Reads the photo distance flag, not a general distance setting.
     */
    suspend fun isDistanceEnabled(): Boolean = isPhotoDistanceShown()

    suspend fun setPhotoDistanceShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoDistance(shown) }
    }

    suspend fun isPhotoAvgSpeedShown(): Boolean = dataStore.data.first().isPhotoAvgSpeed

    suspend fun isSpeedEnabled(): Boolean = isPhotoAvgSpeedShown()

    suspend fun setPhotoAvgSpeedShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoAvgSpeed(shown) }
    }

    suspend fun isPhotoPaceShown(): Boolean = dataStore.data.first().isPhotoPace

    suspend fun setPhotoPaceShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoPace(shown) }
    }

    suspend fun isPhotoElevationGainShown(): Boolean = dataStore.data.first().isPhotoElevationGain

    suspend fun setPhotoElevationGainShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoElevationGain(shown) }
    }

    suspend fun isPhotoMaxSpeedShown(): Boolean = dataStore.data.first().isPhotoMaxSpeed

    suspend fun setPhotoMaxSpeedShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoMaxSpeed(shown) }
    }

    suspend fun isPhotoSkiDistanceShown(): Boolean = dataStore.data.first().isPhotoSkiDistance

    suspend fun setPhotoSkiDistanceShown(shown: Boolean) {
        dataStore.updateData { it.setDisplayPhotoSkiDistance(shown) }
    }

    // Rescue (SOS)

    suspend fun setSosNumber(number: String) {
        // saveRescueNumber below is another name for this write.
        dataStore.updateData { it.withRescueNumber(number) }
    }

    suspend fun saveRescueNumber(number: String) = setSosNumber(number)

    suspend fun setSosText(text: String) {
        dataStore.updateData { it.withRescueDescription(text) }
    }

    // Data sources

    /** The Bluetooth NMEA device the location comes from; null when none is saved. */
    suspend fun readBluetoothName(): String? = SelectorFlow(12, dataStore.data).first() as String?

    suspend fun saveBluetoothName(name: String) {
        // This write is also reached through setBluetoothDeviceAddress and setBluetoothAddress, so
        // an address passed there is written where the name goes.
        dataStore.updateData { it.setConnectedBluetoothDeviceName(name) }
    }

    suspend fun setBluetoothDeviceAddress(address: String) = saveBluetoothName(address)

    suspend fun setBluetoothAddress(address: String) = saveBluetoothName(address)

    suspend fun saveDeviceName(name: String?) {
        // A null name is written as an empty string, the same value removeCurrentDeviceState
        // writes.
        dataStore.updateData { it.setBikeSpeedAndCadenceBLEDeviceName(name ?: "") }
    }

    suspend fun saveCurrentDeviceState(name: String) = saveDeviceName(name)

    suspend fun removeCurrentDeviceState() = saveDeviceName("")

    // Intro and boat

    suspend fun hasSeenIntro(): Boolean = !showIntro.first()

    suspend fun setShowBoatInfo(show: Boolean) {
        dataStore.updateData { it.withShowIntro(show) }
    }

    suspend fun readBoat(): Boat = SelectorFlow(9, dataStore.data).first() as Boat

    suspend fun saveBoat(boat: Boat) {
        dataStore.updateData { it.setBoat(boat) }
    }

    // Account

    suspend fun accessToken(): String? = SelectorFlow(2, dataStore.data).first() as String?

    suspend fun getAuthToken(): String? = accessToken()

    /**
     * getAuthToken and getSessionToken both return accessToken's snapshot; the String? cast lets
     * null through, unlike the non-null casts above.
     */
    suspend fun getSessionToken(): String? = accessToken()

    /**
     * saveSessionToken and saveLoginResult forward here.
     */
    suspend fun saveToken(token: String) {
        dataStore.updateData(setAccessTokenEdit(token))
    }

    suspend fun saveSessionToken(token: String) = saveToken(token)

    /**
     * token must be a String: null or any other type throws at the cast, before the store is
     * touched.
     */
    suspend fun saveLoginResult(token: Any?) = saveToken(token as String)

    suspend fun clearAuthToken() {
        // Passed as a value, not called, so every clear applies the same transform object.
        dataStore.updateData(invalidateAccessTokenTransform)
    }

    /**
     * The Long? cast lets a null id through.
     */
    suspend fun userId(): Long? = SelectorFlow(14, dataStore.data).first() as Long?

    /** The signed-in user's id as it changes (null when none): the trips repository lists that user's trips. */
    @Suppress("UNCHECKED_CAST")
    val tripsFlow: Flow<Long?>
        get() = SelectorFlow(14, dataStore.data) as Flow<Long?>

    /** The user id the trips repository reads the stored trips with. */
    suspend fun getSyncAttempt(): Long? = userId()

    /**
     * getUserId, getCurrentUserId, getLastUserId, getLastAccountId and getSyncAttempt all forward
     * to userId, so they all read one value.
     */
    suspend fun getUserId(): Long? = userId()

    suspend fun getCurrentUserId(): Long? = userId()

    suspend fun getLastUserId(): Long? = userId()

    suspend fun getLastAccountId(): Long? = userId()

    suspend fun saveUserId(userId: Long?) {
        // A null id is passed on to setCurrentUserId; saveLastUserId and saveLastAccountId write
        // through here too.
        dataStore.updateData { it.setCurrentUserId(userId) }
    }

    suspend fun saveLastUserId(userId: Long?) = saveUserId(userId)

    suspend fun saveLastAccountId(userId: Long?) = saveUserId(userId)

    // Catalogue downloads

    suspend fun isParkResortsFetched(): Boolean = SecondarySelectorFlow(7, dataStore.data).first() as Boolean

    /**
     * Takes no argument, so it can only set the flag to true, never clear it.
     */
    suspend fun setParkResortsFetched() {
        dataStore.updateData(wasParkResortsFetchedUpdate(true))
    }

    suspend fun isPaddleSpotsFetched(): Boolean = SecondarySelectorFlow(6, dataStore.data).first() as Boolean

    /**
     * Same one-way rule as setParkResortsFetched, written as a lambda instead of a prepared
     * update.
     */
    suspend fun markPaddleSpotsFetched() {
        dataStore.updateData { it.withPaddleSpotsFetched(true) }
    }

    // First run

    suspend fun isWasFirstTime(): Boolean = SecondarySelectorFlow(5, dataStore.data).first() as Boolean

    /**
     * One-way as well: the transform is built without any argument.
     */
    suspend fun setWasFirstTimeSetting() {
        dataStore.updateData(wasFirstTimeSettingUpdate())
    }

    /**
     * Values that differ from the proto's zero defaults on a fresh install: the intro is shown and
     * no user is signed in (-1 reads as no user id).
     */
    suspend fun applyFirstTimeDefaults() {
        // Both edits run inside one updateData, so no reader sees the intro flag set without the
        // user id change.
        dataStore.updateData { it.withShowIntro(true).setCurrentUserId(null) }
    }
}
