package app.settings;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AppSettings extends com.google.protobuf.GeneratedMessageLite<AppSettings, app.settings.Builder> {
    public static final int ACCESSTOKEN_FIELD_NUMBER = 2;
    public static final int ACTIVITYTYPE_FIELD_NUMBER = 20;
    public static final int ADDITIONALDISTANCEUNIT_FIELD_NUMBER = 40;
    public static final int ADDITIONALSPEEDUNIT_FIELD_NUMBER = 36;
    public static final int AUDIOCUESBYDISTANCE_FIELD_NUMBER = 18;
    public static final int AUDIOCUESBYTIME_FIELD_NUMBER = 19;
    public static final int BIKESPEEDANDCADENCEBLEDEVICENAME_FIELD_NUMBER = 41;
    public static final int BOATCONFIGURED_FIELD_NUMBER = 52;
    public static final int BOATHASANCHOR_FIELD_NUMBER = 48;
    public static final int BOATHASENGINE_FIELD_NUMBER = 49;
    public static final int BOATHASMOORINGLINES_FIELD_NUMBER = 50;
    public static final int BOATHASSAILGENOA_FIELD_NUMBER = 45;
    public static final int BOATHASSAILJIB_FIELD_NUMBER = 44;
    public static final int BOATHASSAILMAIN_FIELD_NUMBER = 47;
    public static final int BOATHASSAILSPINNAKER_FIELD_NUMBER = 46;
    public static final int BOATISMOTORBOAT_FIELD_NUMBER = 51;
    public static final int CACHEMAPSOURCE_FIELD_NUMBER = 32;
    public static final int CHARTTIMEMODE_FIELD_NUMBER = 4;
    public static final int CONNECTEDBLUETOOTHDEVICENAME_FIELD_NUMBER = 38;
    public static final int COORDINATESDISPLAYFORMAT_FIELD_NUMBER = 14;
    public static final int CURRENTUSERID_FIELD_NUMBER = 3;
    public static final int DISTANCEUNIT_FIELD_NUMBER = 7;
    public static final int ELEVATIONUNIT_FIELD_NUMBER = 6;
    public static final int FETCHEDPADDLESPOTS_FIELD_NUMBER = 53;
    public static final int FETCHEDPARKRESORTS2_FIELD_NUMBER = 43;
    public static final int FETCHEDPARKRESORTS_FIELD_NUMBER = 42;
    public static final int GPSFETCHTYPE_FIELD_NUMBER = 30;
    public static final int IMPORTEDLEGACYDATA_FIELD_NUMBER = 1;
    public static final int ISAUTOPAUSEON_FIELD_NUMBER = 21;
    public static final int ISPHOTOADDRESS_FIELD_NUMBER = 22;
    public static final int ISPHOTOALTITUDE_FIELD_NUMBER = 23;
    public static final int ISPHOTOAVGSPEED_FIELD_NUMBER = 25;
    public static final int ISPHOTODISTANCE_FIELD_NUMBER = 24;
    public static final int ISPHOTOELEVATIONGAIN_FIELD_NUMBER = 27;
    public static final int ISPHOTOMAXSPEED_FIELD_NUMBER = 28;
    public static final int ISPHOTOPACE_FIELD_NUMBER = 26;
    public static final int ISPHOTOSKIDISTANCE_FIELD_NUMBER = 29;
    public static final int MAPDOWNLOADMODE_FIELD_NUMBER = 12;
    private static final AppSettings DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PAUSELOWBATTERY_FIELD_NUMBER = 31;
    public static final int PRESSUREUNIT_FIELD_NUMBER = 39;
    public static final int SHOWINTRO_FIELD_NUMBER = 17;
    public static final int SMSRESCUEDESCRIPTION_FIELD_NUMBER = 16;
    public static final int SMSRESCUENUMBER_FIELD_NUMBER = 15;
    public static final int SPEEDUNIT_FIELD_NUMBER = 5;
    public static final int TEMPERATUREUNIT_FIELD_NUMBER = 37;
    public static final int THEMEMODE_FIELD_NUMBER = 34;
    public static final int TIMESPANACTIVITIES_FIELD_NUMBER = 11;
    public static final int TIMESPANENDHOUR_FIELD_NUMBER = 10;
    public static final int TIMESPANOPTION_FIELD_NUMBER = 8;
    public static final int TIMESPANSTARTHOUR_FIELD_NUMBER = 9;
    public static final int TRIPUIDISPLAYTYPE_FIELD_NUMBER = 35;
    public static final int WASFIRSTTIMESETTINGS_FIELD_NUMBER = 13;
    public static final int WASPREVIEWIMAGESYNCED_FIELD_NUMBER = 33;
    private int activityType_;
    private int additionalDistanceUnit_;
    private int additionalSpeedUnit_;
    private int audioCuesByDistance_;
    private int audioCuesByTime_;

    private boolean boatConfigured_;

    private boolean boatHasAnchor_;
    private boolean boatHasEngine_;

    private boolean boatHasMooringLines_;
    private boolean boatHasSailGenoa_;
    private boolean boatHasSailJib_;
    private boolean boatHasSailMain_;
    private boolean boatHasSailSpinnaker_;
    private boolean boatIsMotorboat_;
    private int chartTimeMode_;
    private int coordinatesDisplayFormat_;
    private long currentUserId_;
    private int distanceUnit_;
    private int elevationUnit_;
    private boolean fetchedPaddleSpots_;
    private boolean fetchedParkResorts2_;

    private boolean fetchedParkResorts_;
    private int gpsFetchType_;
    private boolean importedLegacyData_;
    private boolean isAutopauseOn_;
    private boolean isPhotoAddress_;
    private boolean isPhotoAltitude_;
    private boolean isPhotoAvgSpeed_;
    private boolean isPhotoDistance_;
    private boolean isPhotoElevationGain_;
    private boolean isPhotoMaxSpeed_;
    private boolean isPhotoPace_;
    private boolean isPhotoSkiDistance_;
    private int mapDownloadMode_;

    private boolean pauseLowBattery_;
    private int pressureUnit_;
    private boolean showIntro_;
    private int speedUnit_;
    private int temperatureUnit_;
    private int themeMode_;
    private long timeSpanEndHour_;
    private int timeSpanOption_;
    private long timeSpanStartHour_;
    private int tripUIDisplayType_;
    private boolean wasFirstTimeSettings_;
    private boolean wasPreviewImageSynced_;
    static {
        AppSettings defaultInstance = new AppSettings();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(AppSettings.class, defaultInstance);
    }
    private int timeSpanActivitiesMemoizedSerializedSize = -1;
    private String accessToken_ = "";
    private Internal.ProtobufList timeSpanActivities_;
    private String smsRescueNumber_;

    private String smsRescueDescription_;

    private String cacheMapSource_;
    private String connectedBluetoothDeviceName_;
    private String bikeSpeedAndCadenceBLEDeviceName_;

    public AppSettings() {
        this.timeSpanActivities_ = emptyProtobufList();
        this.smsRescueNumber_ = "";
        this.smsRescueDescription_ = "";
        this.cacheMapSource_ = "";
        this.connectedBluetoothDeviceName_ = "";
        this.bikeSpeedAndCadenceBLEDeviceName_ = "";
    }

    public static void setBoatHasEngine(AppSettings settings, boolean value) {
        settings.boatHasEngine_ = value;
    }

    public static void setBoatHasMooringLines(AppSettings settings, boolean value) {
        settings.boatHasMooringLines_ = value;
    }

    public static void setBoatHasSailGenoa(AppSettings settings, boolean value) {
        settings.boatHasSailGenoa_ = value;
    }

    public static void setBoatHasSailJib(AppSettings settings, boolean value) {
        settings.boatHasSailJib_ = value;
    }

    public static void setBoatHasSailMain(AppSettings settings, boolean value) {
        settings.boatHasSailMain_ = value;
    }

    public static void setBoatHasSailSpinnaker(AppSettings settings, boolean value) {
        settings.boatHasSailSpinnaker_ = value;
    }

    public static void setBoatIsMotorboat(AppSettings settings, boolean value) {
        settings.boatIsMotorboat_ = value;
    }

    public static void setCacheMapSource(AppSettings settings, String mapSource) {
        mapSource.getClass();
        settings.cacheMapSource_ = mapSource;
    }

    public static void setChartTimeMode(AppSettings settings, int timeMode) {
        settings.chartTimeMode_ = timeMode;
    }

    public static void setConnectedBluetoothDeviceName(AppSettings settings, String deviceName) {
        deviceName.getClass();
        settings.connectedBluetoothDeviceName_ = deviceName;
    }

    public static void setCoordinatesDisplayFormat(AppSettings settings, int format) {
        settings.coordinatesDisplayFormat_ = format;
    }

    public static void setCurrentUserId(AppSettings settings, long userId) {
        settings.currentUserId_ = userId;
    }

    public static void setDistanceUnit(AppSettings settings, int unit) {
        settings.distanceUnit_ = unit;
    }

    public static void setElevationUnit(AppSettings settings, int unit) {
        settings.elevationUnit_ = unit;
    }

    public static void setFetchedPaddleSpots(AppSettings settings, boolean value) {
        settings.fetchedPaddleSpots_ = value;
    }

    public static void setFetchedParkResorts2(AppSettings settings, boolean value) {
        settings.fetchedParkResorts2_ = value;
    }

    public static void setGpsFetchType(AppSettings settings, int type) {
        settings.gpsFetchType_ = type;
    }

    public static void setIsAutopauseOn(AppSettings settings, boolean value) {
        settings.isAutopauseOn_ = value;
    }

    public static void setIsPhotoAddress(AppSettings settings, boolean value) {
        settings.isPhotoAddress_ = value;
    }

    public static void setIsPhotoAltitude(AppSettings settings, boolean value) {
        settings.isPhotoAltitude_ = value;
    }

    public static void setIsPhotoAvgSpeed(AppSettings settings, boolean value) {
        settings.isPhotoAvgSpeed_ = value;
    }

    public static void setIsPhotoDistance(AppSettings settings, boolean value) {
        settings.isPhotoDistance_ = value;
    }

    public static void setIsPhotoElevationGain(AppSettings settings, boolean value) {
        settings.isPhotoElevationGain_ = value;
    }

    public static void setIsPhotoMaxSpeed(AppSettings settings, boolean value) {
        settings.isPhotoMaxSpeed_ = value;
    }

    public static void setIsPhotoPace(AppSettings settings, boolean value) {
        settings.isPhotoPace_ = value;
    }

    public static void setIsPhotoSkiDistance(AppSettings settings, boolean value) {
        settings.isPhotoSkiDistance_ = value;
    }

    public static void setMapDownloadMode(AppSettings settings, int mode) {
        settings.mapDownloadMode_ = mode;
    }

    public static void setPauseLowBattery(AppSettings settings, boolean value) {
        settings.pauseLowBattery_ = value;
    }

    public static void setShowIntro(AppSettings settings, boolean showIntro) {
        settings.showIntro_ = showIntro;
    }

    public static void setSmsRescueDescription(AppSettings settings, String description) {
        description.getClass();
        settings.smsRescueDescription_ = description;
    }

    public static void setSmsRescueNumber(AppSettings settings, String number) {
        number.getClass();
        settings.smsRescueNumber_ = number;
    }

    public static void setSpeedUnit(AppSettings settings, int unit) {
        settings.speedUnit_ = unit;
    }

    public static void setThemeMode(AppSettings settings, int mode) {
        settings.themeMode_ = mode;
    }

    public static void setTimeSpanEndHour(AppSettings settings, long hour) {
        settings.timeSpanEndHour_ = hour;
    }

    public static void setTimeSpanOption(AppSettings settings, int option) {
        settings.timeSpanOption_ = option;
    }

    public static void setTimeSpanStartHour(AppSettings settings, long hour) {
        settings.timeSpanStartHour_ = hour;
    }

    public static void setTripUIDisplayType(AppSettings settings, int type) {
        settings.tripUIDisplayType_ = type;
    }

    public static void setWasFirstTimeSettings(AppSettings settings) {
        settings.wasFirstTimeSettings_ = true;
    }

    public static void setWasPreviewImageSynced(AppSettings settings) {
        settings.wasPreviewImageSynced_ = true;
    }

    public static void addAllTimeSpanActivities(AppSettings settings, Iterable<String> values) {
        Internal.ProtobufList list;
        // Replace an immutable list with a mutable copy of doubled capacity
        if (!settings.timeSpanActivities_.isModifiable()) {
            list = settings.timeSpanActivities_;
            int capacity = list.size();
            if (capacity == 0) {
                capacity = 10;
            } else {
                capacity = capacity * 2;
            }
            Internal.ProtobufList current = list;
            if (capacity < current.size()) {
                throw new IllegalArgumentException();
            }
            settings.timeSpanActivities_ = current.mutableCopyWithCapacity(capacity);
        }
        list = settings.timeSpanActivities_;
        addAll(values, list);
    }

    public static void clearTimeSpanActivities(AppSettings settings) {
        settings.timeSpanActivities_ = emptyProtobufList();
    }

    public static void setAccessToken(AppSettings settings, String accessToken) {
        accessToken.getClass();
        settings.accessToken_ = accessToken;
    }

    public static void setActivityType(AppSettings settings, int activityType) {
        settings.activityType_ = activityType;
    }

    public static void setAdditionalDistanceUnit(AppSettings settings, int additionalDistanceUnit_) {
        settings.additionalDistanceUnit_ = additionalDistanceUnit_;
    }

    public static void setAdditionalSpeedUnit(AppSettings settings, int additionalSpeedUnit_) {
        settings.additionalSpeedUnit_ = additionalSpeedUnit_;
    }

    public static void setAudioCuesByDistance(AppSettings settings, int audioCuesByDistance) {
        settings.audioCuesByDistance_ = audioCuesByDistance;
    }

    public static void setAudioCuesByTime(AppSettings settings, int audioCuesByTime) {
        settings.audioCuesByTime_ = audioCuesByTime;
    }

    public static void setBikeSpeedAndCadenceBLEDeviceName(AppSettings settings, String bikeSpeedAndCadenceBLEDeviceName_) {
        bikeSpeedAndCadenceBLEDeviceName_.getClass();
        settings.bikeSpeedAndCadenceBLEDeviceName_ = bikeSpeedAndCadenceBLEDeviceName_;
    }

    public static void setBoatConfigured(AppSettings settings) {
        settings.boatConfigured_ = true;
    }

    public static void setBoatHasAnchor(AppSettings settings, boolean boatHasAnchor_) {
        settings.boatHasAnchor_ = boatHasAnchor_;
    }

    public boolean getBoatHasSailMain() {
        return this.boatHasSailMain_;
    }

    public boolean getBoatHasSailSpinnaker() {
        return this.boatHasSailSpinnaker_;
    }

    public boolean getBoatIsMotorboat() {
        return this.boatIsMotorboat_;
    }

    public String getCacheMapSource() {
        return this.cacheMapSource_;
    }

    public int getChartTimeMode() {
        return this.chartTimeMode_;
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getConnectedBluetoothDeviceName() {
        return this.connectedBluetoothDeviceName_;
    }

    public static AppSettings parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AppSettings)parseFrom(DEFAULT_INSTANCE, input);
    }

    public int getCoordinatesDisplayFormat() {
        return this.coordinatesDisplayFormat_;
    }

    public long getCurrentUserId() {
        return this.currentUserId_;
    }

    public int getDistanceUnit() {
        return this.distanceUnit_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppSettings();
            case NEW_BUILDER:
                return new app.settings.Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0035\u0000\u0000\u0001\u0035\u0035\u0000\u0001\u0000\u0001\u0007\u0002\u0208\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004\u0008\u0004\u0009\u0002\n\u0002\u000b\u021a\u000c\u0004\r\u0007\u000e\u0004\u000f\u0208\u0010\u0208\u0011\u0007\u0012\u0004\u0013\u0004\u0014\u0004\u0015\u0007\u0016\u0007\u0017\u0007\u0018\u0007\u0019\u0007\u001a\u0007\u001b\u0007\u001c\u0007\u001d\u0007\u001e\u0004\u001f\u0007\u0020\u0208\u0021\u0007\"\u0004\u0023\u0004\u0024\u0004\u0025\u0004\u0026\u0208\u0027\u0004\u0028\u0004\u0029\u0208\u002a\u0007\u002b\u0007\u002c\u0007\u002d\u0007\u002e\u0007\u002f\u0007\u0030\u0007\u0031\u0007\u0032\u0007\u0033\u0007\u0034\u0007\u0035\u0007", new Object[]{"importedLegacyData_", "accessToken_", "currentUserId_", "chartTimeMode_", "speedUnit_", "elevationUnit_", "distanceUnit_", "timeSpanOption_", "timeSpanStartHour_", "timeSpanEndHour_", "timeSpanActivities_", "mapDownloadMode_", "wasFirstTimeSettings_", "coordinatesDisplayFormat_", "smsRescueNumber_", "smsRescueDescription_", "showIntro_", "audioCuesByDistance_", "audioCuesByTime_", "activityType_", "isAutopauseOn_", "isPhotoAddress_", "isPhotoAltitude_", "isPhotoDistance_", "isPhotoAvgSpeed_", "isPhotoPace_", "isPhotoElevationGain_", "isPhotoMaxSpeed_", "isPhotoSkiDistance_", "gpsFetchType_", "pauseLowBattery_", "cacheMapSource_", "wasPreviewImageSynced_", "themeMode_", "tripUIDisplayType_", "additionalSpeedUnit_", "temperatureUnit_", "connectedBluetoothDeviceName_", "pressureUnit_", "additionalDistanceUnit_", "bikeSpeedAndCadenceBLEDeviceName_", "fetchedParkResorts_", "fetchedParkResorts2_", "boatHasSailJib_", "boatHasSailGenoa_", "boatHasSailSpinnaker_", "boatHasSailMain_", "boatHasAnchor_", "boatHasEngine_", "boatHasMooringLines_", "boatIsMotorboat_", "boatConfigured_", "fetchedPaddleSpots_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getElevationUnit() {
        return this.elevationUnit_;
    }

    public boolean getFetchedPaddleSpots() {
        return this.fetchedPaddleSpots_;
    }

    public boolean getFetchedParkResorts2() {
        return this.fetchedParkResorts2_;
    }

    public int getGpsFetchType() {
        return this.gpsFetchType_;
    }

    public boolean getIsAutopauseOn() {
        return this.isAutopauseOn_;
    }

    public boolean getIsPhotoAddress() {
        return this.isPhotoAddress_;
    }

    public boolean getIsPhotoAltitude() {
        return this.isPhotoAltitude_;
    }

    public boolean getIsPhotoAvgSpeed() {
        return this.isPhotoAvgSpeed_;
    }

    public boolean getIsPhotoDistance() {
        return this.isPhotoDistance_;
    }

    public boolean getIsPhotoElevationGain() {
        return this.isPhotoElevationGain_;
    }

    public boolean getIsPhotoMaxSpeed() {
        return this.isPhotoMaxSpeed_;
    }

    public boolean getIsPhotoPace() {
        return this.isPhotoPace_;
    }

    public boolean getIsPhotoSkiDistance() {
        return this.isPhotoSkiDistance_;
    }

    public int getMapDownloadMode() {
        return this.mapDownloadMode_;
    }

    public boolean getPauseLowBattery() {
        return this.pauseLowBattery_;
    }

    public int getPressureUnit() {
        return this.pressureUnit_;
    }

    public boolean getShowIntro() {
        return this.showIntro_;
    }

    public String getSmsRescueDescription() {
        return this.smsRescueDescription_;
    }

    public String getSmsRescueNumber() {
        return this.smsRescueNumber_;
    }

    public int getSpeedUnit() {
        return this.speedUnit_;
    }

    public int getTemperatureUnit() {
        return this.temperatureUnit_;
    }

    public int getThemeMode() {
        return this.themeMode_;
    }

    public List<String> getTimeSpanActivities() {
        return this.timeSpanActivities_;
    }

    public int getTripUIDisplayType() {
        return this.tripUIDisplayType_;
    }

    public boolean getWasFirstTimeSettings() {
        return this.wasFirstTimeSettings_;
    }

    public boolean getWasPreviewImageSynced() {
        return this.wasPreviewImageSynced_;
    }

    public String getAccessToken() {
        return this.accessToken_;
    }

    public int getActivityType() {
        return this.activityType_;
    }

    public int getAdditionalDistanceUnit() {
        return this.additionalDistanceUnit_;
    }

    public int getAdditionalSpeedUnit() {
        return this.additionalSpeedUnit_;
    }

    public int getAudioCuesByDistance() {
        return this.audioCuesByDistance_;
    }

    public int getAudioCuesByTime() {
        return this.audioCuesByTime_;
    }

    public String getBikeSpeedAndCadenceBLEDeviceName() {
        return this.bikeSpeedAndCadenceBLEDeviceName_;
    }

    public boolean getBoatConfigured() {
        return this.boatConfigured_;
    }

    public boolean getBoatHasAnchor() {
        return this.boatHasAnchor_;
    }

    public boolean getBoatHasEngine() {
        return this.boatHasEngine_;
    }

    public boolean getBoatHasMooringLines() {
        return this.boatHasMooringLines_;
    }

    public boolean getBoatHasSailGenoa() {
        return this.boatHasSailGenoa_;
    }

    public boolean getBoatHasSailJib() {
        return this.boatHasSailJib_;
    }

}
