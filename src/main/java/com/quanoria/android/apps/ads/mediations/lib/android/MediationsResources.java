/*
 * Resource id constants for the mediations package, one raw entry and one XML entry; the fields
 * are static but not final.
 */
package com.quanoria.android.apps.ads.mediations.lib.android;

public final class MediationsResources {
    private MediationsResources() {}

    public static final class raw {
        public static int ads_medations_keep = 0x7f120000;

        private raw() {}
    }

    public static final class xml {
        public static int ads_mediations_network_security_config = 0x7f160000;

        private xml() {}
    }
}
