package com.quanoria.android.apps.corealtitude

/**
 * A request to read every altitude source again; each instance is a new request.
 */
class RefreshTrigger
