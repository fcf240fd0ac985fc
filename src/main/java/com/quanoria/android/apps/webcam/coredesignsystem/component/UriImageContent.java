/*
 * Replays one of two image composables from stored arguments, chosen by which constructor built
 * the object. The constructor taking the Uri first sets kind 0 and calls Components.UriImage; the
 * one taking the text first sets kind 1 and calls UserDetailsScreenKt.AvatarImage. Both calls
 * receive the same six values in the same order, with the Composer taken from the first invoke
 * argument.
 */
package com.quanoria.android.apps.webcam.coredesignsystem.component;

import android.net.Uri;

import com.alnebex.featurelogin.UserDetailsScreenKt;

public final class UriImageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Uri flags;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int variant;

    public UriImageContent(
            Uri flags,
            String text,
            kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            int variant) {
        this.kind = 0;
        this.flags = flags;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
    }

    @Override // functions.BiValueCallback
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // variant is ORed with 1 before c_2.e0, so 6 becomes 7. The resulting int goes
                // first in the argument list, ahead of onClick, flags, the Composer, modifier and
                // text.
                int changed = androidx.compose.runtime.c_2.e0(this.variant | 1);
                Components.UriImage(
                        changed,
                        this.onClick,
                        this.flags,
                        composer,
                        this.modifier,
                        this.text);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changed2 = androidx.compose.runtime.c_2.e0(this.variant | 1);
                UserDetailsScreenKt.AvatarImage(
                        changed2,
                        this.onClick,
                        this.flags,
                        composer2,
                        this.modifier,
                        this.text);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Takes the same parameters as the other constructor with text and the Uri swapped. Java tells
     * the two apart only by that order, so picking the wrong one replays the other composable.
     */
    public UriImageContent(
            String text,
            Uri flags,
            kotlin.jvm.functions.Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            int variant) {
        this.kind = 1;
        this.text = text;
        this.flags = flags;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
    }
}
