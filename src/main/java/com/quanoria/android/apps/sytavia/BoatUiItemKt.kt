/*
 * Renders one boat's weather summary as a padded column with two rows: a weather-condition icon
 * beside the temperature, then a tinted cloudiness icon beside the cloudiness text. ViewSize sets
 * both icon sizes and the shared text style, so everything scales together. Both texts are bold
 * and use the same style.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.sytavia.ui.BoatUI
import com.quanoria.android.apps.sytavia.model.ViewSize
import com.telvilor.coreui.R

/**
 * Applied once around the whole column, after whatever the caller's modifier already carries.
 */
private val ItemPadding: Dp = 8.dp

/**
 * Horizontal gap between the icon and the text in each row.
 */
private val Spacing: Dp = 12.dp

private val CloudinessIconSizeRegular: Dp = 32.dp

private val CloudinessIconSizeBig: Dp = 40.dp

private val CloudinessIconSizeSmall: Dp = 24.dp

/**
 * The same drawable is used for every item. Only its size changes with ViewSize, and it is tinted
 * when drawn.
 */
private val CloudinessIcon: Int = R.drawable.ico_cloudy

@Composable
fun BoatItem(
    boatUI: BoatUI,
    modifier: Modifier,
    viewSize: ViewSize
) {
    val itemModifier = modifier.padding(ItemPadding)

    // Icon size and text style are chosen as a pair. For example, REGULAR gives a 42 dp weather
    // icon with bodyMedium text, while the cloudiness row takes its size from the constants above.
    val (iconSize, textStyle) = when (viewSize) {
        ViewSize.SMALL -> Pair(32.dp, MaterialTheme.typography.bodySmall)
        ViewSize.REGULAR -> Pair(42.dp, MaterialTheme.typography.bodyMedium)
        ViewSize.BIG -> Pair(52.dp, MaterialTheme.typography.bodyLarge)
    }

    Column(
        modifier = itemModifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no weather-condition resource, the icon is skipped and the temperature starts
            // the row, since spacedBy only adds gaps between children.
            boatUI.weatherConditionsResId?.let { resId ->
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    contentScale = ContentScale.Fit
                )
            }
            Text(
                text = boatUI.temperature,
                fontWeight = FontWeight.Bold,
                style = textStyle
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cloudinessSize = when (viewSize) {
                ViewSize.SMALL -> CloudinessIconSizeSmall
                ViewSize.REGULAR -> CloudinessIconSizeRegular
                ViewSize.BIG -> CloudinessIconSizeBig
            }
            // The tint uses the theme's onBackground color, so the icon follows whatever scheme is
            // active.
            Image(
                painter = painterResource(CloudinessIcon),
                contentDescription = null,
                modifier = Modifier.size(cloudinessSize),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
            Text(
                text = boatUI.cloudiness,
                fontWeight = FontWeight.Bold,
                style = textStyle
            )
        }
    }
}
