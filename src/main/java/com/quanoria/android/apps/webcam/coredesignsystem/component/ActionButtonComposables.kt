package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import model.ActivityData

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

    /**
     * A screen's top bar (the map tab's, TripScaffoldContent): [title] in the middle, the menu button ([onBack]) at
     * the start and, while [showAccount], the signed-in user's photo at the end ([onDone]; the account icon without a
     * user or a photo). The end slot is the first commit's DataSourceCardContent kind 0 (its data-source card kind
     * stands in DataSourceDialogs); [onAction], its extra icon button, has no caller that passes one. [colors] null
     * keeps the bar's defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ActionButtonScaffold(
        model: ActivityData?,
        title: @Composable () -> Unit,
        modifier: Modifier,
        colors: TopAppBarColors?,
        onBack: () -> Unit,
        onDone: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onAction: (() -> Unit)?,
        showAccount: Boolean,
    ) = CenterAlignedTopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.Menu, null) } },
        actions = {
            if (showAccount) {
                IconButton(onClick = onDone) { TextLabelContent(model, 2) }
            }
        },
        colors = colors ?: TopAppBarDefaults.centerAlignedTopAppBarColors(),
    )

    /** A [TextInputState] kept across recompositions. */
    @Composable
    fun rememberTextInputState(): TextInputState = remember { TextInputState() }
}
