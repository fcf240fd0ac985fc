/*
 * Toggles one activity type's visibility flag.
 */
package com.quanoria.android.apps.progress.weeksummary

import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.launch

internal fun WeekSummaryViewModel.onActivityTypeClick(activityType: ActivityType) {
    viewModelScope.launch {
        val mutabl = activityTypes.value.toMutableMap()
        // A missing type counts as visible, so its first click stores false.
        mutabl.put(activityType, !(mutabl.get(activityType) ?: true))
        activityTypes.emit(mutabl)
    }
}
