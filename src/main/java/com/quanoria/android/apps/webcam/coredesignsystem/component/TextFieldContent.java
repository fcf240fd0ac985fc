package com.quanoria.android.apps.webcam.coredesignsystem.component;

import androidx.compose.material3.a1_2;

/**
 * Restart lambda that re-invokes a composable with the arguments it captured; kind selects which
 * composable and how the shared fields are cast.
 */
public final class TextFieldContent implements functions.BiValueCallback {
    public final int kind;
    public final String flags;
    public final Object text;
    public final Object label;
    public final functions.ActionCallback onValueChange;
    public final Object placeholder;
    public final Object supportingText;
    public final lang.BaseCallback trailingIcon;
    public final boolean enabled;
    public final int onClick;
    public final int variant;
    public final int resultAttr1;

    public TextFieldContent(String flags, androidx.compose.ui.p_2 text, a1_2 label, functions.ActionCallback onValueChange,
            functions.ActionCallback placeholder, functions.ActionCallback supportingText,
            functions.ActionCallback trailingIcon, boolean enabled, int onClick, int variant, int resultAttr1) {
        // The first constructor always sets kind 2, so only the default branch reads these fields
        // as a modifier, an a1_2 and callbacks.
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
        // Each branch casts the Object fields back to the types its constructor stored, so kind
        // must match the constructor used or the casts throw ClassCastException.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) obj;
                // Setting bit 0 of the saved mask forces the call to recompose rather than skip,
                // then e0 converts it for the callee.
                int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.TextFieldItem(
                        this.flags,
                        (String) this.text,
                        (String) this.label,
                        (String) this.placeholder,
                        (String) this.supportingText,
                        this.enabled,
                        (functions.ValueCallback) this.trailingIcon,
                        this.onValueChange,
                        this.onClick,
                        composer,
                        changed,
                        this.resultAttr1);
                return lang.Unit2.INSTANCE;
            case 1:
                androidx.compose.runtime.i_2 composer2 = (androidx.compose.runtime.i_2) obj;
                int changed2 = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.TextFieldItem(
                        this.flags,
                        (String) this.text,
                        (String) this.label,
                        (String) this.placeholder,
                        (String) this.supportingText,
                        this.enabled,
                        (functions.ValueCallback) this.trailingIcon,
                        this.onValueChange,
                        this.onClick,
                        composer2,
                        changed2,
                        this.resultAttr1);
                return lang.Unit2.INSTANCE;
            default:
                androidx.compose.runtime.i_2 composer3 = (androidx.compose.runtime.i_2) obj;
                // Here onClick holds the first change mask and variant the second, so they are
                // converted separately and only the first gets bit 0 forced.
                int changed3 = androidx.compose.runtime.c_2.e0(this.onClick | 1);
                int secondChanged = androidx.compose.runtime.c_2.e0(this.variant);
                Components.ActionItem(
                        this.flags,
                        (androidx.compose.ui.p_2) this.text,
                        (a1_2) this.label,
                        this.onValueChange,
                        (functions.ActionCallback) this.placeholder,
                        (functions.ActionCallback) this.supportingText,
                        (functions.ActionCallback) this.trailingIcon,
                        this.enabled,
                        composer3,
                        changed3,
                        secondChanged,
                        this.resultAttr1);
                return lang.Unit2.INSTANCE;
        }
    }

    /**
     * Kinds 0 and 1 both come through this constructor and run the same call, so either value
     * gives the same result.
     */
    public TextFieldContent(String flags, String text, String label, String placeholder, String supportingText,
            boolean enabled, functions.ValueCallback trailingIcon, functions.ActionCallback onValueChange, int onClick,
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
