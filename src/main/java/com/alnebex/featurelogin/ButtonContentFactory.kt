/*
 * Renders the inside of a button for an integer kind: a label from string resources, sometimes in
 * a small or medium body style, or a vector icon scaled to fit. Several kinds share output: 3, 5
 * and 9 show the close label, 4, 6 and 10 the set label, and 2 and 8 the same icon. The dialogs
 * build one per button and call it inside the TextButton content lambda, passing that lambda's
 * receiver as scope.
 */
package com.alnebex.featurelogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.telvilor.coreui.R
import icons.ChartIcons

// Button contents chosen by kind: 0..10 fill a Button or TextButton, 11 and above are empty map content.
class ButtonContentFactory(val kind: Int) {
    /**
     * Must run inside composition, because stringResource and MaterialTheme read composition
     * locals; scope accepts whatever receiver the caller's content lambda has.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Text(
                    text = stringResource(R.string.request_account_delete),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            1 -> {
                Text(
                    text = stringResource(R.string.logout),
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The icon has no content description, so screen readers announce nothing for this
            // content.
            2 -> {
                Image(
                    imageVector = ChartIcons.buttonIcon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            3 -> {
                Text(text = stringResource(R.string.close))
            }

            4 -> {
                Text(text = stringResource(R.string.set))
            }

            5 -> {
                Text(text = stringResource(R.string.close))
            }

            6 -> {
                Text(text = stringResource(R.string.set))
            }

            7 -> {
                Text(
                    text = stringResource(R.string.forgot_password),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            8 -> {
                Image(
                    imageVector = ChartIcons.buttonIcon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

            9 -> {
                Text(text = stringResource(R.string.close))
            }

            10 -> {
                Text(text = stringResource(R.string.set))
            }

            // Kinds 11, 12 and 13, and any other value including negatives, emit nothing.
            11 -> {
            }

            12 -> {
            }

            13 -> {
            }

            else -> {
            }
        }
    }
}
