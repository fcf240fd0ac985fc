/*
 * A UI state that carries an error description; MapDetailsScreen draws nothing for it.
 */
package com.quanoria.android.apps.activitydetailsmap

data class Error(val description: String) : ActivityDetailsMapUiState
