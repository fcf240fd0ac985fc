package com.quanoria.android.apps.firebase.manager.lib.android;

/**
 * Holds the integer handles for this library's string resources. Code passes them to Android's
 * resource lookups, such as getString, and never uses them as numbers in their own right.
 */
public final class R {

    /**
     * The private constructor blocks instantiation, so the class serves only as a namespace for
     * the nested constant holder.
     */
    private R() {
    }
/**
 * Each field here names one string resource. Its value is a packed Android resource ID in the form
 * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. For example, 2131951619 is
 * 0x7F130003, which is package 0x7F, type 0x13, entry 3.
 */
public static final class string {
    /**
     * The private constructor keeps this a pure holder of static fields. Nothing is meant to
     * create an instance.
     */
    private string() {}

    /**
     * The fields are static but not final, so the compiler does not inline their values into
     * calling code. Callers read the current value at run time, which lets the IDs be assigned
     * again when the final application is built without recompiling the code that uses them.
     */
    public static int aAndB = 2131951619;

    public static int aToZ = 2131951620;

    /**
     * IDs are not contiguous: aToZ is entry 4 and abort is entry 48. Never work out one resource's
     * ID by adding an offset to another, and never loop over a numeric range expecting it to cover
     * these strings.
     */
    public static int abort = 2131951648;

    public static int acceleration = 2131951651;

    public static int accelerationXYZ = 2131951652;

    public static int account = 2131951654;

    public static int accuracy = 2131951655;

    public static int accuracyUnit = 2131951656;

    public static int activePVSystem = 2131951657;

    public static int add = 2131951664;

    public static int addAutomationRule = 2131951665;

    public static int addData = 2131951666;

    public static int addFirstNotification = 2131951667;

    public static int addPVSystem = 2131951668;

    public static int addPanel = 2131951669;

    public static int addPanelConfigLockedDesc = 2131951670;

    public static int addText = 2131951671;

    public static int addTrip = 2131951672;

    public static int additionalReminder = 2131951673;

    public static int address = 2131951675;

    public static int addressTut = 2131951676;

    public static int ago = 2131951679;

    public static int agreeAndSignUp = 2131951680;

    public static int alarm = 2131951682;

    public static int alarmMode = 2131951683;

    public static int alarmNotificationPermissionRequired = 2131951684;

    public static int alarmSet = 2131951685;

    public static int alert = 2131951686;

    public static int alertCreated = 2131951687;

    public static int alertCreator = 2131951688;

    public static int alertNotificationPermissionRationale = 2131951689;

    public static int alertNotificationPermissionRequired = 2131951690;

    public static int alertNotificationsDesc = 2131951691;

    public static int alertUpdated = 2131951692;

    public static int alerts = 2131951693;

    public static int alertsDataRefreshed = 2131951694;

    public static int allCategories = 2131951696;

    public static int allCountries = 2131951697;

    public static int allDataWillBeErased = 2131951698;

    public static int allLocationsAreSynced = 2131951699;

    public static int allMeasurementsAreSynced = 2131951700;

    public static int allTimesAreConverted = 2131951701;

    public static int allow = 2131951702;

    public static int allowAccessToTheBluetooth = 2131951703;

    public static int allowAccessToTheLocation = 2131951704;

    public static int allowAllTheTime = 2131951705;

    public static int alreadyAMember = 2131951706;

    public static int altitude = 2131951707;

    public static int altitudeAccuracy = 2131951708;

    public static int altitudeAccuracyTut = 2131951709;

    public static int altitudeTut = 2131951710;

    /**
     * All IDs share the high bytes 0x7F13, so they fall in the range 0x7F130000 to 0x7F13FFFF,
     * which is 2131951616 to 2132017151. A value outside that range did not come from this table.
     */
    public static int altitudeUnit = 2131951711;

    public static int anActiveConnectionContactUs = 2131951719;

    public static int anAdditionalReminderWillBeSent = 2131951720;

    public static int annual = 2131951725;

    public static int answer1 = 2131951726;

    public static int answer11 = 2131951727;

    public static int answer2 = 2131951728;

    public static int answer3 = 2131951729;

    public static int answer4 = 2131951730;

    public static int answer5 = 2131951731;

    public static int answer6 = 2131951732;

    public static int answer7 = 2131951733;

    public static int answer8 = 2131951734;

    public static int answer9 = 2131951735;

    public static int appIcon = 2131951736;

    public static int appIsAlreadyInstalledOnWatch = 2131951737;

    public static int appLanguage = 2131951738;

    public static int appNameAltitude = 2131951739;

    public static int appNameCheckpointAlert = 2131951740;

    public static int appNameCoordinates = 2131951741;

    public static int appNameCoordinatesLite = 2131951742;

    public static int appNameFormulaCalendar = 2131951743;

    public static int appNameFormulaReminder = 2131951744;

    public static int appNameMapArea = 2131951745;

    public static int appNameMyGpsLocation = 2131951746;

    public static int appNameOdometer = 2131951747;

    public static int appNameSleep = 2131951748;

    public static int appNameSleepCycle = 2131951749;

    public static int appNameSolar = 2131951750;

    public static int appNameSoundMeter = 2131951751;

    public static int appNameTapeMeasure = 2131951752;

    public static int appNameTerrainRadar = 2131951753;

    public static int appNameVibrationMeter = 2131951754;

    public static int appNameWebCamHD = 2131951755;

    public static int appUpdateOnPhone = 2131951756;

    public static int appUpdateRequired = 2131951757;

    public static int appUpdateRequiredDescAndroid = 2131951758;

    public static int appUpdateRequiredDescIos = 2131951759;

    public static int appliedNFilters = 2131951764;

    public static int applyToAllRaces = 2131951765;

    public static int area = 2131951768;

    public static int areaUnits = 2131951769;

    public static int atLeastOnePanelIsRequired = 2131951771;

    public static int auto = 2131951773;

    public static int autoRotate = 2131951774;

    public static int autoSave = 2131951775;

    public static int automation = 2131951776;

    public static int automationRuleConfigurator = 2131951777;

    public static int automationRuleCreated = 2131951778;

    public static int automationRuleLockedDesc = 2131951779;

    public static int automationRuleUpdated = 2131951780;

    public static int average = 2131951783;

    public static int averageProduction = 2131951784;

    public static int averageSpeed = 2131951785;

    public static int avg = 2131951788;

    public static int away = 2131951791;

    public static int azimuth = 2131951792;

    public static int azimuthDesc = 2131951793;

    public static int azimuthHasToBe = 2131951794;

    public static int back = 2131951795;

    public static int backgroundRefreshRequired = 2131951797;

    public static int balancedAccuracyPower = 2131951799;

    public static int baseSoundScaleDesc1 = 2131951807;

    public static int baseSoundScaleDesc10 = 2131951808;

    public static int baseSoundScaleDesc11 = 2131951809;

    public static int baseSoundScaleDesc12 = 2131951810;

    public static int baseSoundScaleDesc13 = 2131951811;

    public static int baseSoundScaleDesc2 = 2131951812;

    public static int baseSoundScaleDesc3 = 2131951813;

    public static int baseSoundScaleDesc4 = 2131951814;

    public static int baseSoundScaleDesc5 = 2131951815;

    public static int baseSoundScaleDesc6 = 2131951816;

    public static int baseSoundScaleDesc7 = 2131951817;

    public static int baseSoundScaleDesc8 = 2131951818;

    public static int baseSoundScaleDesc9 = 2131951819;

    public static int basedOnAddress = 2131951821;

    public static int basedOnInput = 2131951822;

    public static int basic = 2131951823;

    public static int batterySaver = 2131951824;

    public static int belowAverage = 2131951828;

    public static int bestHours = 2131951829;

    public static int biggest = 2131951830;

    public static int bin = 2131951833;

    public static int bluetoothPermissionRationale = 2131951835;

    public static int bluetoothPermissionRequired = 2131951836;

    public static int bold = 2131951844;

    public static int bottom = 2131951845;

    public static int byDate = 2131951883;

    public static int bySigningUpYouAre = 2131951884;

    public static int calibrateCompass = 2131951899;

    public static int calibrateCompassDesc = 2131951900;

    public static int calibration = 2131951902;

    public static int calibrationDesc = 2131951903;

    public static int calibrationDesc3 = 2131951904;

    public static int caloriesBurned = 2131951912;

    public static int camera = 2131951913;

    public static int cameraPermissionRationale = 2131951914;

    public static int cameraPermissionRequired = 2131951915;

    public static int cameras = 2131951917;

    public static int cancel = 2131951918;

    public static int cancelFreeTrialDesc = 2131951919;

    public static int cancelSubscriptionAnyTime = 2131951920;

    public static int cancelSubscriptionAnyTimeLong = 2131951921;

    public static int canceled = 2131951922;

    public static int captureMode = 2131951925;

    public static int category = 2131951926;

    public static int categoryName1 = 2131951927;

    public static int categoryName2 = 2131951928;

    public static int categoryName3 = 2131951929;

    public static int center = 2131951930;

    public static int changeCameraMode = 2131951931;

    public static int changePlan = 2131951932;

    public static int changesDelayInfo = 2131951934;

    public static int chartDuration = 2131951939;

    public static int chartMode = 2131951940;

    public static int charts = 2131951948;

    public static int checkExternalAndWaitForGpsSignal = 2131951949;

    public static int checkOutCamera = 2131951950;

    public static int checkYourInternetConnection = 2131951951;

    public static int chooseAction = 2131951952;

    public static int chooser = 2131951956;

    public static int city = 2131951957;

    public static int clear = 2131951958;

    public static int clearAllData = 2131951959;

    public static int clearAllHistory = 2131951960;

    public static int clickToReload = 2131951964;

    public static int close = 2131951968;

    public static int closeCameraTut = 2131951969;

    public static int closest = 2131951974;

    public static int cloudSync = 2131951975;

    public static int cloudSynchronization = 2131951976;

    public static int color = 2131951980;

    public static int colorRaw = 2131951981;

    public static int combined = 2131952006;

    public static int compass = 2131952025;

    public static int compassAccuracy = 2131952026;

    public static int compassMode = 2131952027;

    public static int compassTut = 2131952028;

    public static int compassTutLong = 2131952029;

    public static int configure = 2131952033;

    public static int connectToExternalGpsReceiver = 2131952041;

    public static int consent = 2131952044;

    public static int consentRequired = 2131952045;

    public static int consentRequiredDesc = 2131952046;

    public static int contactUs = 2131952047;

    public static int contactUsDesc = 2131952048;

    public static int contactUsText1 = 2131952049;

    public static int contactUsText2 = 2131952050;

    public static int contactUsText3 = 2131952051;

    public static int contactUsText4 = 2131952052;

    public static int continueInstallationOnWatch = 2131952054;

    public static int continueWithApple = 2131952055;

    public static int continueWithFacebook = 2131952056;

    public static int continueWithGoogle = 2131952057;

    public static int convertCustomCoordinate = 2131952058;

    public static int coordinates = 2131952059;

    public static int coordinatesAccuracy = 2131952060;

    public static int coordinatesFormat = 2131952061;

    public static int coordinatesType0 = 2131952062;

    public static int coordinatesType1 = 2131952063;

    public static int coordinatesType2 = 2131952064;

    public static int coordinatesType3 = 2131952065;

    public static int coordinatesType4 = 2131952066;

    public static int coordinatesType5 = 2131952067;

    public static int copyMergedCoordinates = 2131952071;

    public static int copyMergedCoordinatesDesc = 2131952072;

    public static int count = 2131952075;

    public static int countDesc = 2131952076;

    public static int countPeakHasToBe = 2131952077;

    public static int countRaw = 2131952078;

    public static int country = 2131952079;

    public static int createNew = 2131952080;

    public static int created = 2131952082;

    public static int csvDataExport = 2131952083;

    public static int csvMeasurementsDataExportDesc = 2131952084;

    public static int currentElevation = 2131952085;

    public static int currentLocation = 2131952086;

    public static int currentMeasurementsWillBeReset = 2131952087;

    public static int currentPosition = 2131952088;

    public static int currentSpeed = 2131952089;

    public static int customCoordinate = 2131952090;

    public static int cycles = 2131952092;

    public static int dailyBest = 2131952094;

    public static int dailyBestEnds = 2131952095;

    public static int dailyBestStarts = 2131952096;

    public static int dataCopied = 2131952099;

    public static int dataUpdated = 2131952100;

    public static int date = 2131952108;

    public static int day = 2131952109;

    public static int days = 2131952110;

    public static int daysBig = 2131952111;

    public static int defaultMapZoomLevel = 2131952113;

    public static int delete = 2131952119;

    public static int deleteAccount = 2131952120;

    public static int deleteAccountDesc = 2131952121;

    public static int deleteAccountFailure = 2131952122;

    public static int deleteAll = 2131952123;

    public static int deleteAllAlarms = 2131952124;

    public static int deleteAllAsk = 2131952125;

    public static int deleteAllRaw = 2131952126;

    public static int describeWhatHappened = 2131952131;

    public static int descriptionCannotBeBlank = 2131952133;

    public static int deviceCalendar = 2131952136;

    public static int deviceCalendarLocked = 2131952137;

    public static int deviceCalendarPremiumDesc = 2131952138;

    public static int deviceCalendarPremiumTitle = 2131952139;

    public static int deviceSettings = 2131952140;

    public static int devicesUpdated = 2131952141;

    public static int disabled = 2131952143;

    public static int discard = 2131952144;

    public static int disconnect = 2131952145;

    public static int disconnectSmartThings = 2131952146;

    public static int disconnectSmartThingsAsk = 2131952147;

    public static int dismiss = 2131952149;

    public static int displacement = 2131952151;

    public static int displayImage = 2131952153;

    public static int distance = 2131952162;

    public static int distanceTraveled = 2131952163;

    public static int distanceUnit = 2131952164;

    public static int distanceUnits = 2131952165;

    public static int doNotSaveImage = 2131952167;

    public static int doNotShowAgain = 2131952168;

    public static int doNothing = 2131952169;

    public static int done = 2131952175;

    public static int downloadingElevationData = 2131952185;

    public static int downloadingLanguage = 2131952186;

    public static int draw = 2131952189;

    public static int drivers = 2131952191;

    public static int durationDesc = 2131952193;

    public static int durationTitle = 2131952194;

    public static int easting = 2131952196;

    public static int edit = 2131952197;

    public static int editAddress = 2131952198;

    public static int editMeasurementLocked = 2131952199;

    public static int editNotification = 2131952200;

    public static int editPhoto = 2131952201;

    public static int editSavedMeasurements = 2131952202;

    public static int editSavedMeasurementsDesc = 2131952203;

    public static int editStyleTut = 2131952204;

    public static int efficiencyFactor = 2131952205;

    public static int efficiencyFactorDesc = 2131952206;

    public static int efficiencyHasToBe = 2131952207;

    public static int elevation = 2131952210;

    public static int elevationCache = 2131952211;

    public static int elevationCacheDesc = 2131952212;

    public static int elevationTut = 2131952213;

    public static int email = 2131952216;

    public static int emptySavedLocations = 2131952217;

    public static int emptySavedLocationsTitle = 2131952218;

    public static int emptySavedMeasurements = 2131952219;

    public static int emptySavedMeasurementsTitle = 2131952220;

    public static int enableLocationServices = 2131952222;

    public static int enableLocationServicesDesc = 2131952223;

    public static int enablePreciseLocation = 2131952224;

    public static int enablePreciseLocationRaw = 2131952225;

    public static int enabled = 2131952226;

    public static int end = 2131952227;

    public static int energyPrices = 2131952231;

    public static int energyPricesLocked = 2131952232;

    public static int enjoyAppUninterrupted = 2131952238;

    public static int enter = 2131952239;

    public static int enterAddress = 2131952240;

    public static int enterCoordinate = 2131952241;

    public static int enterCoordinates = 2131952242;

    public static int enterEmail = 2131952243;

    public static int enterName = 2131952244;

    public static int enterNameAndTags = 2131952245;

    public static int enterNumberOfHours = 2131952246;

    public static int enterProduction = 2131952247;

    public static int enterText = 2131952248;

    public static int establishInternetConnection = 2131952254;

    public static int establishInternetConnectionDesc = 2131952255;

    public static int everyDay = 2131952257;

    public static int exactTime = 2131952277;

    public static int exactTimeStarts = 2131952278;

    public static int exactTimeStartsRaw = 2131952279;

    public static int excellent = 2131952281;

    public static int expand = 2131952282;

    public static int exploreTerrain = 2131952284;

    public static int export = 2131952285;

    public static int exportAndImport = 2131952286;

    public static int exportMeasurementsTo = 2131952287;

    public static int exportSavedLocationsTo = 2131952288;

    public static int extendedForecast = 2131952293;

    public static int extendedForecastDesc = 2131952294;

    public static int extendedForecastLocked = 2131952295;

    public static int extendedRangeLocked = 2131952296;

    public static int external = 2131952297;

    public static int externalDevice = 2131952298;

    public static int externalDeviceDesc = 2131952299;

    public static int externalDeviceWarning = 2131952300;

    public static int externalGps = 2131952301;

    public static int extreme = 2131952304;

    public static int f1CalendarPermissionRationale = 2131952305;

    public static int f1CalendarPermissionRequired = 2131952306;

    public static int f1DeviceCalendarDesc = 2131952307;

    public static int f1RacesAddedCalendar = 2131952308;

    public static int f1RacesRemovedCalendar = 2131952309;

    public static int f1WidgetPremiumDesc = 2131952310;

    public static int f1WidgetPremiumTitle = 2131952311;

    public static int failedToCommunicateWithPhone = 2131952317;

    public static int failedToCommunicateWithWatch = 2131952318;

    public static int failedToExportFile = 2131952319;

    public static int failedToFavourite = 2131952320;

    public static int failedToFindAddressDesc = 2131952321;

    public static int failedToImportFile = 2131952322;

    public static int failedToInitializeMeasurements = 2131952323;

    public static int failedToLike = 2131952324;

    public static int failedToLoad = 2131952325;

    public static int failedToLoadAlerts = 2131952326;

    public static int failedToLoadCamera = 2131952327;

    public static int failedToLoadCameras = 2131952328;

    public static int failedToLoadCategories = 2131952329;

    public static int failedToLoadCountries = 2131952330;

    public static int failedToLoadData = 2131952331;

    public static int failedToLoadDataLong = 2131952332;

    public static int failedToLoadElevationData = 2131952333;

    public static int failedToLoadForecast = 2131952334;

    public static int failedToLoadProducts = 2131952335;

    public static int failedToLoadSubscriptionOffers = 2131952336;

    public static int failedToOpenCamera = 2131952337;

    public static int failedToProcessData = 2131952338;

    public static int failedToProcessYourRequest = 2131952339;

    public static int failedToRemoveData = 2131952340;

    public static int failedToReport = 2131952341;

    public static int failedToSaveImageToGallery = 2131952342;

    public static int failedToSavedSnapshot = 2131952343;

    public static int failedToSetNotification = 2131952344;

    public static int failedToShowHelp = 2131952345;

    public static int failedToSyncData = 2131952346;

    public static int failedToSyncLocationsWithPhone = 2131952347;

    public static int failedToSyncMeasurementsWithPhone = 2131952348;

    public static int failedToUpdateAlarm = 2131952349;

    public static int failedToUpdateData = 2131952350;

    public static int failure = 2131952353;

    public static int faq = 2131952357;

    public static int farthest = 2131952358;

    public static int fastestLap = 2131952359;

    public static int favourites = 2131952360;

    public static int feedbackDesc = 2131952363;

    public static int feedbackTitle = 2131952364;

    public static int feet = 2131952365;

    public static int filter = 2131952368;

    public static int finish = 2131952369;

    public static int firstSelectLocationFromMap = 2131952370;

    public static int firstSelectMeasurementMode = 2131952371;

    public static int firstUseToStart = 2131952372;

    public static int firstYouNeedToConfigurePanels = 2131952373;

    public static int firstYouNeedToSetupSamsung = 2131952374;

    public static int fix = 2131952376;

    public static int forTheNextNHoursAdsWillNotAppear = 2131952378;

    public static int forTheNextNHoursReducedAds = 2131952379;

    public static int forecast = 2131952380;

    public static int forecastUpdated = 2131952381;

    public static int forecastWidgetPremiumDesc = 2131952382;

    public static int forecastWidgetPremiumTitle = 2131952383;

    public static int forgotPassword = 2131952384;

    public static int forward = 2131952397;

    public static int frequency = 2131952398;

    public static int from = 2131952400;

    public static int fused = 2131952401;

    public static int general = 2131952409;

    public static int geofencingPermissionRationale = 2131952412;

    public static int geofencingPermissionRequired = 2131952413;

    public static int geofencingPermissionRequiredIos = 2131952414;

    public static int goAdFree = 2131952416;

    public static int goPremium = 2131952417;

    public static int goToAppSettings = 2131952418;

    public static int goToBedNotification = 2131952419;

    public static int good = 2131952423;

    public static int gps = 2131952429;

    public static int gpsAccuracy = 2131952430;

    public static int gpsAccuracyTut = 2131952431;

    public static int gpsAutoMeasuring = 2131952432;

    public static int gpsConnectionGuide = 2131952433;

    public static int gpsHybridMeasuring = 2131952434;

    public static int gpsSensorNotPresentDesc = 2131952435;

    public static int graduallySettings = 2131952444;

    public static int graduallySettingsDesc = 2131952445;

    public static int guide1 = 2131952447;

    public static int guide15 = 2131952448;

    public static int guide3 = 2131952449;

    public static int hasToContainPhoto = 2131952450;

    public static int helloDevelopers = 2131952453;

    public static int help = 2131952455;

    public static int hideData = 2131952456;

    public static int high = 2131952458;

    public static int highAccuracy = 2131952459;

    public static int historicalDataCharting = 2131952463;

    public static int historicalDataChartingDesc = 2131952464;

    public static int historicalDataReports = 2131952465;

    public static int historicalDataReportsDesc = 2131952466;

    public static int historicalDataReportsLocked = 2131952467;

    public static int history = 2131952468;

    public static int hours = 2131952470;

    public static int hoursBig = 2131952471;

    public static int hybridPlain = 2131952474;

    public static int iAmNotUsingSmartThings = 2131952475;

    public static int ifYouGoToBed = 2131952477;

    public static int ifYouWakeUp = 2131952478;

    public static int imageQuality = 2131952479;

    public static int imperial = 2131952480;

    public static int importFromJsonFile = 2131952481;

    public static int importPredictionsDesc = 2131952482;

    public static int importResult = 2131952483;

    public static int importedData = 2131952485;

    public static int in1 = 2131952486;

    public static int in2 = 2131952487;

    public static int in3 = 2131952488;

    public static int in4 = 2131952489;

    public static int in5 = 2131952490;

    public static int info = 2131952496;

    public static int infoRaw = 2131952497;

    public static int insideTheApp = 2131952499;

    public static int insightReport = 2131952500;

    public static int insightReportDesc = 2131952501;

    public static int insightReportLocked = 2131952502;

    public static int installAppOnPhone = 2131952503;

    public static int installAppOnWatch = 2131952504;

    public static int installWearAppIOS0 = 2131952505;

    public static int installWearAppIOS1 = 2131952506;

    public static int installWearAppIOS2 = 2131952507;

    public static int installWearAppIOS3 = 2131952508;

    public static int installWearAppIOS4 = 2131952509;

    public static int intensityChartDuration = 2131952511;

    public static int intensityScale = 2131952512;

    public static int inverterPowerLimit = 2131952521;

    public static int inverterPowerLimitDesc = 2131952522;

    public static int issueId = 2131952525;

    public static int italic = 2131952526;

    public static int italicBold = 2131952527;

    public static int japanMeteorologicalAgency = 2131952529;

    public static int jmaDesc0 = 2131952530;

    public static int jmaDesc1 = 2131952531;

    public static int jmaDesc2 = 2131952532;

    public static int jmaDesc3 = 2131952533;

    public static int jmaDesc4 = 2131952534;

    public static int jmaDesc5minus = 2131952535;

    public static int jmaDesc5plus = 2131952536;

    public static int jmaDesc6minus = 2131952537;

    public static int jmaDesc6plus = 2131952538;

    public static int jmaDesc7 = 2131952539;

    public static int justReset = 2131952551;

    public static int keepExisting = 2131952553;

    public static int keepScreenOn = 2131952554;

    public static int kiloMeter = 2131952556;

    public static int kilowattPeak = 2131952558;

    public static int kilowattPeakHasToBe = 2131952559;

    public static int knots = 2131952562;

    public static int languageChangeError = 2131952564;

    public static int languageChangeInfo0 = 2131952565;

    public static int languageChangeInfo1 = 2131952566;

    public static int languageChangeInfo2 = 2131952567;

    public static int languageChangeInfo3 = 2131952568;

    public static int languageChangeInfo4 = 2131952569;

    public static int languageChangeSuccess = 2131952570;

    public static int large = 2131952571;

    public static int largePhoto = 2131952572;

    public static int lastPosition = 2131952573;

    public static int lastUpdateDate = 2131952574;

    public static int lastViewed = 2131952575;

    public static int latLngConverterDescTut = 2131952580;

    public static int latLngConverterTut = 2131952581;

    public static int latLngTut = 2131952582;

    public static int latitude = 2131952583;

    public static int level = 2131952586;

    public static int library = 2131952588;

    public static int likes = 2131952592;

    public static int list = 2131952593;

    public static int loading = 2131952594;

    public static int loadingAd = 2131952595;

    public static int localization = 2131952598;

    public static int locationAccuracy = 2131952600;

    public static int locationAge = 2131952601;

    public static int locationAgeTut = 2131952602;

    public static int locationBottomContainerTut = 2131952603;

    public static int locationContextMenuTut = 2131952604;

    public static int locationData = 2131952605;

    public static int locationDataIsBased = 2131952606;

    public static int locationNotificationPermissionRationale = 2131952607;

    public static int locationNotificationPermissionRequired = 2131952608;

    public static int locationPermissionRationale = 2131952609;

    public static int locationPermissionRequired = 2131952610;

    public static int locationPicker = 2131952611;

    public static int locationProvider = 2131952612;

    public static int locationReadDate = 2131952613;

    public static int locationSaved = 2131952614;

    public static int locationSettings = 2131952615;

    public static int locationSource = 2131952616;

    public static int locationStateTut = 2131952617;

    public static int login = 2131952623;

    public static int loginToTheSystem = 2131952624;

    public static int logout = 2131952629;

    public static int longInfo = 2131952631;

    public static int longPressCopyTut = 2131952632;

    public static int longRangeTerrainRadar = 2131952633;

    public static int longRangeTerrainRadarDesc = 2131952634;

    public static int longitude = 2131952637;

    public static int low = 2131952638;

    public static int lowPower = 2131952639;

    /**
     * Names starting with "m", such as mContinue, mDefault, mIf, mImport and mNew, avoid clashing
     * with Java keywords and common identifiers, because "continue", "default", "if", "import" and
     * "new" cannot be field names. Use them as written.
     */
    public static int mContinue = 2131952714;

    public static int mDefault = 2131952715;

    public static int mIf = 2131952716;

    public static int mImport = 2131952717;

    public static int mNew = 2131952718;

    public static int mSetAlarm = 2131952719;

    public static int mThen = 2131952720;

    public static int magneticNorth = 2131952721;

    public static int manage = 2131952722;

    public static int manualConfiguration = 2131952723;

    public static int manualMeasuring = 2131952724;

    public static int map = 2131952726;

    public static int mapExpandTut = 2131952727;

    public static int mapFiltersTut = 2131952728;

    public static int mapType = 2131952729;

    public static int mapTypeTut = 2131952730;

    public static int mapViewClickTut = 2131952731;

    public static int mapViewTut = 2131952732;

    public static int maps = 2131952743;

    public static int max = 2131952766;

    public static int maxAlertAge = 2131952767;

    public static int maxAlertDistance = 2131952768;

    public static int maxProductionHours = 2131952769;

    public static int measuredArea = 2131952772;

    public static int measuredCircumference = 2131952773;

    public static int measuredDistance = 2131952774;

    public static int measurementRenamed = 2131952775;

    public static int measurementSaved = 2131952776;

    public static int measurementSystem = 2131952777;

    public static int measurements = 2131952778;

    public static int measurementsNotificationPermissionRationale = 2131952779;

    public static int measurementsNotificationPermissionRequired = 2131952780;

    public static int measurementsPaused = 2131952781;

    public static int measurementsStopped = 2131952782;

    public static int measuring = 2131952783;

    public static int medium = 2131952784;

    public static int message = 2131952785;

    public static int meter = 2131952788;

    public static int metric = 2131952789;

    public static int mile = 2131952790;

    public static int min = 2131952791;

    public static int minimumProduction = 2131952792;

    public static int minutes = 2131952793;

    public static int minutesBig = 2131952794;

    public static int modifiedMercalli = 2131952796;

    public static int modifiedMercalliDesc1 = 2131952797;

    public static int modifiedMercalliDesc12 = 2131952798;

    public static int modifiedMercalliDesc2 = 2131952799;

    public static int modifiedMercalliDesc3 = 2131952800;

    public static int modifiedMercalliDesc4 = 2131952801;

    public static int modifiedMercalliDesc5 = 2131952802;

    public static int modifiedMercalliDesc6 = 2131952803;

    public static int modifiedMercalliDesc7 = 2131952804;

    public static int modifiedMercalliDesc8 = 2131952805;

    public static int modifiedMercalliDesc9 = 2131952806;

    public static int month = 2131952807;

    public static int monthCap = 2131952808;

    public static int monthly = 2131952809;

    public static int more = 2131952813;

    public static int morePlain = 2131952814;

    public static int mostRecent = 2131952817;

    public static int mostViewed = 2131952818;

    public static int multiplePanelConfigPremiumDesc = 2131952886;

    public static int multiplePanelConfigPremiumTitle = 2131952887;

    public static int myAlerts = 2131952888;

    public static int myLocalization = 2131952889;

    public static int mySolarForecast = 2131952890;

    public static int name = 2131952896;

    public static int nameAddressTags = 2131952897;

    public static int nameCannotBeEmpty = 2131952898;

    public static int napFor = 2131952899;

    public static int nauticalMile = 2131952900;

    public static int navigate = 2131952904;

    public static int navigateWith = 2131952905;

    public static int navigateWithCompass = 2131952906;

    public static int nearbyLocationDetected = 2131952909;

    public static int nearestCameras = 2131952910;

    public static int never = 2131952914;

    public static int newLocation = 2131952915;

    public static int newStyleTut = 2131952916;

    public static int newTrip = 2131952917;

    public static int no = 2131952926;

    public static int noActiveSubscriptionsDesc = 2131952927;

    public static int noAlarmsSet = 2131952928;

    public static int noAlertsCreated = 2131952929;

    public static int noApplicationToOpenWith = 2131952930;

    public static int noCurrentLocation = 2131952931;

    public static int noDataForSelectedDay = 2131952932;

    public static int noDataForSelectedMonth = 2131952933;

    public static int noDataForSelectedSeason = 2131952934;

    public static int noDataSave = 2131952935;

    public static int noDataShare = 2131952936;

    public static int noDataToAdd = 2131952937;

    public static int noDataToOpen = 2131952938;

    public static int noDataToSync = 2131952939;

    public static int noEnergyPricesForYourLocation = 2131952940;

    public static int noHistoricalData = 2131952941;

    public static int noImages = 2131952942;

    public static int noLimit = 2131952943;

    public static int noLocationData = 2131952944;

    public static int noLocationDataTip1 = 2131952945;

    public static int noLocationDataTip2 = 2131952946;

    public static int noLocationDataTip3 = 2131952947;

    public static int noLocationDataTip4 = 2131952948;

    public static int noLocationPermission = 2131952949;

    public static int noLocationsToImport = 2131952950;

    public static int noPermissionForThisAction = 2131952951;

    public static int noPermissionWatch = 2131952952;

    public static int noPremiumOptionForThisApp = 2131952953;

    public static int noResults = 2131952954;

    public static int noResultsDesc = 2131952955;

    public static int noSamsungDevicesDesc = 2131952956;

    public static int noSaved = 2131952957;

    public static int noSavedMeasurements = 2131952958;

    public static int noSavedTrips = 2131952959;

    public static int noSupportedDevices = 2131952960;

    public static int noThanks = 2131952961;

    public static int noTripToSave = 2131952962;

    public static int noTripToShare = 2131952963;

    public static int none = 2131952976;

    public static int normal = 2131952977;

    public static int northing = 2131952978;

    public static int not1 = 2131952979;

    public static int not2 = 2131952980;

    public static int not3 = 2131952981;

    public static int not4 = 2131952982;

    public static int not5 = 2131952983;

    public static int not6 = 2131952984;

    public static int notFoundAnyPhoneConnectedToWatch = 2131952985;

    public static int notFoundAnyWatchConnectedToPhone = 2131952986;

    public static int notFoundLocation = 2131952987;

    public static int notSet = 2131952988;

    public static int notificationCreated = 2131952991;

    public static int notificationCreator = 2131952992;

    public static int notificationPermissionRationale = 2131952993;

    public static int notificationPermissionRequired = 2131952994;

    public static int notificationRadius = 2131952995;

    public static int notificationRadiusDesc = 2131952996;

    public static int notificationRemoved = 2131952997;

    public static int notificationSetSuccessfully = 2131952998;

    public static int notificationUpdated = 2131952999;

    public static int notifications = 2131953000;

    public static int notificationsWarning = 2131953001;

    public static int notificationsWillBeSendOnly = 2131953002;

    public static int now = 2131953003;

    public static int numberOfErrors = 2131953004;

    public static int numberOfHours = 2131953005;

    public static int numberOfImportedLocations = 2131953006;

    public static int numberOfImportedMeasurements = 2131953007;

    public static int numberOfSatellites = 2131953008;

    public static int numberOfSatellitesTut = 2131953009;

    public static int numberOfSegments = 2131953010;

    public static int ok = 2131953014;

    public static int oldest = 2131953015;

    public static int onDeleteTripAdapter = 2131953017;

    public static int onlyWithNotification = 2131953020;

    public static int onlyWithPhoto = 2131953021;

    public static int open = 2131953022;

    public static int openInMaps = 2131953023;

    public static int openSubscriptions = 2131953024;

    public static int orientation = 2131953027;

    public static int other = 2131953028;

    public static int over = 2131953029;

    public static int panelCreator = 2131953032;

    public static int panels = 2131953033;

    public static int panelsConfigRemoved = 2131953034;

    public static int panelsConfigurator = 2131953035;

    public static int panelsUpdated = 2131953036;

    public static int password = 2131953037;

    public static int passwordIsTooShort = 2131953038;

    public static int past = 2131953040;

    public static int pastRaces = 2131953041;

    public static int pause = 2131953046;

    public static int paused = 2131953047;

    public static int peakPowerOutput = 2131953049;

    public static int peakPowerOutputDesc = 2131953050;

    public static int perimeter = 2131953051;

    public static int phoneNumber = 2131953052;

    public static int phoneRequiresUpdate = 2131953053;

    public static int photo = 2131953055;

    public static int photoBottomToolbarTut = 2131953056;

    public static int photoEditorClickTut = 2131953057;

    public static int photos = 2131953061;

    public static int photosNotIncluded = 2131953062;

    public static int play = 2131953063;

    public static int pleaseAgreeToOurTerms = 2131953064;

    public static int pointAdded = 2131953065;

    public static int poor = 2131953066;

    public static int postcode = 2131953068;

    public static int postponed = 2131953069;

    public static int power = 2131953071;

    public static int powerLimit = 2131953072;

    public static int practice1 = 2131953074;

    public static int practice2 = 2131953075;

    public static int practice3 = 2131953076;

    public static int preciseLocationRationale = 2131953077;

    public static int predictionsSyncDesc = 2131953078;

    public static int premium = 2131953080;

    public static int preview = 2131953091;

    public static int previewPhoto = 2131953092;

    public static int previousF1Seasons = 2131953093;

    public static int previousF1SeasonsDesc = 2131953094;

    public static int privacyOptions = 2131953095;

    public static int privacyPolicy = 2131953096;

    public static int proceed = 2131953098;

    public static int production = 2131953099;

    public static int productionGoesBelow = 2131953100;

    public static int productionLevel = 2131953101;

    public static int productionReaches = 2131953102;

    public static int productionReachesRaw = 2131953103;

    public static int purchase = 2131953109;

    public static int purchasesRestored = 2131953110;

    public static int pvSystemTooClose = 2131953111;

    public static int pvSystems = 2131953112;

    public static int pvSystemsConfigurator = 2131953113;

    public static int qualifying = 2131953114;

    public static int question1 = 2131953115;

    public static int question10 = 2131953116;

    public static int question2 = 2131953117;

    public static int question3 = 2131953118;

    public static int question4 = 2131953119;

    public static int question5 = 2131953120;

    public static int question6 = 2131953121;

    public static int question7 = 2131953122;

    public static int question8 = 2131953123;

    public static int question9 = 2131953124;

    public static int questionFeature1 = 2131953125;

    public static int questionFeature2 = 2131953126;

    public static int questionFeature3 = 2131953127;

    public static int questionFeature4 = 2131953128;

    public static int questionFeature5 = 2131953129;

    public static int questionFeature6 = 2131953130;

    public static int questionFeature7 = 2131953131;

    public static int questionFeature8 = 2131953132;

    public static int questionFeature9 = 2131953133;

    public static int race = 2131953136;

    public static int raceNotificationPermissionRationale = 2131953137;

    public static int raceNotificationPermissionRequired = 2131953138;

    public static int raceResult = 2131953139;

    public static int races = 2131953140;

    public static int radius = 2131953141;

    public static int random = 2131953142;

    public static int rate = 2131953145;

    public static int rawAccuracy = 2131953147;

    public static int recDesc = 2131953149;

    public static int recDesc2 = 2131953150;

    public static int recTitle = 2131953151;

    public static int recommendationTitle = 2131953152;

    public static int recordOwnSound = 2131953154;

    public static int recordPermissionRationale = 2131953155;

    public static int recordPermissionRequired = 2131953156;

    public static int reduceNumberOfAds = 2131953157;

    public static int reduceNumberOfAdsDesc = 2131953158;

    public static int referenceElevation = 2131953159;

    public static int registerFailure = 2131953161;

    public static int reload = 2131953163;

    public static int reminders = 2131953164;

    public static int remove = 2131953165;

    public static int removeAds = 2131953166;

    public static int removeAllSavedLocations = 2131953167;

    public static int removeAllSavedMeasurements = 2131953168;

    public static int removePanelConfig = 2131953169;

    public static int removeSavedLocation = 2131953170;

    public static int removeSavedMeasurements = 2131953171;

    public static int removeStyle = 2131953172;

    public static int rename = 2131953174;

    public static int repeat = 2131953175;

    public static int replace = 2131953176;

    public static int report = 2131953177;

    public static int reportError = 2131953178;

    public static int requestPermission = 2131953179;

    public static int rescueMessage = 2131953184;

    public static int rescueNumber = 2131953185;

    public static int reset = 2131953190;

    public static int resetDates = 2131953191;

    public static int resetFilters = 2131953192;

    public static int resetPassword = 2131953193;

    public static int resetPasswordFailure = 2131953194;

    public static int resetPasswordSuccess = 2131953195;

    public static int resolve = 2131953197;

    public static int restorePurchases = 2131953201;

    public static int resume = 2131953204;

    public static int reward = 2131953205;

    public static int rotation = 2131953211;

    public static int samsungDevicesQuestion = 2131953230;

    public static int save = 2131953231;

    public static int saveAndReset = 2131953232;

    public static int saveChanges = 2131953233;

    public static int saveClearImage = 2131953234;

    public static int saveDate = 2131953235;

    public static int saveImageWithData = 2131953236;

    public static int saveLocation = 2131953237;

    public static int saveLocationTut = 2131953238;

    public static int saveMeasurement = 2131953239;

    public static int savePhotoWithoutData = 2131953240;

    public static int savePhotoWithoutDataDesc = 2131953241;

    public static int savePrice = 2131953242;

    public static int saveToGallery = 2131953243;

    public static int savedLocations = 2131953245;

    public static int savedSnapshot = 2131953246;

    public static int schedule = 2131953248;

    public static int screen = 2131953249;

    public static int search = 2131953250;

    public static int searchByAddress = 2131953251;

    public static int searchByAddressTut = 2131953252;

    public static int searchByCoordinates = 2131953253;

    public static int searchByLatLngTut = 2131953254;

    public static int searchForCamera = 2131953255;

    public static int searchPhrase = 2131953256;

    public static int seconds = 2131953261;

    public static int segment = 2131953264;

    public static int select = 2131953268;

    public static int selectAll = 2131953269;

    public static int selectColor = 2131953270;

    public static int selectData = 2131953271;

    public static int selectExportType = 2131953272;

    public static int selectFontStyle = 2131953273;

    public static int selectFromGallery = 2131953274;

    public static int selectLocation = 2131953275;

    public static int selectMode = 2131953276;

    public static int selectOneOfTheConfigurationOpt = 2131953277;

    public static int selectTime = 2131953278;

    public static int selectWakeUpSound = 2131953279;

    public static int sensorNotWorking = 2131953290;

    public static int set = 2131953292;

    public static int setMoreThan1NotificationToBeSent = 2131953293;

    public static int setNotification = 2131953294;

    public static int setSomeNotification = 2131953295;

    public static int setTime = 2131953296;

    public static int settings = 2131953303;

    public static int shareApp = 2131953305;

    public static int shareConfig = 2131953306;

    public static int shareCsv = 2131953307;

    public static int shareLocation = 2131953308;

    public static int shareLocationRaw = 2131953309;

    public static int sharePhoto = 2131953310;

    public static int sharePlain = 2131953311;

    public static int shareReadings = 2131953312;

    public static int shareYourIdeas = 2131953313;

    public static int shockData = 2131953315;

    public static int showData = 2131953316;

    public static int showFilters = 2131953317;

    public static int showHelp = 2131953318;

    public static int showHelpTut = 2131953319;

    public static int showResults = 2131953320;

    public static int signUp = 2131953325;

    public static int signUpWithEmail = 2131953326;

    public static int size = 2131953327;

    public static int skip = 2131953335;

    public static int sleepFor = 2131953336;

    public static int sleepTimeDesc = 2131953337;

    public static int sleepTimeTitle = 2131953338;

    public static int small = 2131953340;

    public static int smallest = 2131953341;

    public static int smartDevicesWithRules = 2131953342;

    public static int smartThingsLinkHelp = 2131953343;

    public static int snapshot = 2131953344;

    public static int solarCountDesc = 2131953346;

    public static int solarEdgeConfiguration = 2131953347;

    public static int solarForecastInfo = 2131953348;

    public static int solarNotificationPermissionRationale = 2131953349;

    public static int solarNotificationPermissionRequired = 2131953350;

    public static int solarSamsungTut1 = 2131953351;

    public static int solarSamsungTut2 = 2131953352;

    public static int solarSamsungTut3 = 2131953353;

    public static int solarSamsungTut4 = 2131953354;

    public static int solarSamsungTut5 = 2131953355;

    public static int solarSamsungTut6 = 2131953356;

    public static int solarSamsungTutDesc1 = 2131953357;

    public static int solarSamsungTutDesc2 = 2131953358;

    public static int solarSamsungTutDesc3 = 2131953359;

    public static int solarSamsungTutDesc4 = 2131953360;

    public static int solarSamsungTutDesc5 = 2131953361;

    public static int solarSamsungTutDesc6 = 2131953362;

    public static int sortType = 2131953363;

    public static int sos = 2131953364;

    public static int sound = 2131953370;

    public static int soundAlerts = 2131953371;

    public static int soundData = 2131953372;

    public static int soundLevel = 2131953373;

    public static int soundLevelSettingsDesc = 2131953374;

    public static int soundLevelSettingsTitle = 2131953375;

    public static int soundMeterInsufficientPriority = 2131953376;

    public static int soundVibration = 2131953377;

    public static int speed = 2131953378;

    public static int speedUnit = 2131953379;

    public static int speedUnit1 = 2131953380;

    public static int speedUnit2 = 2131953381;

    public static int speedUnit3 = 2131953382;

    public static int speedUnit5 = 2131953383;

    public static int speedUnit7 = 2131953384;

    public static int sprint = 2131953388;

    public static int sprintShootout = 2131953389;

    public static int start = 2131953390;

    public static int startFreeTrial = 2131953391;

    public static int startPosition = 2131953392;

    public static int starts = 2131953397;

    public static int state = 2131953398;

    public static int stop = 2131953405;

    public static int stopAll = 2131953406;

    public static int stopAllAsk = 2131953407;

    public static int stopMeasurementsOnLow = 2131953408;

    public static int stopped = 2131953410;

    public static int storagePermissionRationale = 2131953411;

    public static int storagePermissionRequired = 2131953412;

    public static int street = 2131953416;

    public static int style = 2131953417;

    public static int styleEditor = 2131953418;

    public static int styleNameTut = 2131953419;

    public static int stylePreviews = 2131953420;

    public static int styleRemoved = 2131953421;

    public static int styleUpdated = 2131953422;

    public static int subscriptions = 2131953424;

    public static int success = 2131953425;

    public static int successfullyDeletedAccount = 2131953426;

    public static int successfullyDisconnectedSmartThings = 2131953427;

    public static int successfullyLoggedOut = 2131953428;

    public static int successfullySyncedLocationsWithPhone = 2131953429;

    public static int successfullySyncedMeasurementsWithPhone = 2131953430;

    public static int swipeRightLeftStyleTut = 2131953437;

    public static int switchRearFrontTut = 2131953438;

    public static int sync = 2131953440;

    public static int systemCamera = 2131953442;

    public static int systemDefault = 2131953443;

    public static int tabSleep = 2131953446;

    public static int tabSleepNow = 2131953447;

    public static int tabWake = 2131953448;

    public static int tags = 2131953449;

    public static int takePhoto = 2131953450;

    public static int takePhotoTut = 2131953451;

    public static int tapSelectFromGalleryTut = 2131953453;

    public static int tapToTakePhotoTut = 2131953454;

    public static int targetLocation = 2131953455;

    public static int tbc = 2131953456;

    public static int teams = 2131953461;

    public static int termsOfUse = 2131953464;

    public static int terrainRadar = 2131953465;

    public static int terrainRadarChart2Tut = 2131953466;

    public static int terrainRadarChartTut = 2131953467;

    public static int terrainRadarDistanceTut = 2131953468;

    public static int terrainRadarMapTut = 2131953469;

    public static int terrainRadarOrientation2Tut = 2131953470;

    public static int terrainRadarOrientationTut = 2131953471;

    public static int terrainRadarShareTut = 2131953472;

    public static int terrainRadarTut = 2131953473;

    public static int text = 2131953474;

    public static int textSize = 2131953475;

    public static int thankYouForYourOrder = 2131953476;

    public static int theDayBefore = 2131953477;

    public static int theDayBeforeTheForecast = 2131953478;

    public static int theNotificationWillBeSent = 2131953479;

    public static int theSameDay = 2131953480;

    public static int theSameDayAsTheForecast = 2131953481;

    public static int thereIsAlreadyAnAccount = 2131953483;

    public static int thereWasAnErrorConnecting = 2131953484;

    public static int thereWasAnErrorConnectingAccount = 2131953485;

    public static int thisFeatureIsLockedWatchAd = 2131953486;

    public static int thisFeatureIsNowUnlocked = 2131953487;

    public static int thresholdType = 2131953491;

    public static int tilt = 2131953492;

    public static int tiltDesc = 2131953493;

    public static int tiltHasToBe = 2131953494;

    public static int time = 2131953495;

    public static int timeInMinutes = 2131953496;

    public static int timeUnt = 2131953497;

    public static int timeUntil = 2131953498;

    public static int times = 2131953507;

    public static int toTakePhotoFirstCreateStyle = 2131953512;

    public static int toastPointsTooClose = 2131953513;

    public static int today = 2131953514;

    public static int tomorrow = 2131953515;

    public static int top = 2131953520;

    public static int totalDisplacement = 2131953523;

    public static int totalProduction = 2131953524;

    public static int trip = 2131953527;

    public static int tripAdded = 2131953528;

    public static int tripSaved = 2131953529;

    public static int trips = 2131953530;

    public static int trueNorth = 2131953531;

    /**
     * The step from trueNorth at 2131953531 to turnOff at 2131953656 is 125 entries. IDs are
     * assigned in order by resource name, and entries belonging to other string resources can fall
     * between neighbours, so a gap here is not an error.
     */
    public static int turnOff = 2131953656;

    public static int turnOn = 2131953657;

    public static int turnOnBluetooth = 2131953658;

    public static int type = 2131953662;

    public static int under = 2131953664;

    public static int undo = 2131953665;

    public static int unit = 2131953666;

    public static int universal = 2131953686;

    public static int unknown = 2131953687;

    public static int unknownCategory = 2131953688;

    public static int unknownError = 2131953689;

    public static int unlimited = 2131953690;

    public static int unlimitedNotifications = 2131953691;

    public static int unlimitedSmartDevices = 2131953692;

    public static int unlimitedSmartDevicesDesc = 2131953693;

    public static int unlimitedSolarHistory = 2131953694;

    public static int unlimitedSolarHistoryDesc = 2131953695;

    public static int unlimitedTrips = 2131953696;

    public static int unlimitedTripsDesc = 2131953697;

    public static int unlockAdditionalSounds = 2131953698;

    public static int unlockAdditionalSoundsDesc = 2131953699;

    public static int upcoming = 2131953703;

    public static int upcomingRaces = 2131953704;

    public static int updateMove = 2131953705;

    public static int updateMoveDesc = 2131953706;

    public static int updatePlayStoreInfo = 2131953707;

    public static int uploadSavedLocationsToCloud = 2131953712;

    public static int uploadSavedMeasurementsToCloud = 2131953713;

    public static int uploadSavedMeasurementsToCloud2 = 2131953714;

    public static int uploadingData = 2131953715;

    public static int useSaveIconMeasurements = 2131953717;

    public static int userId = 2131953719;

    public static int version = 2131953726;

    public static int veryGood = 2131953728;

    public static int veryHigh = 2131953729;

    public static int veryLow = 2131953730;

    public static int vibration = 2131953731;

    public static int vibrationBottom2 = 2131953732;

    public static int viewModes = 2131953733;

    public static int viewOur = 2131953735;

    public static int volumeLevel = 2131953737;

    public static int waitForDataToLoad = 2131953738;

    public static int waitForGpsSignal = 2131953739;

    public static int waitForGpsSignalNoGps = 2131953740;

    public static int wakeUpNotification = 2131953743;

    public static int warningTurnOffSounds = 2131953746;

    public static int watchAdAndRemoveAdsForNHours = 2131953747;

    public static int watchAdvert = 2131953748;

    public static int watchNotAvailable = 2131953749;

    public static int watchRequiresUpdate = 2131953750;

    public static int weDetectedWatch = 2131953756;

    public static int weDetectedWatchWithoutThisApplication = 2131953757;

    public static int weight = 2131953766;

    public static int weightDesc = 2131953767;

    public static int weightFormat = 2131953768;

    public static int weightFormatDesc = 2131953769;

    public static int whiteNoiseSubtitle = 2131953770;

    public static int widgetsPremium = 2131953771;

    public static int workInBackground = 2131953777;

    public static int world = 2131953778;

    public static int wrongEmailFormat = 2131953781;

    public static int wrongEmailOrPassword = 2131953782;

    public static int wrongFileFormat = 2131953783;

    public static int wrongFormat = 2131953784;

    public static int yard = 2131953789;

    public static int year = 2131953790;

    public static int yearCap = 2131953791;

    public static int years = 2131953792;

    public static int yes = 2131953793;

    public static int yesWant = 2131953794;

    public static int youCanFindThisCamera = 2131953795;

    public static int youHaveNNotSyncedLocations = 2131953796;

    public static int youHaveNNotSyncedMeasurements = 2131953797;

    public static int youHaveUnsavedChanges = 2131953798;

    public static int youShouldGoToBed = 2131953799;

    public static int youShouldWakeUp = 2131953800;

    public static int youTerminatedApp = 2131953801;

    public static int yourAlarmMayNotRing = 2131953804;

    public static int zToA = 2131953807;

    public static int zippedPhotos = 2131953808;

    public static int zoomIn = 2131953809;

    public static int zoomOut = 2131953810;

    public static int zoomToAllSavedLocationsTut = 2131953811;

    public static int zoomToSelectedLocationTut = 2131953812;

    /**
     * This is the highest ID in the table, at 0x7F13057D, entry 1405. Any new string resource gets
     * its own entry number when resources are assigned, so existing values can shift whenever one
     * is added or removed. Never persist these integers in storage or send them across processes;
     * persist the resource name instead.
     */
    public static int zoomToYourLocationTut = 2131953813;
}
}
