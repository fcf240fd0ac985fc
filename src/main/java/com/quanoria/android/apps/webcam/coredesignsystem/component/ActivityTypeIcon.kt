package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.quanoria.android.apps.tracker.coremodel.ActivityType
import theme.AppColors

/**
 * Draws the icon for an activity type, optionally over an accent-tinted circle and a selection
 * gradient; isSelected and enabled default to false.
 */
@Composable
fun ActivityTypeIcon(
    withFrame: Boolean,
    isSelected: Boolean = false,
    enabled: Boolean = false,
    type: ActivityType,
    modifier: Modifier = Modifier,
) {
    val frameModifier = if (withFrame) {
        // A filled circle tinted with the accent colour behind the icon.
        modifier.then(
            Modifier.paint(
                rememberVectorPainter(Icons.Filled.Circle),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppColors.accent, BlendMode.SrcIn),
            )
        )
    } else {
        modifier
    }
    val backgroundModifier = if (isSelected) {
        // Radial fade from accent at 70 percent alpha to transparent, with infinite radius so it
        // fills the drawn area.
        frameModifier.then(
            Modifier.background(
                Brush.radialGradient(listOf(AppColors.accent.copy(alpha = 0.7f), Color.Transparent), radius = Float.POSITIVE_INFINITY)
            )
        )
    } else {
        frameModifier
    }
    // Enabled icons use the accent color; disabled ones use 80 percent alpha: a fixed color on
    // a frame, otherwise the theme color, so they stay readable on each background.
    val iconColor = when {
        enabled -> AppColors.accent
        withFrame -> Color.Black.copy(alpha = 0.8f)
        else -> MaterialTheme.colorScheme.onBackground.copy(alpha = 0.8f)
    }
    Image(
        painter = painterResource(getIconRes(type)),
        contentDescription = null,
        modifier = backgroundModifier,
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn),
    )
}
