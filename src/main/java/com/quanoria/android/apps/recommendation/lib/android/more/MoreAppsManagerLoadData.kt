/*
 * Forwards to the manager's appsData, which decides whether loading is needed.
 */
package com.quanoria.android.apps.recommendation.lib.android.more

internal suspend fun IMoreAppsManager.loadAppsData()
{
	this.appsData.loadAppsInfoIfNeeded()
}
