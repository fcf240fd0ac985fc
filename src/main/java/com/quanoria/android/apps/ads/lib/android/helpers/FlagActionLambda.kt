package com.quanoria.android.apps.ads.lib.android.helpers

import callbacks.ValueCallback
import androidx.compose.foundation.text.q_2
import app.prefs.store.MutablePreferences

/**
 * Kind 0 stores the flag as the show-on-next-click preference; any other kind passes 6 when true
 * and 7 when false.
 */
class FlagActionLambda(val value: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value2: Any?): Any? {
        when (kind) {
            0 -> (value2 as MutablePreferences).put(AdvertHelper.showOnNextClickKey, this.value)
            else -> {
                (value2 as q_2).a(if (this.value) 6 else 7)
            }
        }
        return Unit
    }
}
