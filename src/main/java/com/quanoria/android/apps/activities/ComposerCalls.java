/*
 * Java bridge that calls the TitleRow composable with an explicit Composer. A null modifier
 * becomes the empty Modifier, and the caller's changed flags pass through unchanged.
 */
package com.quanoria.android.apps.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The composables that the decompiled Kotlin item content calls with its own composer (Kotlin code can't pass one). */
public final class ComposerCalls {
    /**
     * The private constructor leaves only the static calls.
     */
    private ComposerCalls() {
    }

    /** TitleRow with its modifier left to the default when null. */
    public static void TitleRow(String title, Function0<Unit> onClick, Modifier modifier, Composer composer, int changed) {
        MorePickerSheetKt.TitleRow(title, onClick, modifier == null ? Modifier.Companion : modifier, composer, changed, 0);
    }
}
