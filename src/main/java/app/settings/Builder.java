/*
 * Fluent builder over the protobuf-lite AppSettings message. Every setter first calls copyOnWrite,
 * so the builder owns a private mutable copy. It then hands that copy and the value to the
 * matching static setter on AppSettings, and returns this so that calls chain. Getters read the
 * builder's current copy directly, so a get after a set already sees the new value without
 * building. Several builder names differ from the message's field names, for example
 * setAutopauseOn writes IsAutopauseOn, so look up the message-side name when tracing a field.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of {@link AppSettings}: each setter copies the message on first write and stores the
 * value through the message's static setter.
 */
public final class Builder extends GeneratedMessageLite.Builder<AppSettings, Builder> {
    /**
     * The message passed in only seeds the builder. Writes go to the builder's own instance, so
     * the shared default message is never changed through this builder.
     */
    public Builder(AppSettings defaultInstance) {
        super(defaultInstance);
    }

    public Builder setAccessToken(String value) {
        // copyOnWrite has to run before the static setter. If build() has already handed out the
        // current instance, it is replaced here by a copy, so the built message keeps its old
        // values and only the builder sees the change.
        copyOnWrite();
        AppSettings.setAccessToken(instance, value);
        return this;
    }

    public Builder setActivityType(int value) {
        copyOnWrite();
        AppSettings.setActivityType(instance, value);
        return this;
    }

    public Builder setAdditionalDistanceUnit(int value) {
        copyOnWrite();
        AppSettings.setAdditionalDistanceUnit(instance, value);
        return this;
    }

    public Builder setAdditionalSpeedUnit(int value) {
        copyOnWrite();
        AppSettings.setAdditionalSpeedUnit(instance, value);
        return this;
    }

    public Builder setAudioCuesByDistance(int value) {
        copyOnWrite();
        AppSettings.setAudioCuesByDistance(instance, value);
        return this;
    }

    public Builder setAudioCuesByTime(int value) {
        copyOnWrite();
        AppSettings.setAudioCuesByTime(instance, value);
        return this;
    }

    public Builder setAutopauseOn(boolean value) {
        copyOnWrite();
        AppSettings.setIsAutopauseOn(instance, value);
        return this;
    }

    /**
     * Getters skip copyOnWrite because reading changes nothing. The value returned reflects every
     * set made so far on this builder, including those not yet built.
     */
    public boolean getBoatHasAnchor() {
        return instance.getBoatHasAnchor();
    }

    public Builder setBoatHasAnchor(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasAnchor(instance, value);
        return this;
    }

    public boolean getBoatHasEngine() {
        return instance.getBoatHasEngine();
    }

    public Builder setBoatHasEngine(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasEngine(instance, value);
        return this;
    }

    public boolean getBoatHasMooringLines() {
        return instance.getBoatHasMooringLines();
    }

    public Builder setBoatHasMooringLines(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasMooringLines(instance, value);
        return this;
    }

    public boolean getBoatHasSailGenoa() {
        return instance.getBoatHasSailGenoa();
    }

    public Builder setBoatHasSailGenoa(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasSailGenoa(instance, value);
        return this;
    }

    public boolean getBoatHasSailJib() {
        return instance.getBoatHasSailJib();
    }

    public Builder setBoatHasSailJib(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasSailJib(instance, value);
        return this;
    }

    public boolean getBoatHasSailMain() {
        return instance.getBoatHasSailMain();
    }

    public Builder setBoatHasSailMain(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasSailMain(instance, value);
        return this;
    }

    public boolean getBoatHasSailSpinnaker() {
        return instance.getBoatHasSailSpinnaker();
    }

    public Builder setBoatHasSailSpinnaker(boolean value) {
        copyOnWrite();
        AppSettings.setBoatHasSailSpinnaker(instance, value);
        return this;
    }

    public boolean getBoatIsMotorboat() {
        return instance.getBoatIsMotorboat();
    }

    public Builder setBoatIsMotorboat(boolean value) {
        copyOnWrite();
        AppSettings.setBoatIsMotorboat(instance, value);
        return this;
    }

    public String getCacheMapSource() {
        return instance.getCacheMapSource();
    }

    public Builder setCacheMapSource(String value) {
        copyOnWrite();
        AppSettings.setCacheMapSource(instance, value);
        return this;
    }

    /**
     * The word Cached exists only on the builder side. Both device-name accessor pairs read and
     * write the message's plain BikeSpeedAndCadenceBLEDeviceName and ConnectedBluetoothDeviceName
     * fields.
     */
    public String getCachedBikeSpeedAndCadenceBLEDeviceName() {
        return instance.getBikeSpeedAndCadenceBLEDeviceName();
    }

    public Builder setCachedBikeSpeedAndCadenceBLEDeviceName(String value) {
        copyOnWrite();
        AppSettings.setBikeSpeedAndCadenceBLEDeviceName(instance, value);
        return this;
    }

    public String getCachedConnectedBluetoothDeviceName() {
        return instance.getConnectedBluetoothDeviceName();
    }

    public Builder setCachedConnectedBluetoothDeviceName(String value) {
        copyOnWrite();
        AppSettings.setConnectedBluetoothDeviceName(instance, value);
        return this;
    }

    public int getChartTimeMode() {
        return instance.getChartTimeMode();
    }

    public Builder setChartTimeMode(int value) {
        copyOnWrite();
        AppSettings.setChartTimeMode(instance, value);
        return this;
    }

    /**
     * Out appears only in the builder's names. Both methods use the message's
     * CoordinatesDisplayFormat field, so this getter returns whatever
     * setCoordinatesDisplayOutFormat last stored.
     */
    public int getCoordinatesDisplayOutFormat() {
        return instance.getCoordinatesDisplayFormat();
    }

    public Builder setCoordinatesDisplayOutFormat(int value) {
        copyOnWrite();
        AppSettings.setCoordinatesDisplayFormat(instance, value);
        return this;
    }

    public long getCurrentUserId() {
        return instance.getCurrentUserId();
    }

    public Builder setCurrentUserId(long value) {
        copyOnWrite();
        AppSettings.setCurrentUserId(instance, value);
        return this;
    }

    /**
     * The DisplayPhoto accessors map to the message's IsPhoto fields. Only Address and Altitude
     * have getters here; the other photo flags can be written but not read through this builder.
     */
    public boolean getDisplayPhotoAddress() {
        return instance.getIsPhotoAddress();
    }

    public Builder setDisplayPhotoAddress(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoAddress(instance, value);
        return this;
    }

    public boolean getDisplayPhotoAltitude() {
        return instance.getIsPhotoAltitude();
    }

    public Builder setDisplayPhotoAltitude(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoAltitude(instance, value);
        return this;
    }

    public Builder setDisplayPhotoAvgSpeed(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoAvgSpeed(instance, value);
        return this;
    }

    public Builder setDisplayPhotoDistance(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoDistance(instance, value);
        return this;
    }

    public Builder setDisplayPhotoElevationGain(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoElevationGain(instance, value);
        return this;
    }

    public Builder setDisplayPhotoMaxSpeed(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoMaxSpeed(instance, value);
        return this;
    }

    public Builder setDisplayPhotoPace(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoPace(instance, value);
        return this;
    }

    public Builder setDisplayPhotoSkiDistance(boolean value) {
        copyOnWrite();
        AppSettings.setIsPhotoSkiDistance(instance, value);
        return this;
    }

    public Builder setDistanceUnit(int value) {
        copyOnWrite();
        AppSettings.setDistanceUnit(instance, value);
        return this;
    }

    public Builder setElevationUnit(int value) {
        copyOnWrite();
        AppSettings.setElevationUnit(instance, value);
        return this;
    }

    public Builder setGpsFetchType(int value) {
        copyOnWrite();
        AppSettings.setGpsFetchType(instance, value);
        return this;
    }

    public Builder setMapDownloadMode(int value) {
        copyOnWrite();
        AppSettings.setMapDownloadMode(instance, value);
        return this;
    }

    /**
     * Builder and message word the fetch flags differently. This method writes FetchedPaddleSpots,
     * and setWasParkResortsFetched writes FetchedParkResorts2, so search by the message name when
     * tracing them.
     */
    public Builder setPaddleSpotsFetched(boolean value) {
        copyOnWrite();
        AppSettings.setFetchedPaddleSpots(instance, value);
        return this;
    }

    public Builder setPauseLowBattery(boolean value) {
        copyOnWrite();
        AppSettings.setPauseLowBattery(instance, value);
        return this;
    }

    /**
     * The rescue description and number are stored in the message's SmsRescue fields.
     */
    public Builder setRescueDescription(String value) {
        copyOnWrite();
        AppSettings.setSmsRescueDescription(instance, value);
        return this;
    }

    public Builder setRescueNumber(String value) {
        copyOnWrite();
        AppSettings.setSmsRescueNumber(instance, value);
        return this;
    }

    public Builder setShowIntro(boolean value) {
        copyOnWrite();
        AppSettings.setShowIntro(instance, value);
        return this;
    }

    public Builder setSpeedUnit(int value) {
        copyOnWrite();
        AppSettings.setSpeedUnit(instance, value);
        return this;
    }

    public Builder setThemeMode(int value) {
        copyOnWrite();
        AppSettings.setThemeMode(instance, value);
        return this;
    }

    /**
     * The start and end hours are longs, each set on its own. Nothing in this builder relates one
     * to the other or checks their range.
     */
    public Builder setTimeSpanEndHour(long value) {
        copyOnWrite();
        AppSettings.setTimeSpanEndHour(instance, value);
        return this;
    }

    public Builder setTimeSpanOption(int value) {
        copyOnWrite();
        AppSettings.setTimeSpanOption(instance, value);
        return this;
    }

    public Builder setTimeSpanStartHour(long value) {
        copyOnWrite();
        AppSettings.setTimeSpanStartHour(instance, value);
        return this;
    }

    public Builder setTripUIDisplayType(int value) {
        copyOnWrite();
        AppSettings.setTripUIDisplayType(instance, value);
        return this;
    }

    public Builder setWasParkResortsFetched(boolean value) {
        copyOnWrite();
        AppSettings.setFetchedParkResorts2(instance, value);
        return this;
    }

    public boolean getBoatIsConfigured() {
        return instance.getBoatConfigured();
    }

    /** The message keeps only a set flag for this field, so only true is stored. */
    public Builder setBoatIsConfigured(boolean value) {
        // Passing false does nothing, not even copyOnWrite. A flag already set stays set, and the
        // builder's instance is not copied.
        if (value) {
            copyOnWrite();
            AppSettings.setBoatConfigured(instance);
        }
        return this;
    }

    /**
     * Takes no value: the message-side setter only marks its flag. Calling it again leaves the
     * same state, though each call still runs copyOnWrite. setWasFirstTimeSetting below works the
     * same way.
     */
    public Builder setPreviewImageSynced() {
        copyOnWrite();
        AppSettings.setWasPreviewImageSynced(instance);
        return this;
    }

    public Builder setWasFirstTimeSetting() {
        copyOnWrite();
        AppSettings.setWasFirstTimeSettings(instance);
        return this;
    }
}
