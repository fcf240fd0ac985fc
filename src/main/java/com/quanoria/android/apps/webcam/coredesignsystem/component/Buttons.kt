/*
 * Builds the app's buttons from Material 3 parts, with many thin overloads and aliases funnelling
 * into a few real implementations. Vector-icon variants go through RoundIconButton, which turns
 * the vector into a painter and calls the Painter ActionButton, the one place a circular
 * FilledIconButton is built. Text variants end in Button, TextButton or StyledButton. Colours
 * default to the theme's primary and onPrimary unless a caller passes its own, and only
 * AppBackIcon gives its icon a content description.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanoria.android.apps.webcam.coredesignsystem.R
import com.telvilor.coreui.R as CoreR

/** The main filled button of a screen. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Holds the text only; width comes from modifier, and colours and shape from the theme's
    // button defaults.
    Button(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

/** A round filled button with [icon]. */
@Composable
fun RoundIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) = ActionButton(
    model = rememberVectorPainter(icon),
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    containerColor = containerColor,
    contentColor = contentColor,
)

/** [RoundIconButton] without the enabled flag. */
@Composable
fun CircleIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) = RoundIconButton(icon, onClick, modifier, true, containerColor, contentColor)

/** [RoundIconButton] with the argument names of the offline download button. */
@Composable
fun ColoredIconButton(
    imageVector: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) = RoundIconButton(imageVector, onClick, modifier, true, containerColor, contentColor)

/** A round button with a vector [icon]. */
@Composable
fun ActionButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) = RoundIconButton(icon, onClick, modifier, enabled, containerColor, contentColor)

/** A round button with a drawable [model]. */
@Composable
fun ActionButton(
    model: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary,
) {
    // Every round button in this file ends here: CircleShape makes it round, and
    // filledIconButtonColors applies the two given colours while leaving the disabled colours at
    // the library defaults, so enabled = false changes the button's look.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = IconButtonDefaults.filledIconButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        // contentDescription is null, so screen readers announce no label for these buttons unless
        // the caller's modifier adds semantics.
        Icon(model, contentDescription = null)
    }
}

/** A round button with a drawable [painter] on [background]. */
@Composable
fun ActionButton(
    painter: Painter,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color,
    textColor: Color,
) = ActionButton(model = painter, onClick = onAction, modifier = modifier, enabled = true, containerColor = background, contentColor = textColor)

/** A text button in one of the [ButtonStyle]s. */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.NORMAL,
) = StyledButton(text, onClick, modifier, style)

/** A plain text button. */
@Composable
fun ActionButton(title: String, action: () -> Unit) {
    // Unlike PrimaryButton, this has no filled container, only a text label in the TextButton's
    // content colour.
    TextButton(onClick = action) {
        Text(title)
    }
}

/**
 * A confirmation asked while [checked] is true: OK calls [onClick], and both OK and Cancel call
 * [onChangeCheckState] to close it.
 */
@Composable
fun ActionButton(text: String, checked: Boolean, onClick: () -> Unit, onChangeCheckState: () -> Unit) {
    // Returning early takes the dialog out of composition entirely while checked is false, so it
    // keeps no state between showings.
    if (!checked) return
    // OK runs onClick before onChangeCheckState, so the action happens while the caller still
    // counts the dialog as open; a tap outside or a back press only calls onChangeCheckState and
    // skips onClick.
    AlertDialog(
        onDismissRequest = onChangeCheckState,
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = {
                onClick()
                onChangeCheckState()
            }) { Text(stringResource(CoreR.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onChangeCheckState) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A tile holding [content], [heightDp] of the available width high. */
@Composable
fun ActionButton(content: @Composable () -> Unit, modifier: Modifier = Modifier, heightDp: Float = 1f) {
    // heightDp is used as a fraction of the available width: the default 1 fills it and 0.5 takes
    // half. SectionCard's own fillMaxWidth then fills only within that narrowed width, so the
    // fraction holds.
    SectionCard(modifier = modifier.fillMaxWidth(heightDp)) {
        // Content is centred inside 12 dp of padding on every side of the card.
        Box(Modifier.padding(12.dp), contentAlignment = Alignment.Center) { content() }
    }
}

/** A text button for secondary actions such as "see more". */
@Composable
fun ActionTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

/** A round button with [imageVector] on [background]. */
@Composable
fun ActionIconButton(
    imageVector: ImageVector,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    background: Color,
    textColor: Color,
) = RoundIconButton(imageVector, onAction, modifier, true, background, textColor)

/** An icon button with a [tint]ed [icon] and no background. */
@Composable
fun ActionIconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = MaterialTheme.colorScheme.onSurface,
) {
    // The tint given to Icon overrides the content colour that IconButton provides, so the icon is
    // drawn in tint whether or not the button is enabled.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(icon, contentDescription = null, tint = tint)
    }
}

/** A button coloured after [style]: white or black, red for destructive, else the theme's. */
@Composable
fun StyledButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: ButtonStyle = ButtonStyle.NORMAL) {
    // The when is an expression with no else branch, so a new ButtonStyle entry will not compile
    // until it gets colours here. WHITE and BLACK ignore the theme and look the same in light and
    // dark schemes.
    val colors = when (style) {
        ButtonStyle.NORMAL -> ButtonDefaults.buttonColors()
        ButtonStyle.DESTRUCTIVE -> ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.error,
            contentColor = MaterialTheme.colorScheme.onError,
        )
        ButtonStyle.WHITE -> ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black)
        ButtonStyle.BLACK -> ButtonDefaults.buttonColors(containerColor = Color.Black, contentColor = Color.White)
    }
    Button(onClick = onClick, modifier = modifier, colors = colors) {
        Text(text)
    }
}

/** A round control of the trip screen with a drawable [icon]. */
@Composable
fun controlButton(
    icon: Painter,
    onClick: () -> Unit,
    iconModifier: Modifier = Modifier,
    contentColor: Color,
    containerColor: Color,
) = ActionButton(model = icon, onClick = onClick, modifier = iconModifier, enabled = true, containerColor = containerColor, contentColor = contentColor)

/** A round control of the trip screen with a vector [icon]. */
@Composable
fun controlButton(
    icon: ImageVector,
    onClick: () -> Unit,
    iconModifier: Modifier = Modifier,
    contentColor: Color,
    containerColor: Color,
) = RoundIconButton(icon, onClick, iconModifier, true, containerColor, contentColor)

/** A round button with [icon] that runs [onClick] once per tap. */
@Composable
fun SingleInteractionActionContent(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonColor: Color = MaterialTheme.colorScheme.background,
    iconColor: Color = MaterialTheme.colorScheme.onBackground,
) = RoundIconButton(icon, onClick, modifier, true, buttonColor, iconColor)

/** A selectable chip with [text]. */
@Composable
fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The chip only reports taps; selected belongs to the caller, so the mark moves only when the
    // caller recomposes with a new value.
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) }, modifier = modifier, enabled = enabled)
}

/** The top bar's back arrow. */
@Composable
fun AppBackIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // The back arrow's description comes from R.string.go_back, so screen readers announce the
        // action.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.go_back))
    }
}

/** A login choice: the drawable [icon] and [text] in an outlined button. */
@Composable
fun LoginOptionButton(icon: Int, onClick: () -> Unit, modifier: Modifier = Modifier, text: String) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        // Keeps 8 dp between the icon and the text and centres both vertically.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // icon must be a drawable resource id for painterResource. Color.Unspecified keeps the
            // drawable's own colours instead of tinting it with the button's content colour, and
            // at 20 dp the icon stays in line with the text.
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
            Text(text)
        }
    }
}
