package com.quanoria.android.apps.ads.lib.android.helpers

/**
 * The configuration callback TrackerApp hands to the recommendation viewer; the viewer keeps it
 * as its config and nothing in this app sets options through it.
 */
class AdsCallback(val id: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
    }
}
