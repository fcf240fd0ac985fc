/*
 * Gathers the design system's composables behind one object so screens reach them through it. Most
 * members pass their arguments straight to the same-named package-level function of this package.
 * The two top-bar builders instead assemble their own navigation, title and action slots.
 * rememberTextInputState keeps one TextInputState across recompositions, in the form TextPicker
 * takes.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import model.ActivityData

/** The design system's components under the holder name the screens call them through. */
object ActionButtonComposables {
    /**
     * The package-level function is named in full because, inside this object, an unqualified
     * LoadingIndicator call resolves to this member first and would call itself forever; the other
     * forwarders below rely on the same rule.
     */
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

    /**
     * Forwards to Buttons' PrimaryButton, a filled Button in the theme's default colours that
     * holds text.
     */
    @Composable
    fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
        com.quanoria.android.apps.webcam.coredesignsystem.component.PrimaryButton(text, onClick, modifier)

    /**
     * All nine arguments are passed on in declaration order, so reordering either signature means
     * changing both; Dialogs' InputDialog draws nothing while show is false.
     */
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

    /**
     * A top bar: [navigationIcon] (the back arrow when null) runs [onBack], then [title] when given,
     * then one icon button per (icon, action) of [actions], and the account button (accent while
     * [account] is signed in) when [onShowUser] is given; [centered] centres the title.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TopAppBarWithActions(
        account: activity.ActivityData?,
        actions: List<Pair<Painter, () -> Unit>>,
        modifier: Modifier,
        title: String?,
        navigationIcon: ImageVector?,
        onShowUser: (() -> Unit)?,
        onBack: () -> Unit,
        centered: Boolean,
    ) {
        // Composes nothing when title is null, which leaves the title area empty while navigation
        // and actions still show.
        val titleContent = @Composable { if (title != null) Text(title) }
        val navigation = @Composable {
            IconButton(onClick = onBack) { Icon(navigationIcon ?: Icons.AutoMirrored.Filled.ArrowBack, null) }
        }
        // Actions appear in list order, and each tap calls only its own lambda; the account button
        // always follows them at the end. Every icon here has a null content description, so these
        // buttons have no spoken label.
        val actionButtons: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
            actions.forEach { (icon, action) -> IconButton(onClick = action) { Icon(icon, null) } }
            if (onShowUser != null) {
                // A null onShowUser removes the account button altogether rather than showing a
                // disabled one.
                IconButton(onClick = onShowUser) {
                    Icon(Icons.Filled.AccountCircle, null, tint = if (account != null) app.ui.screens.BrushColors.accent else Color.Gray)
                }
            }
        }
        // Both bars take the same four slots by position (title, modifier, navigation icon,
        // actions) and keep their default colours; the only difference is where the title sits.
        if (centered) CenterAlignedTopAppBar(titleContent, modifier, navigation, actionButtons)
        else TopAppBar(titleContent, modifier, navigation, actionButtons)
    }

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
                // model is passed on as is, null included, so what a signed-out user sees is
                // decided inside TextLabelContent; the whole button area calls onDone.
                IconButton(onClick = onDone) { TextLabelContent(model, 2) }
            }
        },
        colors = colors ?: TopAppBarDefaults.centerAlignedTopAppBarColors(),
    )

    /** A [TextInputState] kept across recompositions. */
    @Composable
    fun rememberTextInputState(): TextInputState = remember { TextInputState() }
}
