/*
 * Wraps Text so callers pass only a string, with style and colour taken from the surrounding
 * composition defaults.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Draws one text with the default style; every other argument of Text keeps its default.
 */
@Composable
fun TextContent(text: String) {
    Text(text = text)
}
