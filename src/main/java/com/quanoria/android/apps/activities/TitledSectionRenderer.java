/*
 * Adapts three composables that share a title, click action and modifier parameter list to the
 * Compose content shape of a function taking a Composer and an Integer. Variant 0 draws the more
 * picker sheet's title row, 1 the export picker sheet header and any other value an action button,
 * always with the same stored arguments.
 */
package com.quanoria.android.apps.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.quanoria.android.apps.activitydetails.ExportPickerSheetKt;
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables;
import kotlin.Unit;

public final class TitledSectionRenderer implements Function2<Object, Object, Object> {
    public final int variant;
    public final int changed;
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Takes the title first and the variant last; changed holds the caller's change flags.
     */
    public TitledSectionRenderer(String title, Function0 onClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0: {
                // changed | 1 forces bit 0 on, so 0 becomes 1.
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                MorePickerSheetUtils.TitleRow(this.title, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                ExportPickerSheetKt.SheetHeader(this.title, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.c_2.e0(this.changed | 1);
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                ActionButtonComposables.ActionButton(this.title, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
