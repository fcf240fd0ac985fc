package com.quanoria.android.apps.uitrip

import androidx.compose.runtime.Composable
import com.quanoria.android.apps.tracker.coremodel.ActivityType

/** The activity types a trip can be recorded as, in the order the pickers list them. */
val activityTypes: List<ActivityType> = ActivityType.entries

/**
 * The activity type picker of the trip screens, shown while [show]: the start-trip sheet
 * ([ActivityTypeSelectSheet]); a tap runs [onSelect] with the type and closes the sheet through [onDismiss].
 */
@Composable
fun ActivityTypeBottomSheet(
    show: Boolean,
    types: List<ActivityType>,
    onSelect: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
) = ActivityTypeSelectSheet(show, types, onSelect, onDismiss)
