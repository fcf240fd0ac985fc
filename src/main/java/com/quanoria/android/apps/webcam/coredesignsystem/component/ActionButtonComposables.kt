package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** The design system's components under the holder name the screens call them through. */
object ActionButtonComposables {
    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) =
        com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator(modifier)

    /** A card around [content]; a null [modifier] is the plain one. */
    @Composable
    fun ActionCard(modifier: Modifier?, content: @Composable () -> Unit) = SectionCard(content, modifier ?: Modifier)

    /** [content] as it is, in a box. */
    @Composable
    fun Render(content: @Composable () -> Unit) = Box { content() }

    @Composable
    fun LoginOptionButton(icon: Int, onClick: () -> Unit, modifier: Modifier = Modifier, text: String) =
        com.quanoria.android.apps.webcam.coredesignsystem.component.LoginOptionButton(icon, onClick, modifier, text)

    @Composable
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton(text, onClick, modifier)

    @Composable
    fun InputDialog(
        title: String,
        label: String,
        value: String,
        buttonLabel: String,
        cancelLable: String,
        show: Boolean,
        sendClick: (String) -> Unit,
        cancel: () -> Unit,
        keyboardType: KeyboardType = KeyboardType.Text,
    ) = com.quanoria.android.apps.webcam.coredesignsystem.component.InputDialog(
        title, label, value, buttonLabel, cancelLable, show, sendClick, cancel, keyboardType,
    )

    @Composable
    fun TextPicker(items: List<String>, state: TextInputState, modifier: Modifier, startIndex: Int, visibleItemsCount: Int) =
        com.quanoria.android.apps.webcam.coredesignsystem.component.TextPicker(items, state, modifier, startIndex, visibleItemsCount)

    /** A [TextInputState] kept across recompositions. */
    @Composable
    fun rememberTextInputState(): TextInputState = remember { TextInputState() }
}
