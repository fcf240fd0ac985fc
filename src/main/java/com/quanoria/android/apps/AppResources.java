/*
 * Holds Android resource identifiers as static int fields, grouped into nested classes by resource
 * type: drawables, mipmaps, strings, a style, colors and XML files. Code elsewhere passes these
 * integers to resource-loading calls to reach the matching asset. The fields are not final, so
 * their values can be reassigned at runtime, though nothing here does so. Neither the outer class
 * nor any nested class can be instantiated, since every constructor is private.
 */
package com.quanoria.android.apps;

/**
 * Acts only as a namespace: the private constructor keeps callers from creating instances, and all
 * access goes through the nested classes.
 */
public final class AppResources {
    private AppResources() {
    }

    /**
     * Image identifiers, each a distinct int. A value must match the resource table the platform
     * builds, so names and values have to be edited together or lookups will resolve to the wrong
     * asset or fail.
     */
    public static final class drawable {
        public static int drawer_ico = 2131230991;
        public static int ic_launcher_background = 2131231061;
        public static int ic_launcher_foreground = 2131231062;
        public static int ic_nav_apps = 2131231084;
        public static int ic_nav_contact = 2131231085;
        public static int ic_nav_intro = 2131231086;
        public static int ic_nav_panel = 2131231087;
        public static int ic_nav_premium = 2131231088;
        public static int ic_nav_rate = 2131231089;
        public static int ic_nav_settings = 2131231090;
        public static int ic_nav_share = 2131231091;
        public static int ic_tab_altimeter = 2131231102;
        public static int ic_tab_bike_park = 2131231103;
        public static int ic_tab_history = 2131231104;
        public static int ic_tab_map = 2131231105;
        public static int ic_tab_paddle = 2131231106;
        public static int ic_tab_resorts = 2131231107;
        public static int ic_tab_settings = 2131231108;
        public static int ic_tab_ski = 2131231109;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131689472;
        public static int app_icon_round = 2131689473;

        private mipmap() {
        }
    }

    /**
     * Identifiers of string resources, including ad unit and Google service configuration keys.
     * The text lives in the resource files; these ints only locate it.
     */
    public static final class string {
        public static int banner_id = 2131951800;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951982;
        public static int default_web_client_id = 2131952116;
        public static int gcm_defaultSenderId = 2131952408;
        public static int google_api_key = 2131952424;
        public static int google_app_id = 2131952425;
        public static int google_crash_reporting_api_key = 2131952426;
        public static int google_storage_bucket = 2131952428;
        public static int interstitial_id = 2131952513;
        public static int open_id = 2131953025;
        public static int project_id = 2131953106;
        public static int rewarded_id = 2131953206;
        public static int rewarded_interstitial_id = 2131953207;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_ActivityTracker = 2132017746;

        private style() {
        }
    }

    public static final class color {
        public static int black = 2131099690;
        public static int purple_200 = 2131100493;
        public static int purple_500 = 2131100494;
        public static int purple_700 = 2131100495;
        public static int teal_200 = 2131100513;
        public static int teal_700 = 2131100514;
        public static int white = 2131100534;

        private color() {
        }
    }

    /**
     * Identifiers of XML resources such as the backup, locale and network security configuration
     * files.
     */
    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148228;
        public static int file_paths = 2132148229;
        public static int locales_config = 2132148232;
        public static int network_security_config = 2132148233;

        private xml() {
        }
    }
}
