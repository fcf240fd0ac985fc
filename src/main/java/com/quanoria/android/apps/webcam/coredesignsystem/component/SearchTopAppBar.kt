@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.a1_2
import androidx.compose.material3.b1_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.platform.G0_2
import com.quanoria.android.apps.activities.ComposableLambda

/**
 * Search variant of the top app bar, keeping its own expanded state and focus requester between
 * recompositions.
 */
object SearchTopAppBar {
    @JvmStatic
    fun SearchBar(
        searchText: String,
        placeholder: String,
        onQueryChange: (String) -> Unit,
        onBack: () -> Unit,
        onSearch: () -> Unit,
        colors: a1_2,
        `$composer`: androidx.compose.runtime.i_2,
        `$changed`: Int
    ) {
        val composer = `$composer` as m_2
        composer.X(1551183468)
        // Bit 0x30 is always set, so the placeholder parameter is never compared for changes.
        var `$dirty` = (if ((`$changed` and 6) == 0) {
            (if (composer.f(searchText)) 4 else 2) or `$changed`
        } else {
            `$changed`
        }) or 0x30
        if ((`$changed` and 0x180) == 0) {
            `$dirty` = `$dirty` or (if (composer.h(onQueryChange)) 256 else 128)
        }
        if ((`$changed` and 0xc00) == 0) {
            `$dirty` = `$dirty` or (if (composer.h(onBack)) 2048 else 1024)
        }
        if ((`$changed` and 0x6000) == 0) {
            `$dirty` = `$dirty` or (if (composer.h(onSearch)) 16384 else 8192)
        }
        val placeholderText: String
        val barColors: a1_2
        // Bits 0x10000 mark colors as unchecked when the caller gave no stability info, which
        // keeps the skip test below from passing unless the caller says so.
        val checkedDirty = if ((0x30000 and `$changed`) == 0) `$dirty` or 0x10000 else `$dirty`
        if ((checkedDirty and 0x12493) == 74898 && composer.B()) {
            composer.O()
            placeholderText = placeholder
            barColors = colors
        } else {
            composer.Q()
            val empty: Any = androidx.compose.runtime.h_2.a
            // When the default-parameter bit is set and the composer is not inserting, the
            // caller's placeholder and colors are kept; on first insertion the defaults apply
            // instead: theme colors and an empty placeholder.
            if ((`$changed` and 1) != 0 && !composer.z()) {
                composer.O()
                placeholderText = placeholder
                barColors = colors
            } else {
                barColors = b1_2.c(composer)
                placeholderText = ""
            }
            composer.q()
            // Starts collapsed (false) and survives recomposition because it is stored in the slot
            // table.
            var expandedState = composer.K()
            if (expandedState === empty) {
                expandedState = androidx.compose.runtime.c_2.P(false, androidx.compose.runtime.Q_2.f)
                composer.f0(expandedState)
            }
            val focusManager = composer.k(androidx.compose.ui.platform.b0_2.n) as G0_2?
            var focusRequester = composer.K()
            if (focusRequester === empty) {
                focusRequester = androidx.compose.ui.focus.p_2()
                composer.f0(focusRequester)
            }
            val keyEventHandler =
                composer.k(androidx.compose.ui.platform.b0_2.g) as androidx.compose.ui.focus.g_2?
            androidx.compose.material3.h_2.d(
                ButtonLambdas.title,
                null,
                ButtonLambdas.navigationIcon,
                androidx.compose.runtime.internal.f_2.b(
                    825042907,
                    SearchTopAppBarContent(
                        focusRequester as androidx.compose.ui.focus.p_2,
                        focusManager,
                        searchText,
                        onQueryChange,
                        expandedState as androidx.compose.runtime.Y_2<Any?>,
                        placeholderText,
                        onSearch,
                        onBack,
                        keyEventHandler
                    ),
                    composer
                ),
                0.0f,
                null,
                barColors,
                composer,
                3462,
                178
            )
        }
        // Registers a restart lambda with the values actually used, so a recomposition of this
        // scope replays the same arguments.
        val scope = composer.t()
        if (scope != null) {
            scope.d = ComposableLambda(
                searchText,
                placeholderText,
                onQueryChange,
                onBack,
                onSearch,
                barColors,
                `$changed`,
                8
            )
        }
    }
}
