/*
 * Holds everything the save-trip body needs and, when invoked with the scaffold's padding, picks
 * one of three views: a loading spinner, an error message or the editable form. Only the
 * horizontal part of the padding is applied as layout padding. The whole padding is consumed as
 * window insets, so inset-aware children don't add it a second time. The callbacks reach the form
 * body unchanged; this class adds no logic of its own to them.
 */
package com.quanoria.android.apps.savetrip

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.quanoria.android.apps.corelocation.PermissionsHandler
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import preview.ActivityPreviewState

class SaveTripContent(
    val isFirstLoad : Boolean,
    val isError : Boolean,
    val location : PermissionsHandler,
    val uiState : ActivityPreviewState,
    val onNameChange : (String) -> Unit,
    val onActivityTypeChange : (ActivityType) -> Unit,
    val onSave : (String) -> Unit,
    val onScreenshot : (Bitmap) -> Unit,
    val onDelete : () -> Unit
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Start and end are read as if the layout were left-to-right, whatever the actual
        // direction, so the values come from the left and right sides of innerPadding.
        val modifier = Modifier
            .padding(
                start = innerPadding.calculateStartPadding(LayoutDirection.Ltr),
                end = innerPadding.calculateEndPadding(LayoutDirection.Ltr)
            )
            .consumeWindowInsets(innerPadding)

        Box(modifier = modifier.fillMaxSize()
        ) {
            // First load takes priority over error: with isFirstLoad and isError both true, only
            // the spinner shows, and the form appears only when both are false.
            if(isFirstLoad)
                LoadingIndicator()
            else if(isError)
                ErrorIndicator()
            else {
                SaveTripContentBody(
                    location = location,
                    uiState = uiState,
                    onNameChange = onNameChange,
                    onActivityTypeChange = onActivityTypeChange,
                    onSave = onSave,
                    onScreenshot = onScreenshot,
                    onDelete = onDelete
                )

            }
        }
    }
}
