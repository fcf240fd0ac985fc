/*
 * Writes a fixed error message under the NetworkAltitude tag.
 */
package com.quanoria.android.apps.corealtitude

import logging.logMessage

internal suspend fun logNetworkAltitudeError() {
  logMessage("NetworkAltitude", "got error")
}
