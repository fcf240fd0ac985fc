/*
 * Exposes the shared BlockerSingletons instance as a constant for code that implements this
 * interface.
 */
package com.quanoria.android.apps.ads.lib.android.blocker;

public interface BlockerConfig {

    static final BlockerSingletons defaults = BlockerSingletons.instance;

}
