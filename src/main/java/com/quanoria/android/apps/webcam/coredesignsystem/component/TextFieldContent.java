/*
 * Packages either a Components.TextFieldItem call or a Components.ActionItem call behind one
 * two-argument function, chosen by kind when invoke runs with a Compose Composer as its first
 * argument. The constructor taking a Modifier and TopAppBarColors fixes kind at 2, which reaches
 * the ActionItem branch. The constructor taking five strings accepts kind from the caller, for the
 * TextFieldItem branches. Several fields are typed Object or kotlin.Function so they can hold the
 * values of either shape, and invoke casts them back to the types its branch needs.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.TopAppBarColors;

public final class TextFieldContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Branch selector for invoke: 0 and 1 both call TextFieldItem with identical arguments, and
     * every other value calls ActionItem.
     */
    public final int kind;
    public final String flags;
    /**
     * Holds a String for TextFieldItem or a Modifier for ActionItem, depending on which
     * constructor filled it. label, placeholder and supportingText work the same way.
     */
    public final Object text;
    public final Object label;
    public final kotlin.jvm.functions.Function0 onValueChange;
    public final Object placeholder;
    public final Object supportingText;
    /**
     * Holds a Function1 for TextFieldItem or a Function0 for ActionItem. The cast in invoke must
     * match the constructor that was used.
     */
    public final kotlin.Function trailingIcon;
    public final boolean enabled;
    /**
     * TextFieldItem receives this int as it is, but the ActionItem branch uses it as its first
     * change mask.
     */
    public final int onClick;
    public final int variant;
    public final int resultAttr1;

    /**
     * Sets kind to 2, so an object built here always takes the default branch and calls
     * ActionItem.
     */
    public TextFieldContent(String flags, androidx.compose.ui.Modifier text, TopAppBarColors label, kotlin.jvm.functions.Function0 onValueChange,
            kotlin.jvm.functions.Function0 placeholder, kotlin.jvm.functions.Function0 supportingText,
            kotlin.jvm.functions.Function0 trailingIcon, boolean enabled, int onClick, int variant, int resultAttr1) {
        kind = 2;
        this.flags = flags;
        this.text = text;
        this.label = label;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.variant = variant;
        this.resultAttr1 = resultAttr1;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.TextFieldItem(
                        this.flags,
                        (String) this.text,
                        (String) this.label,
                        (String) this.placeholder,
                        (String) this.supportingText,
                        this.enabled,
                        (kotlin.jvm.functions.Function1) this.trailingIcon,
                        this.onValueChange,
                        this.onClick,
                        composer,
                        changed,
                        this.resultAttr1);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.TextFieldItem(
                        this.flags,
                        (String) this.text,
                        (String) this.label,
                        (String) this.placeholder,
                        (String) this.supportingText,
                        this.enabled,
                        (kotlin.jvm.functions.Function1) this.trailingIcon,
                        this.onValueChange,
                        this.onClick,
                        composer2,
                        changed2,
                        this.resultAttr1);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                // Only onClick gets its low bit set here, so onClick 4 gives 5. variant goes to
                // c_2.e0 without the OR, so variant 4 stays 4 before that call.
                int changed3 = androidx.compose.runtime.c_2.e0(this.onClick | 1);
                int secondChanged = androidx.compose.runtime.c_2.e0(this.variant);
                Components.ActionItem(
                        this.flags,
                        (androidx.compose.ui.Modifier) this.text,
                        (TopAppBarColors) this.label,
                        this.onValueChange,
                        (kotlin.jvm.functions.Function0) this.placeholder,
                        (kotlin.jvm.functions.Function0) this.supportingText,
                        (kotlin.jvm.functions.Function0) this.trailingIcon,
                        this.enabled,
                        composer3,
                        changed3,
                        secondChanged,
                        this.resultAttr1);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The caller must pass kind 0 or 1 here. Any other value reaches the default branch, whose
     * casts to Modifier, TopAppBarColors and Function0 throw ClassCastException for these non-null
     * String and Function1 values.
     */
    public TextFieldContent(String flags, String text, String label, String placeholder, String supportingText,
            boolean enabled, kotlin.jvm.functions.Function1 trailingIcon, kotlin.jvm.functions.Function0 onValueChange, int onClick,
            int variant, int resultAttr1, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.text = text;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.variant = variant;
        this.resultAttr1 = resultAttr1;
    }
}
