/*
 * Aliases only: each pair of names denotes the same type, so no conversion is needed between them.
 */
package com.quanoria.android.apps.ads.lib.android.main

// Names TrackerApp and AdvertPolicy use: the settings are the policy built from a mode and a
// config, and the config is AdvertViewerConfigImpl (built by adconfig.AdvertConfig).
typealias AdsSettings = AdvertPolicy

typealias AdvertViewerConfig = AdvertViewerConfigImpl
