package com.quanoria.android.apps.corelocation

/**
 * Receives the answers to the location permission request.
 */
interface PermissionsHandler
