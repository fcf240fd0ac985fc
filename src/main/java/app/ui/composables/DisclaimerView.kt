/*
 * Shows one centred text from a string resource in the small body style of the current Material
 * theme. It fills its width and has 16 dp padding on every side. It holds no state and needs no
 * setup before it is called.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvilor.coreui.R

/**
 * The note under the progress statistics: the app's one disclaimer text, that the burned calories
 * are an estimate from the user's height and weight.
 */
@Composable
fun DisclaimerView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, and fillMaxWidth and padding are appended to it. Any size
    // or offset the caller passes still applies, with the 16 dp inset inside it. The full width is
    // needed for centring to span the screen.
    Text(
        text = stringResource(R.string.user_details_disclaimer),
        modifier = modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}
