/*
 * Lays out the screen body as an outer box that applies only the top of the scaffold padding.
 * Inside it, a full-size box holds the equipment panel with a round navigation button drawn over
 * it. The panel is composed only while equipment is non-null, so before the state arrives only the
 * button shows. Every callback is fixed at construction, and the change callbacks pass unchanged
 * to TalvaRiaEquipment. Because invoke is composable and an operator, the object is called like a
 * composable function with the scaffold's inner padding.
 */
package com.quanoria.android.barometer.talvaria

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.component.CircleIconButton
import icons.AppIcons
import app.talvaria.ui.TalvaRiaUI

@Suppress("FunctionName")
class TalvaRiaContent
    (
    private val modifier: Modifier,
    private val equipment: TalvaRiaUI?,
    private val onButtonClick: () -> Unit,
    private val onSailChanged: (Boolean) -> Unit,
    private val onAnchorChanged: (Boolean) -> Unit,
    private val onGenoaChanged: (Boolean) -> Unit,
    private val onSpinnakerChanged: (Boolean, Boolean) -> Unit,
    private val onEngineChanged: (Boolean) -> Unit,
    private val onJibChanged: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val onInfoChanged: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the top inset from innerPadding is applied; its bottom and side values are not
        // used.
        Box(
            modifier = modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize()
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                if (equipment != null) {
                    TalvaRiaEquipment(
                        equipment,
                        onSailChanged,
                        onAnchorChanged,
                        onGenoaChanged,
                        onSpinnakerChanged,
                        onEngineChanged,
                        onJibChanged,
                        onDismiss,
                        onInfoChanged,
                        Modifier.fillMaxSize()
                    )
                }
                // It is declared after the panel so the Box draws it on top, at the default
                // top-start position with a 16dp inset.
                CircleIconButton(
                    AppIcons.NavigationIcon,
                    onButtonClick,
                    Modifier
                        .padding(16.dp)
                        .size(42.dp),
                    containerColor = Color.b,
                    contentColor = Color.f,
                )
            }
        }
    }
}
