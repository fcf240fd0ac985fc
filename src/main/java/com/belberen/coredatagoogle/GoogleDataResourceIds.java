/*
 * Holds the same three string ids as FacebookDataResourceIds plus google_server_client_id. Each is
 * read from this package's R when the nested class initialises, and the fields are public and not
 * final.
 */
package com.belberen.coredatagoogle;

/**
 * Centralized resource IDs for coredatagoogle module.
 */
public final class GoogleDataResourceIds {
    private GoogleDataResourceIds() {}

    public static final class string {
        public static int facebook_app_id = R.string.facebook_app_id;
        public static int facebook_client_token = R.string.facebook_client_token;
        public static int fb_login_protocol_scheme = R.string.fb_login_protocol_scheme;
        public static int google_server_client_id = R.string.google_server_client_id;
        private string() {}
    }
}
