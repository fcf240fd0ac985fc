/*
 * Used as an edit block on a preferences editor, it writes two epoch-millisecond values: the
 * current time and the time at which the delay ends.
 */
package com.quanoria.android.apps.ads.lib.android.helpers

import kotlin.time.Duration
import kotlinx.datetime.Clock
import app.prefs.store.MutablePreferences as PreferenceEditor
import preferencekeys.longPreferenceKey as longKey

class AdTimestampEdit(
    private val nowPrefKey: String,
    private val timePrefKey: String,
    private val delay: Duration,
) : (PreferenceEditor) -> Unit {

    override fun invoke(sp: PreferenceEditor) {
        // Stamp now
        val now = Clock.System.now()
        sp.set(longKey(nowPrefKey), now.toEpochMilliseconds())

        // For example, a 30-second delay stores a value about 30,000 ms after the stamp.
        val timeToThresholdReached = Clock.System.now().plus(delay)
        sp.set(
            longKey(timePrefKey),
            timeToThresholdReached.toEpochMilliseconds(),
        )
    }

}
