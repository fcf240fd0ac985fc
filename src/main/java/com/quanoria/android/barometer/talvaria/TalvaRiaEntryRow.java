/*
 * Lets Java callers draw one boat log row by passing the entry, its action callback and their own
 * Composer straight to the Kotlin row composable.
 */
package com.quanoria.android.barometer.talvaria;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.talvaria.ui.TalvaRiaListUI;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A boat log entry's row (TalvaRiaItem) for callers that hold their composer; a null modifier is the plain one. */
public final class TalvaRiaEntryRow {
    /**
     * Private constructor: the class only hosts the static method.
     */
    private TalvaRiaEntryRow() {
    }

    public static void content(TalvaRiaListUI entry, Function1<? super TalvaRiaListUI, Unit> onAction, Modifier modifier, Composer composer, int changed) {
        BoatLogsListScreenKt.TalvaRiaItem(entry, onAction, modifier == null ? Modifier.Companion : modifier, composer, 0, 0);
    }
}
