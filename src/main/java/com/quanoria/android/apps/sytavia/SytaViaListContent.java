/*
 * Composable body chosen by kind: kind 0 lists the trip card top data of an SytaViaUI through
 * WaypointList, and any other kind shows one DataItemUI through TripDataCard. Each branch first
 * checks whether it may skip, and reads content only when it draws.
 */
package com.quanoria.android.apps.sytavia;

import java.util.List;

import kotlin.Unit;
import app.tripdata.DataItemUI;
import app.sytavia.ui.SytaViaUI;

// Composable content that is skipped when the composer allows it.
public final class SytaViaListContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object content;
    public final int kind;

    /**
     * Kind 0 expects an SytaViaUI as content, and any other value expects a DataItemUI; a
     * mismatch throws ClassCastException.
     */
    public SytaViaListContent(Object content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl composerImpl;
                // Skips only when the low two bits of changed equal 2 (6 & 3 = 2 skips, 7 & 3 = 3
                // draws) and the composer reports skipping; the ComposerImpl cast happens only
                // after the bit test passes.
                if ((((Integer) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes a null modifier and 0 flags, so WaypointList receives no caller
                    // flags.
                    SytaViaScreenKt.WaypointList((List) ((SytaViaUI) this.content).tripCardTopData, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.ComposerImpl composerImpl;
                if ((((Integer) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Builds the card modifier from Modifier.Companion and the constant 64 through
                    // V_2.g.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.V_2.g(androidx.compose.ui.Modifier.Companion, 64);
                    // The card is drawn with false and the fixed flag words 48 and 4.
                    com.quanoria.android.apps.uitrip.UiTripSheetsKt.TripDataCard((DataItemUI) this.content, modifier, false, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
