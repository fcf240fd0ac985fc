/*
 * Returns settings rebuilt with cacheMapSource set to source, which may be null.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setCacheMapSource(source: String?) = toBuilder().apply {
    this.cacheMapSource = source
}.build()
