package com.telvilor.coreui;

/**
 * Holder for integer resource ids, grouped by resource kind in nested classes. The fields are
 * public static but not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, and any code can reassign them, which changes every later lookup that reads them.
 */
public final class R {

    /**
     * The private constructor blocks instantiation. Only the static fields are meant to be used.
     */
    private R() {
    }

    /**
     * Ids for array resources. Within this and every other group, the ids rise as the names go
     * alphabetically, and no two fields in a group share a value.
     */
    public static final class array {
        public static int activity_details_data_types = 2130903040;
        public static int chart_types = 2130903041;
        /**
         * The id jumps from ...041 to ...044 here, so ids are not contiguous. Do not compute one
         * id from another by adding an offset.
         */
        public static int speed_units_array = 2130903044;

        private array() {
        }
    }

    /**
     * Ids for color resources. The names error and success also appear in the string group with
     * different numbers: color.error is 2131099812 and string.error is 2131952250. Passing an id
     * from one group to a lookup of another kind refers to a different resource or none at all.
     */
    public static final class color {
        /**
         * Pairs with string.error by name only; the two ids differ.
         */
        public static int error = 2131099812;
        public static int mid = 2131100422;
        /**
         * Pairs with string.success by name only; 2131100506 here and 2131953425 there.
         */
        public static int success = 2131100506;

        private color() {
        }
    }

    /**
     * Ids for drawable resources. Names here may repeat names in the string group, so qualify them
     * by group when referring to them.
     */
    public static final class drawable {
        public static int app_logo_premium = 2131230913;
        public static int bg = 2131230917;
        public static int bike_wheel = 2131230919;
        public static int ic_add = 2131231030;
        public static int ic_anchor = 2131231032;
        public static int ic_camera = 2131231042;
        public static int ic_down_arrow = 2131231051;
        public static int ic_engine = 2131231052;
        public static int ic_filter = 2131231055;
        public static int ic_gps_heading = 2131231058;
        public static int ic_location_share = 2131231063;
        public static int ic_location_source_bluetooth = 2131231064;
        public static int ic_location_source_gps = 2131231065;
        public static int ic_log_book = 2131231066;
        public static int ic_log_notes = 2131231067;
        public static int ic_marine_wheel = 2131231071;
        public static int ic_mooring = 2131231076;
        public static int ic_motorboat = 2131231079;
        public static int ic_nmea_csv = 2131231092;
        public static int ic_route = 2131231095;
        public static int ic_sail = 2131231096;
        public static int ic_sailboat = 2131231097;
        public static int ic_sos = 2131231100;
        public static int ic_touch = 2131231110;
        public static int ic_up_arrow = 2131231111;
        public static int ic_wifi = 2131231112;
        public static int ic_wind_direction = 2131231113;
        public static int ico_cloudy = 2131231118;
        public static int ico_humidity = 2131231141;
        public static int ico_temperature = 2131231162;
        public static int ico_wind = 2131231165;
        public static int premium_bg = 2131231298;
        /**
         * This is an image id. The related text ids are string.strava_connect_connected and
         * string.strava_connect_disconnect, each with its own number.
         */
        public static int strava_connect = 2131231340;
        public static int watch_ico = 2131231441;
        /**
         * Shares its name with string.web_panel: 2131231442 here and 2131953762 there. Use the
         * group that matches the lookup.
         */
        public static int web_panel = 2131231442;

        /**
         * Not instantiable, like the other groups.
         */
        private drawable() {
        }
    }

    /**
     * Ids for string resources. Each field is only a reference number to pass to a string lookup,
     * not the text itself.
     */
    public static final class string {
        public static int access_24_h = 2131951653;
        public static int accuracy = 2131951655;
        public static int activities = 2131951658;
        public static int activity = 2131951659;
        public static int activity_distance = 2131951660;
        public static int activity_paused_cuz_of_battery = 2131951661;
        public static int activity_time = 2131951662;
        public static int activity_type = 2131951663;
        public static int add = 2131951664;
        public static int additional_sensors = 2131951674;
        public static int advanced = 2131951677;
        public static int afternoon_trip = 2131951678;
        public static int ais_message = 2131951681;
        public static int all = 2131951695;
        public static int altitude_source = 2131951712;
        public static int altitude_source_barometer = 2131951713;
        public static int altitude_source_gps = 2131951714;
        public static int altitude_source_gps_barometer = 2131951715;
        public static int altitude_source_network = 2131951716;
        public static int altitude_source_network_barometer = 2131951717;
        public static int altitude_source_not_accurate = 2131951718;
        public static int anchor = 2131951721;
        public static int anchor_down = 2131951722;
        public static int anchor_up = 2131951723;
        public static int app_name = 2131951760;
        public static int app_share_message = 2131951761;
        public static int app_share_title = 2131951762;
        public static int are_you_sure_finish = 2131951766;
        public static int are_you_sure_logout = 2131951767;
        public static int ascent_vertical = 2131951770;
        public static int audio_cues = 2131951772;
        public static int autopause = 2131951781;
        public static int autopaused_notification = 2131951782;
        public static int average = 2131951783;
        public static int average_elevation = 2131951786;
        public static int average_speed = 2131951787;
        public static int avg = 2131951788;
        public static int avg_pace = 2131951789;
        public static int avg_speed = 2131951790;
        public static int back_to_trip = 2131951796;
        public static int balanced = 2131951798;
        public static int bar = 2131951801;
        public static int barometer = 2131951802;
        public static int barometer_description = 2131951803;
        public static int barometer_description_not_present = 2131951804;
        public static int barometer_elevation = 2131951805;
        public static int basic = 2131951823;
        public static int battery_save_warning = 2131951825;
        public static int battery_saving = 2131951826;
        public static int bearing = 2131951827;
        public static int biggest_elevation_gain = 2131951831;
        public static int bike_parks = 2131951832;
        public static int bluetooth_connect_disconnect = 2131951837;
        public static int bluetooth_device = 2131951838;
        public static int bluetooth_device_connected = 2131951839;
        public static int bluetooth_device_desc = 2131951840;
        public static int bluetooth_devices = 2131951841;
        public static int boat_at_sea = 2131951842;
        public static int boat_moored = 2131951843;
        public static int buy_premium = 2131951880;
        public static int buy_subscription = 2131951881;
        public static int buy_subscription_desc = 2131951882;
        public static int by_distance = 2131951885;
        public static int by_time = 2131951886;
        public static int cadence = 2131951897;
        public static int cadence_speed = 2131951898;
        public static int calibrate_manually = 2131951901;
        public static int camera = 2131951913;
        public static int camera_denied = 2131951916;
        public static int cancel = 2131951918;
        public static int cannot_delete_current_running = 2131951923;
        public static int canoeing = 2131951924;
        public static int change_app_language = 2131951933;
        public static int chart = 2131951938;
        public static int chart_activity_time = 2131951941;
        public static int chart_data_elevation_distance = 2131951942;
        public static int chart_data_elevation_time = 2131951943;
        public static int chart_data_speed_distance = 2131951944;
        public static int chart_data_speed_time = 2131951945;
        public static int chart_real_time = 2131951946;
        public static int chart_time_mode = 2131951947;
        public static int charts = 2131951948;
        public static int choose_export_format = 2131951953;
        public static int choose_your_height = 2131951954;
        public static int choose_your_weight = 2131951955;
        public static int clear_map_cache = 2131951961;
        public static int climbing_distance = 2131951965;
        public static int climbing_time = 2131951966;
        public static int climbs = 2131951967;
        public static int close = 2131951968;
        public static int cloudiness = 2131951977;
        public static int cm = 2131951978;
        public static int collecting_gps_data_please_wait = 2131951979;
        public static int configure_boat = 2131952034;
        public static int confirm = 2131952035;
        public static int confirm_password = 2131952036;
        public static int connect = 2131952040;
        public static int connecting = 2131952042;
        public static int connecting_with = 2131952043;
        public static int contact_us = 2131952053;
        /**
         * The five coordinatesType ids happen to be consecutive, from 2131952063 to 2131952067.
         * Because ids elsewhere have gaps, refer to each by name rather than by counting from the
         * first.
         */
        public static int coordinatesType1 = 2131952063;
        public static int coordinatesType2 = 2131952064;
        public static int coordinatesType3 = 2131952065;
        public static int coordinatesType4 = 2131952066;
        public static int coordinatesType5 = 2131952067;
        public static int coordinates_display_format = 2131952068;
        public static int coordinates_display_format_desc = 2131952069;
        public static int could_not_read_file = 2131952074;
        public static int create_new_account = 2131952081;
        public static int cycling = 2131952093;
        public static int dark = 2131952097;
        public static int data = 2131952098;
        public static int data_avg_speed = 2131952101;
        public static int data_burned_calories = 2131952102;
        public static int data_max_speed = 2131952103;
        public static int data_pace = 2131952104;
        public static int data_share_message = 2131952105;
        public static int data_share_title = 2131952106;
        public static int data_source = 2131952107;
        public static int day = 2131952109;
        public static int days = 2131952110;
        public static int decimal = 2131952112;
        public static int deg_c = 2131952117;
        public static int deg_f = 2131952118;
        public static int delete = 2131952119;
        public static int delete_downloaded_maps_desc = 2131952127;
        public static int descents = 2131952128;
        public static int descents_distance = 2131952129;
        public static int descents_time = 2131952130;
        public static int description = 2131952132;
        public static int details = 2131952135;
        public static int disable = 2131952142;
        public static int discard = 2131952144;
        public static int disconnect = 2131952145;
        public static int disconnect_disconnect = 2131952148;
        public static int dismiss = 2131952149;
        public static int display = 2131952152;
        public static int display_address = 2131952154;
        public static int display_avg_speed = 2131952155;
        public static int display_distance = 2131952156;
        public static int display_elevation = 2131952157;
        public static int display_elevation_gain = 2131952158;
        public static int display_max_speed = 2131952159;
        public static int display_pace = 2131952160;
        public static int display_ski_distance = 2131952161;
        public static int distance = 2131952162;
        public static int distance_unit = 2131952166;
        public static int do_you_want_import_gpx_file = 2131952170;
        public static int do_you_want_to_clear_cache = 2131952171;
        public static int do_you_want_to_delete = 2131952172;
        public static int do_you_want_to_delete_photo = 2131952173;
        public static int do_you_want_to_download_selected_are = 2131952174;
        public static int down = 2131952176;
        public static int downhill = 2131952177;
        public static int downhill_bike = 2131952178;
        public static int download = 2131952179;
        public static int download_begin = 2131952180;
        public static int download_error = 2131952181;
        public static int download_in_background = 2131952182;
        public static int download_offline_maps_for_track = 2131952183;
        public static int downloading_file = 2131952187;
        public static int downloading_photos = 2131952188;
        public static int drawing_data = 2131952190;
        public static int e_bike = 2131952195;
        public static int elapsed_distance = 2131952208;
        public static int elapsed_time = 2131952209;
        public static int elevation = 2131952210;
        public static int elevation_gain = 2131952214;
        public static int elevation_unit = 2131952215;
        public static int email = 2131952216;
        public static int enable = 2131952221;
        public static int end_date_cannot_be_smaller = 2131952228;
        public static int end_time = 2131952229;
        public static int end_trip = 2131952230;
        public static int engine = 2131952233;
        public static int engine_hours = 2131952234;
        public static int engine_off = 2131952235;
        public static int engine_on = 2131952236;
        public static int engine_timer = 2131952237;
        public static int enter_pressure_at_sea = 2131952249;
        public static int error = 2131952250;
        public static int error_while_logging = 2131952253;
        public static int evening_trip = 2131952256;
        public static int every_100_m = 2131952258;
        public static int every_10_km = 2131952259;
        public static int every_1500_ft = 2131952260;
        public static int every_15_min = 2131952261;
        public static int every_1_km = 2131952262;
        public static int every_1_mile = 2131952263;
        public static int every_1_min = 2131952264;
        public static int every_200_m = 2131952265;
        public static int every_2_km = 2131952266;
        public static int every_2_miles = 2131952267;
        public static int every_3000_ft = 2131952268;
        public static int every_300_ft = 2131952269;
        public static int every_30_min = 2131952270;
        public static int every_500_m = 2131952271;
        public static int every_5_km = 2131952272;
        public static int every_5_miles = 2131952273;
        public static int every_5_min = 2131952274;
        public static int every_600_ft = 2131952275;
        public static int every_hour = 2131952276;
        public static int exceeded_amount_of_pictures = 2131952280;
        public static int export = 2131952285;
        public static int export_activity = 2131952283;
        public static int export_to_gpx = 2131952289;
        public static int export_to_kml = 2131952290;
        public static int export_to_kmz = 2131952291;
        public static int external_devices = 2131952302;
        public static int external_services = 2131952303;
        public static int facebook = 2131952314;
        /**
         * The app id, client token and protocol scheme here are references to string resources.
         * The values themselves are held in the resources, not in this class.
         */
        public static int facebook_app_id = 2131952315;
        public static int facebook_client_token = 2131952316;
        public static int failed_to_send_wear_message = 2131952351;
        public static int failed_to_update_api_trip = 2131952352;
        public static int fb_login_protocol_scheme = 2131952361;
        public static int features = 2131952362;
        public static int feet = 2131952365;
        public static int fill_all_data = 2131952367;
        public static int finish = 2131952369;
        public static int follow_my_location = 2131952377;
        public static int forgot_password = 2131952385;
        public static int friends = 2131952399;
        public static int from = 2131952400;
        public static int garmin_connect = 2131952402;
        public static int garmin_connect_connected = 2131952403;
        public static int garmin_connect_disconnect = 2131952404;
        public static int garmin_connect_failed_status = 2131952405;
        public static int garmin_connect_login = 2131952406;
        public static int garmin_connect_not_connected = 2131952407;
        public static int general = 2131952409;
        public static int get_access_to = 2131952415;
        public static int go_to_purchased_screen = 2131952421;
        public static int go_to_website = 2131952422;
        /**
         * Like the entries above, this holds only the id of a string resource.
         */
        public static int google_server_client_id = 2131952427;
        public static int gps = 2131952429;
        public static int gps_description = 2131952436;
        public static int gps_details = 2131952437;
        public static int gps_elevation = 2131952438;
        public static int gps_heading = 2131952439;
        public static int gps_interval = 2131952440;
        public static int gps_interval_desc = 2131952441;
        public static int gps_off_info = 2131952442;
        public static int gpx = 2131952443;
        public static int gravel_bike = 2131952446;
        public static int heading = 2131952451;
        public static int height = 2131952452;
        public static int hello_developers = 2131952454;
        public static int high = 2131952458;
        public static int highest_elevation = 2131952460;
        public static int hiking = 2131952461;
        public static int hold = 2131952469;
        public static int hpa = 2131952472;
        public static int humidity = 2131952473;
        public static int imperial = 2131952480;
        public static int import_gpx = 2131952484;
        public static int inch = 2131952492;
        public static int incorrect_email = 2131952493;
        public static int incorrect_password = 2131952494;
        public static int info = 2131952496;
        public static int inhg = 2131952498;
        public static int install_on_wear = 2131952510;
        public static int intro_altitude = 2131952514;
        public static int intro_altitude_description = 2131952515;
        public static int intro_have_fun_skiing = 2131952516;
        public static int intro_keep_data_safe = 2131952517;
        public static int intro_keep_track_of_routes = 2131952518;
        public static int intro_login_by = 2131952519;
        public static int intro_welcome = 2131952520;
        public static int ip_address = 2131952523;
        public static int is_synchronized = 2131952524;
        /**
         * Both joruney_ended and journey_ended exist with different ids, as do joruney_started and
         * journey_started. Callers can use either spelling, so renaming or removing one breaks
         * those that use it.
         */
        public static int joruney_ended = 2131952544;
        public static int joruney_started = 2131952545;
        /**
         * Differs from joruney_ended by 2; the two are separate entries.
         */
        public static int journey_ended = 2131952546;
        public static int journey_paused = 2131952547;
        public static int journey_resumed = 2131952548;
        public static int journey_started = 2131952549;
        public static int journeys = 2131952550;
        public static int kayaking = 2131952552;
        public static int kg = 2131952555;
        public static int kilograms = 2131952557;
        public static int kml = 2131952560;
        public static int kmz = 2131952561;
        public static int kpa = 2131952563;
        public static int last_location = 2131952576;
        public static int last_month = 2131952577;
        public static int last_week = 2131952578;
        public static int last_year = 2131952579;
        public static int latitude = 2131952583;
        public static int lbs = 2131952584;
        public static int lets_start = 2131952585;
        public static int lift = 2131952589;
        public static int lifts = 2131952590;
        public static int light = 2131952591;
        public static int loading = 2131952594;
        public static int loading_ad = 2131952596;
        public static int loading_elevation = 2131952597;
        public static int location = 2131952599;
        public static int location_denied = 2131952618;
        public static int location_not_precise = 2131952619;
        public static int log = 2131952620;
        public static int log_saved = 2131952621;
        public static int logbook = 2131952622;
        public static int login = 2131952623;
        public static int login_failed = 2131952625;
        public static int login_with_email = 2131952626;
        public static int login_with_facebook = 2131952627;
        public static int login_with_google = 2131952628;
        public static int logout = 2131952629;
        public static int logs = 2131952630;
        public static int longest_distance = 2131952635;
        public static int longest_duration = 2131952636;
        public static int longitude = 2131952637;
        public static int low = 2131952638;
        public static int lowest_elevation = 2131952640;
        public static int manual_calibration = 2131952725;
        public static int map = 2131952726;
        public static int map_cache_size = 2131952733;
        public static int map_download_completed = 2131952734;
        public static int map_download_mode = 2131952735;
        public static int map_download_title = 2131952737;
        public static int map_map = 2131952736;
        public static int map_preview_update = 2131952738;
        public static int maps = 2131952743;
        public static int max = 2131952766;
        public static int max_speed = 2131952770;
        public static int mbar = 2131952771;
        public static int message_could_not_be_sent = 2131952786;
        public static int message_successfully_sent = 2131952787;
        public static int metric = 2131952789;
        public static int mmhg = 2131952795;
        public static int mooring_lines = 2131952810;
        public static int mooring_off = 2131952811;
        public static int mooring_on = 2131952812;
        public static int more_applications = 2131952815;
        public static int morning_trip = 2131952816;
        public static int most_accurate = 2131952819;
        public static int motorboat = 2131952820;
        public static int mtb = 2131952823;
        public static int my_activities = 2131952891;
        public static int my_coordinates = 2131952892;
        public static int my_feed = 2131952893;
        public static int na = 2131952895;
        public static int name = 2131952896;
        public static int nautical_miles = 2131952901;
        public static int network = 2131952911;
        public static int network_description = 2131952912;
        public static int network_elevation = 2131952913;
        public static int new_log_entry = 2131952918;
        public static int new_password_sent = 2131952919;
        public static int new_user = 2131952922;
        public static int new_waypoint = 2131952923;
        public static int night_trip = 2131952924;
        public static int nmea_0183 = 2131952925;
        public static int no = 2131952926;
        public static int no_application_to_send_message = 2131952964;
        public static int no_internet_connection = 2131952965;
        public static int no_location_available = 2131952966;
        public static int no_matches_found = 2131952967;
        public static int no_of_trails = 2131952968;
        public static int no_offline_maps = 2131952969;
        public static int no_option_selected = 2131952970;
        public static int no_paired_devices = 2131952971;
        public static int no_photos_saved = 2131952972;
        public static int no_quick_rides = 2131952973;
        public static int no_quick_rides_saved = 2131952974;
        public static int no_trips_to_import = 2131952975;
        public static int none = 2131952976;
        public static int off = 2131953011;
        public static int offline_maps = 2131953013;
        public static int ok = 2131953014;
        public static int on = 2131953016;
        public static int one_tap_to_send_sms_sms = 2131953018;
        public static int ongoing_display = 2131953019;
        public static int or_signup = 2131953026;
        public static int other = 2131953028;
        public static int paddle_spots = 2131953030;
        public static int paddling = 2131953031;
        public static int password = 2131953037;
        public static int pause = 2131953046;
        public static int paused = 2131953047;
        public static int paused_due_to_low_battery = 2131953048;
        public static int phone_no = 2131953054;
        public static int photo = 2131953055;
        public static int photo_saved = 2131953058;
        public static int photo_share_message = 2131953059;
        public static int photo_share_title = 2131953060;
        public static int photos = 2131953061;
        public static int port = 2131953067;
        public static int pounds = 2131953070;
        public static int power_save = 2131953073;
        public static int premium = 2131953080;
        public static int premium_features = 2131953081;
        public static int premium_text_1 = 2131953082;
        public static int premium_text_2 = 2131953083;
        public static int premium_text_3 = 2131953084;
        public static int premium_text_4 = 2131953085;
        public static int premium_text_5 = 2131953086;
        public static int premium_text_6 = 2131953087;
        public static int premium_text_garmin = 2131953088;
        public static int preparing_to_download = 2131953089;
        public static int pressure = 2131953090;
        public static int privacyPolicy = 2131953096;
        public static int privacy_options = 2131953097;
        public static int profile_updated = 2131953104;
        public static int progress = 2131953105;
        public static int psi = 2131953107;
        public static int quick_ride = 2131953134;
        public static int quick_rides = 2131953135;
        public static int radius = 2131953141;
        public static int rate_us = 2131953146;
        public static int record = 2131953153;
        public static int register = 2131953160;
        public static int register_with = 2131953162;
        public static int remove_pairing = 2131953173;
        public static int request_account_delete = 2131953180;
        public static int request_account_delete_fail = 2131953181;
        public static int request_account_delete_info = 2131953182;
        public static int request_account_delete_succ = 2131953183;
        public static int rescue_message = 2131953186;
        public static int rescue_message_desc = 2131953187;
        public static int rescue_message_description_intro = 2131953188;
        public static int rescue_message_intro = 2131953189;
        public static int reset_password = 2131953196;
        public static int resorts = 2131953198;
        public static int rest = 2131953199;
        public static int rest_time = 2131953200;
        public static int restore_trip = 2131953202;
        public static int restore_trip_desc = 2131953203;
        public static int resume = 2131953204;
        public static int rides = 2131953208;
        public static int road_bike = 2131953209;
        public static int running = 2131953212;
        public static int runs = 2131953213;
        public static int sail = 2131953214;
        public static int sail_genoa = 2131953215;
        public static int sail_genoa_down = 2131953216;
        public static int sail_genoa_up = 2131953217;
        public static int sail_jib = 2131953218;
        public static int sail_jib_down = 2131953219;
        public static int sail_jib_up = 2131953220;
        public static int sail_main = 2131953221;
        public static int sail_main_down = 2131953222;
        public static int sail_main_up = 2131953223;
        public static int sail_spinnaker = 2131953224;
        public static int sail_spinnaker_down = 2131953225;
        public static int sail_spinnaker_up = 2131953226;
        public static int sailboat = 2131953227;
        public static int sailing = 2131953228;
        public static int save = 2131953231;
        public static int save_activity = 2131953244;
        public static int scanning_devices = 2131953247;
        public static int see_details = 2131953262;
        public static int see_more = 2131953263;
        public static int segment_distance = 2131953265;
        public static int segment_time = 2131953266;
        public static int segments = 2131953267;
        public static int select = 2131953268;
        public static int select_all = 2131953280;
        public static int select_gpx_file = 2131953281;
        public static int select_import_format = 2131953282;
        public static int select_range_of_time = 2131953283;
        public static int send = 2131953285;
        public static int send_reset_password_email = 2131953286;
        public static int send_sms_automatically = 2131953287;
        public static int send_sms_automatically_desc = 2131953288;
        public static int sending_sms = 2131953289;
        public static int server_error = 2131953291;
        public static int set = 2131953292;
        public static int set_data_source_boat_info = 2131953297;
        public static int set_source = 2131953302;
        public static int settings = 2131953303;
        public static int share = 2131953304;
        public static int share_with_friends = 2131953314;
        public static int show_intro = 2131953321;
        public static int show_markers = 2131953322;
        public static int size_of_maps_directory = 2131953328;
        public static int ski = 2131953329;
        public static int ski_distance = 2131953330;
        public static int ski_time = 2131953331;
        public static int ski_touring = 2131953332;
        public static int ski_vertical = 2131953333;
        public static int skiing = 2131953334;
        public static int skip = 2131953335;
        public static int slope = 2131953339;
        public static int snowboarding = 2131953345;
        public static int sos = 2131953364;
        public static int sos_rescue_number_tap_to_set = 2131953365;
        public static int sos_rescue_phone_number = 2131953366;
        public static int sos_rescue_phone_number_desc = 2131953367;
        public static int sos_rescue_phone_number_reminder = 2131953368;
        public static int sos_rescue_phone_number_reminder_desc = 2131953369;
        public static int speed = 2131953378;
        public static int speed_unit = 2131953385;
        public static int splitboarding = 2131953386;
        public static int sport = 2131953387;
        public static int start_date_cannot_be_bigger = 2131953393;
        public static int start_quick_ride = 2131953394;
        public static int start_time = 2131953395;
        public static int start_trip = 2131953396;
        public static int status = 2131953403;
        public static int stop_tracking = 2131953409;
        public static int strava = 2131953413;
        public static int strava_connect_connected = 2131953414;
        public static int strava_connect_disconnect = 2131953415;
        public static int submit = 2131953423;
        public static int success = 2131953425;
        public static int successfully_imported_trips = 2131953431;
        public static int successfully_sent_wear_message = 2131953432;
        public static int successfully_uploaded_trip = 2131953433;
        public static int sup = 2131953435;
        public static int surname = 2131953436;
        public static int synchronizing = 2131953441;
        public static int system_based = 2131953444;
        public static int take_next_photo = 2131953452;
        public static int tcp_connected = 2131953457;
        public static int tcp_error = 2131953458;
        public static int tcp_nmea = 2131953459;
        public static int tcp_wrong_address = 2131953460;
        public static int temperature = 2131953462;
        public static int theme = 2131953482;
        public static int this_month = 2131953488;
        public static int this_week = 2131953489;
        public static int this_year = 2131953490;
        public static int time = 2131953495;
        public static int time_all = 2131953499;
        public static int time_month = 2131953503;
        public static int time_range = 2131953504;
        public static int time_this_week = 2131953505;
        public static int time_year = 2131953506;
        public static int title_activities = 2131953508;
        public static int title_map = 2131953509;
        public static int title_ski = 2131953510;
        public static int to = 2131953511;
        public static int too_large_area = 2131953516;
        public static int too_large_area_to_download = 2131953517;
        public static int top = 2131953520;
        public static int total = 2131953522;
        public static int total_distance = 2131953525;
        public static int total_segments = 2131953526;
        public static int true_wind = 2131953532;
        public static int turn_off_trip_low_battery = 2131953659;
        public static int turn_off_trip_low_battery_desc = 2131953660;
        public static int two_taps_to_send_sos_sms = 2131953661;
        public static int type = 2131953662;
        public static int type_name_of_your_trip = 2131953663;
        public static int unit_ft = 2131953667;
        public static int unit_ft_amsl = 2131953668;
        public static int unit_fts = 2131953669;
        public static int unit_hour = 2131953670;
        public static int unit_km = 2131953671;
        public static int unit_kmh = 2131953672;
        public static int unit_knot = 2131953673;
        public static int unit_knot_long = 2131953674;
        /**
         * unit_m and unit_m_amsl, like the ft pair, are separate ids. Choosing one over the other
         * picks a different resource.
         */
        public static int unit_m = 2131953675;
        public static int unit_m_amsl = 2131953676;
        public static int unit_mi = 2131953677;
        public static int unit_min = 2131953678;
        public static int unit_mph = 2131953679;
        public static int unit_ms = 2131953680;
        public static int unit_nm = 2131953681;
        public static int unit_pace_km = 2131953682;
        public static int unit_pace_mi = 2131953683;
        public static int unit_time = 2131953684;
        public static int units = 2131953685;
        public static int unknown = 2131953687;
        public static int unlock_this_feature = 2131953700;
        public static int unlock_this_feature_buy = 2131953701;
        public static int up = 2131953702;
        public static int updating_profile = 2131953708;
        public static int uphill = 2131953709;
        public static int uphill_distance = 2131953710;
        public static int uphill_time = 2131953711;
        public static int uploading_your_trip = 2131953716;
        public static int user = 2131953718;
        public static int user_already_registered = 2131953720;
        public static int user_details_disclaimer = 2131953721;
        public static int utm = 2131953722;
        public static int value_is_outside_range = 2131953725;
        public static int version = 2131953726;
        public static int vertical = 2131953727;
        public static int visit_altimeter = 2131953736;
        public static int walking = 2131953744;
        public static int warning = 2131953745;
        public static int watch_ad = 2131953751;
        public static int watch_phone_notification_desc = 2131953752;
        public static int watch_phone_notification_title = 2131953753;
        public static int watch_quick_ad = 2131953754;
        public static int waypoint = 2131953755;
        public static int we_are_currently_developing_this_feature = 2131953758;
        public static int weak_gps_signal = 2131953759;
        public static int wear_devices = 2131953760;
        public static int weather = 2131953761;
        public static int web_panel = 2131953762;
        public static int web_panel_long_desc_1 = 2131953763;
        public static int web_panel_long_desc_3 = 2131953764;
        public static int web_panel_share = 2131953765;
        public static int weight = 2131953766;
        public static int wifi_and_cellular = 2131953772;
        public static int wifi_only = 2131953773;
        public static int wind = 2131953774;
        public static int wind_direction = 2131953775;
        public static int wind_speed = 2131953776;
        public static int write_your_fuel_notes = 2131953779;
        public static int write_your_notes = 2131953780;
        public static int wrong_email_not_registered = 2131953785;
        public static int wrong_email_or_password = 2131953786;
        public static int yes = 2131953793;
        public static int you_already_downloaded_map_for_this_area = 2131953802;
        public static int you_are_on_cellular_not_allowed = 2131953803;
        public static int your_device_dont_support_camera = 2131953805;
        public static int your_device_dont_support_email = 2131953806;

        private string() {
        }
    }

    /**
     * Ids for xml resources. filepaths is the only one.
     */
    public static final class xml {
        public static int filepaths = 2132148230;

        /**
         * Not instantiable, like the other groups.
         */
        private xml() {
        }
    }
}
