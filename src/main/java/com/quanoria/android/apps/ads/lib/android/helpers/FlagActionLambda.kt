package com.quanoria.android.apps.ads.lib.android.helpers

import callbacks.ValueCallback
import app.prefs.store.MutablePreferences

/**
 * Kind 0 stores the flag as the show-on-next-click preference; any other kind passes 6 when true
 * and 7 when false.
 */
class FlagActionLambda(val value: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value2: Any?): Any? {
        when (kind) {
            // Other kinds were another lambda's body merged into this class; only kind 0 is made.
            0 -> (value2 as MutablePreferences)[AdvertHelper.showOnNextClickKey] = this.value
        }
        return Unit
    }
}
