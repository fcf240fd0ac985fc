/*
 * Function taking a composer and an unused second argument that re-calls one of three text
 * composables with a captured title, subtitle and modifier, then returns Unit. Id 0 calls
 * DetailRow, id 1 calls SettingsItemLabels, and any other id calls ActionButton. Each call gets
 * flags, composer, modifier, title and subtitle in that order. The flags are changedFlags with bit
 * 0 set, passed through c_2.e0.
 */
package com.quanoria.android.apps.sytavia;

import kotlin.jvm.functions.Function2;
import com.quanoria.android.apps.settings.SettingsScreenKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import kotlin.Unit;

public final class TextLambda implements Function2<Object, Object, Object> {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final int changedFlags;
    public final int caseId;

    /**
     * Fixes the id at 1 (SettingsItemLabels); its parameter order is title, modifier, subtitle,
     * unlike the other constructor.
     */
    public TextLambda(final String title, final androidx.compose.ui.Modifier modifier, final String subtitle, final int changedFlags) {
        this.caseId = 1;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Takes title, subtitle, then modifier, while the first constructor takes modifier second;
     * since the two Strings sit next to each other only here, callers must not swap them.
     */
    public TextLambda(final String title, final String subtitle, final androidx.compose.ui.Modifier modifier, final int changedFlags, final int caseId) {
        this.caseId = caseId;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Returned unchanged from every branch.
        Object invoke = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                final int flags = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                GpsDetailsBottomSheetKt.DetailRow(flags, (androidx.compose.runtime.Composer) composer, modifier, title, subtitle);
                break;
            }
            case 1: {
                final int flags2 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                SettingsScreenKt.SettingsItemLabels(flags2, (androidx.compose.runtime.Composer) composer, modifier, title, subtitle);
                break;
            }
            default: {
                final int flags3 = androidx.compose.runtime.c_2.e0(changedFlags | 0x1);
                ActionButtonComposables.ActionButton(flags3, (androidx.compose.runtime.Composer) composer, modifier, title, subtitle);
                break;
            }
        }
        return invoke;
    }
}
