/*
 * Exposes three string resource ids from this package's R under a nested string class. The fields
 * are public and not final; they take R's values when the class initialises and can be reassigned.
 */
package com.belberen.coredatafacebook;

/**
 * Centralized resource IDs for coredatafacebook module.
 */
public final class FacebookDataResourceIds {
    private FacebookDataResourceIds() {}

    public static final class string {
        public static int facebook_app_id = R.string.facebook_app_id;
        public static int facebook_client_token = R.string.facebook_client_token;
        public static int fb_login_protocol_scheme = R.string.fb_login_protocol_scheme;
        private string() {}
    }
}
