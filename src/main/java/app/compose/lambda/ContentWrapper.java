/*
 * Holds a lambda, a modifier and a flag word, and when called as a two-argument function with a
 * Composer and a boxed Integer it calls one of two composables with them and returns Unit. The
 * kind field picks the target: 0 calls ViewHost.contentBox and any other value calls
 * SettingsScreenKt.SettingsTopBar.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.quanoria.android.apps.settings.SettingsScreenKt;

public final class ContentWrapper implements Function2<Object, Object, Object> {
    public final int kind;
    public final ComposableLambdaImpl lambda;
    public final Modifier modifier;
    public final int changedFlags;

    public ContentWrapper(int changedFlags, int kind, ComposableLambdaImpl lambda, Modifier modifier) {
        this.kind = kind;
        this.lambda = lambda;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Bit 1 is forced on in the stored flags before c_2.e0, so with changedFlags 4 the
                // value passed in is 5.
                ViewHost.contentBox(c_2.e0(this.changedFlags | 1), composer, this.lambda, this.modifier);
                return Unit.INSTANCE;
            }
            default: {
                SettingsScreenKt.SettingsTopBar(c_2.e0(this.changedFlags | 1), composer, this.lambda, this.modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
