/*
 * Exposes five drawable ids from this package's R, each in a public static field that is not
 * final: email_login, fb, google, user_female and user_male.
 */
package com.jalravia.featurelogin;

/**
 * Centralized resource IDs for featurelogin module.
 */
public final class LoginResourceIds {
    private LoginResourceIds() {}

    public static final class drawable {
        public static int email_login = R.drawable.email_login;
        public static int fb = R.drawable.fb;
        public static int google = R.drawable.google;
        public static int user_female = R.drawable.user_female;
        public static int user_male = R.drawable.user_male;
        private drawable() {}
    }
}
