/*
 * Stores the current user id in settings, writing -1 when userId is null.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings

suspend fun AppSettings.setCurrentUserId(userId: Long?) = toBuilder().apply {
    this.currentUserId = userId ?: -1L
}.build()
