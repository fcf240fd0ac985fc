package com.quanoria.android.apps.intro

import com.quanoria.android.apps.tracker.coredatastore.SelectorFlow
import com.quanoria.android.apps.tracker.coredatastore.TrackerDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** What the intro shows from the settings: the SOS rescue number ("" while none is saved). */
typealias IntroPrefs = String

/** The rescue number as it changes (settings selector 18). */
internal val TrackerDataStore.introFlow: Flow<IntroPrefs>
    get() = SelectorFlow(18, dataStore.data).map { (it as CharSequence?)?.toString() ?: "" }
