package com.quanoria.android.apps.datatrip.utils

/** The audio cues of a recording (ProviderFactory branch 39 passes AudioCuesUtilsImpl). */
typealias AudioCuesUtils = AudioCuesUtilsImpl
