/*
 * Renders the search TextField inside the app bar's actions row and drives the shared
 * expandedState from the field's focus. onFocusChanged writes the flag, and the two
 * AnimatedVisibility blocks read it to decide which trailing button shows. The query text makes a
 * round trip: edits go out through onQueryChange and only come back in as searchText. The
 * focusRequester given here must be the one chained onto the field, because the Search button's
 * requestFocus reaches the field only through it.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

/**
 * Actions content of the search top app bar: the search text field. Focusing the field expands the
 * bar; the trailing icon then closes it, otherwise it moves focus into the field.
 */
@Composable
fun RowScope.SearchTopAppBarContent(
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    searchText: String,
    onQueryChange: (String) -> Unit,
    expandedState: MutableState<Boolean>,
    placeholder: String,
    onSearch: () -> Unit,
    onBack: () -> Unit,
    focusManager: FocusManager?,
) {
    // The same colorScheme entry is used for text, container and cursor; only the two indicator
    // colors are transparent.
    val background = MaterialTheme.colorScheme.background
    val onBackground = MaterialTheme.colorScheme.onBackground
    // The field is controlled: it shows searchText, so typing changes nothing on screen unless the
    // caller feeds the new value back in as searchText.
    TextField(
        value = searchText,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp)
            .padding(end = 6.dp)
            .onFocusChanged { expandedState.value = it.isFocused }
            .focusRequester(focusRequester),
        placeholder = { Text(text = placeholder) },
        leadingIcon = {
            IconButton(onClick = onSearch) {
                // Tapping this leading button is the only path in this function that calls
                // onSearch. The keyboard's search and done actions only hide the keyboard.
                Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
            }
        },
        trailingIcon = {
            AnimatedVisibility(visible = expandedState.value) {
                // Closing clears the query through onBack and drops the focus, which collapses
                // the bar.
                IconButton(onClick = {
                    onBack()
                    focusManager?.clearFocus()
                }) {
                    // If focusManager is null, only onBack runs, the field keeps its focus and
                    // expandedState stays true, so this Close button remains shown.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            AnimatedVisibility(visible = !expandedState.value) {
                // A successful requestFocus fires onFocusChanged with isFocused true, which sets
                // expandedState and swaps this button for the Close button.
                IconButton(onClick = { focusRequester.requestFocus() }) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                }
            }
        },
        // The keyboard's search action hides the keyboard.
        keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }, onDone = { keyboardController?.hide() }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.colors(
            focusedTextColor = onBackground,
            unfocusedTextColor = onBackground,
            focusedContainerColor = background,
            unfocusedContainerColor = background,
            cursorColor = onBackground,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
    )
}
