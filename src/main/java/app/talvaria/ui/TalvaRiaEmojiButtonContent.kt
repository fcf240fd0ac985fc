/*
 * Draws the icon for one TalvaRiaEmoji at 24dp, tinted with the theme's onSurface color. For
 * ENGINE only, it adds a 10dp circular dot whose fill depends on isSuccess.
 */
package app.talvaria.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.R
import com.quanoria.android.barometer.talvaria.model.TalvaRiaEmoji

// The engine icon additionally shows a status dot next to it.
@Composable
internal fun TalvaRiaEmojiButtonContent(
    emoji: TalvaRiaEmoji,
    isSuccess: Boolean
) {
    // isSuccess is read only in this branch, so it has no visible effect for any other emoji.
    if (emoji == TalvaRiaEmoji.ENGINE) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            var icon = painterResource(emoji.getEmojiIcon())
            // contentDescription is null, so accessibility services get no label from the image
            // itself.
            Image(
                painter = icon, contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = MaterialTheme.colorScheme.onSurface
                )
            )

            // The dot always keeps its 10dp slot with 6dp spacing, so toggling isSuccess changes
            // only its color and never shifts the icon or resizes the button.
            Spacer(
                Modifier.size(10.dp).background(
                    if (isSuccess) {
                        colorResource(R.color.success)
                    } else {
                        // Using a transparent fill instead of dropping the Spacer keeps the row
                        // the same width in both states.
                        Color.Transparent
                    },
                    CircleShape
                ))
        }

    } else {
        Image(
            painter = painterResource(emoji.getEmojiIcon()), contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.colorScheme.onSurface
            )
        )
    }
}
