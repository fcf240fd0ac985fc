package com.quanoria.android.apps.activities

/**
 * Emits `true` only while [dataLocked] is true and [subscriptionUnlocked] is false.
 */
internal fun dataLockedAndNotUnlocked(dataLocked: Boolean, subscriptionUnlocked: Boolean): Boolean =
    dataLocked && !subscriptionUnlocked
