/*
 * Whatever context it is invoked with, it returns an empty list, so the sheet shows only its fixed
 * questions.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

/**
 * The config TrackerApp hands to the recommendation viewer: called with a context, it gives the
 * app's own questions that the feedback sheet lists before its nine fixed ones. This app adds none.
 */
class AdsCallback(val id: Int) : (Any?) -> List<String> {
    override fun invoke(context: Any?): List<String> = emptyList()
}
