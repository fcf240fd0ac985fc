/*
 * A closed set of button labels. Each label carries a composable lambda that draws the button's
 * text inside a row. Inside that lambda, each text label looks up its string with
 * StringResources.string, passing the active composer and a resource id from this module's R or
 * from com.telvilor.coreui.R. Ok and Continue instead show a fixed literal. Many labels share the
 * same text, so the distinct objects let callers tell buttons apart while sharing the wording, and
 * a `when` over this sealed type must cover every subclass.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.quanoria.android.apps.webcam.coredesignsystem.R
import resources.StringResources

/**
 * `compose` is an extension lambda on RowScope, so it can only be called with a row scope as its
 * receiver, such as from inside a button's content slot. The row's layout and modifiers come from
 * that caller, not from this class.
 */
sealed class ButtonLabelContent(
    val compose: @Composable (RowScope.() -> Unit),
) {
    // Button content that renders nothing.
    data object Empty : ButtonLabelContent({
    })

    /**
     * The string lookup sits inside the lambda, so it runs each time the button content is
     * composed, not once when the object is first created.
     */
    data object Yes : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.yes),
        )
    })

    data object No : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.no),
        )
    })

    data object Ok : ButtonLabelContent({
        // A plain literal that bypasses StringResources, so it is not looked up from resources
        // like the other labels.
        Text(text = "OK")
    })

    /**
     * Shows the same text as Ok. As separate data objects, Ok and Continue are still never equal
     * to each other.
     */
    data object Continue : ButtonLabelContent({
        Text(text = "OK")
    })

    /**
     * Uses the same R.string.yes as Yes and Agree.
     */
    data object Proceed : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.yes),
        )
    })

    /**
     * Cancel and CancelScan render the same R.string.cancel text.
     */
    data object Cancel : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.cancel)
        )
    })

    data object Agree : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.yes),
        )
    })

    data object CancelScan : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, R.string.cancel),
        )
    })

    // Top app bar actions; the callback is not used and nothing is shown.
    data class ActionCallback(
        private val onClick: () -> Unit
    ) : ButtonLabelContent({
    })

    /**
     * From here on, strings come from com.telvilor.coreui.R rather than this module's R. Those
     * resources must be available in the app that uses these labels.
     */
    data object MicrophoneIsRequired : ButtonLabelContent({
        // Draws the shared close string, as do Close, CloseBT, SelectBT and the other close-style
        // labels below.
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    /**
     * ApplyTestSettings and OperatorSet both show coreui's set string.
     */
    data object ApplyTestSettings : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.set),
        )
    })

    data object Close : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object SelectBT : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object CloseBT : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    /**
     * The disconnect_disconnect string is shared by Disconnect, DisconnectHid, DisconnectBT and
     * DiscardTestSettings.
     */
    data object Disconnect : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.disconnect_disconnect),
        )
    })

    data object CloseConnectionProgressBT : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object DisconnectHid : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.disconnect_disconnect),
        )
    })

    data object CancelTestSettings : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object ClosePacketLoss: ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object Connect : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.connect),
        )
    })

    data object DisconnectBT : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.disconnect_disconnect),
        )
    })

    data object OperatorCloseConnectionProgressBT : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object DiscardTestSettings : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.disconnect_disconnect),
        )
    })

    data object OperatorClose : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object SyncCloseButton: ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    data object OperatorSet : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.set),
        )
    })

    data object HdmiOperatorCloseButton: ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.close),
        )
    })

    /**
     * The bare Modifier adds nothing to the layout. The titleMedium style is applied first, and
     * fontWeight then overrides that style's weight with Medium.
     */
    data object SelectAll : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.select_all),
            modifier = Modifier,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Medium
        )
    })

    /**
     * Sets bodyLarge explicitly, unlike most labels here. Those keep Text's default style, which
     * comes from the surrounding LocalTextStyle, usually set by the enclosing button.
     */
    data object Confirm : ButtonLabelContent({
        Text(
            text = StringResources.string(currentComposer, com.telvilor.coreui.R.string.confirm),
            style = MaterialTheme.typography.bodyLarge
        )
    })

}
