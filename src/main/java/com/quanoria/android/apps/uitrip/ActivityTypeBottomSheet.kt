package com.quanoria.android.apps.uitrip

import activitymaps.toLabel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActivityTypeIcon

/** The activity types a trip can be recorded as, in the order the pickers list them. */
val activityTypes: List<ActivityType> = ActivityType.entries

/**
 * The activity type picker of the trip screens, shown while [show]: one row (icon and name) per
 * type; a tap runs [onSelect] with it and closes the sheet through [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityTypeBottomSheet(
    show: Boolean,
    types: List<ActivityType>,
    onSelect: (ActivityType) -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn {
            items(types) { type ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            onSelect(type)
                            onDismiss()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ActivityTypeIcon(withFrame = false, type = type)
                    Text(type.toLabel(context))
                }
            }
        }
    }
}
