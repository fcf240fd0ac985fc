/*
 * Handles a chosen activity type: logs it to analytics as a setting right away, then hands it to
 * the view model's onActivityType in a coroutine on viewModelScope.
 */
package com.quanoria.android.apps.sytavia

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import kotlinx.coroutines.launch

internal class SytaViaActivityType(private val viewModel: SytaViaViewModel) : (ActivityType) -> Unit {
    override fun invoke(activityType: ActivityType) {
        with(viewModel) {
            Analytics.instance
                .logSetting(activityType.value, "SettingsActivityType")

            viewModelScope.launch {
                onActivityType(activityType)
            }
        }
    }
}
