/*
 * Puts the search field into the actions slot of a Material 3 TopAppBar whose title is empty, so
 * the field is the bar's only visible content. SearchBar creates the expanded flag and the focus
 * requester and reads the keyboard controller and focus manager. It passes all four down to
 * SearchTopAppBarContent, which both reads and writes the flag. The file-level opt-in is needed
 * because TopAppBar and its defaults are marked experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

object SearchTopAppBar {
    @Composable
    fun SearchBar(
        searchText: String,
        placeholder: String = "",
        onQueryChange: (String) -> Unit,
        onBack: () -> Unit,
        onSearch: () -> Unit,
    ) {
        // Starts collapsed (false) and survives recomposition because it is remembered.
        val expandedState = remember { mutableStateOf(false) }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Remembered so that the requester the text field attaches to is the same instance the
        // Search button later calls, across recompositions.
        val focusRequester = remember { FocusRequester() }
        // The keyboard controller above may be null when none is available; both values are used
        // through safe calls further down.
        val focusManager = LocalFocusManager.current
        TopAppBar(
            title = {},
            actions = {
                SearchTopAppBarContent(
                    focusRequester = focusRequester,
                    keyboardController = keyboardController,
                    searchText = searchText,
                    onQueryChange = onQueryChange,
                    expandedState = expandedState,
                    placeholder = placeholder,
                    onSearch = onSearch,
                    onBack = onBack,
                    focusManager = focusManager,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(),
        )
    }
}
