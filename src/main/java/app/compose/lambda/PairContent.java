/*
 * Stores two Function0 actions, a modifier and a flag word, and on invocation with a Composer and
 * a boxed Integer forwards them to one of six composables chosen by kind, returning Unit. Every
 * target takes the same five arguments in the same order, so the cases differ only in the function
 * called. In each case the stored changedFlags gets bit 1 set and goes through c_2.e0.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.quanoria.android.apps.intro.IntroScreenKt;
import com.quanoria.android.apps.savetrip.SaveTripScreenKt;
import com.quanoria.android.apps.webpanel.WebPanelScreenKt;
import com.quanoria.android.barometer.datasource.TcpConnectionDialogsKt;

public final class PairContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0 first;
    public final Function0 second;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The two trailing ints are changedFlags then kind; passing them the other way round would
     * select a different composable and send it the wrong flags.
     */
    public PairContent(Function0 first, Function0 second, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // kind selects which composable is invoked
        switch (kind) {
            case 0: {
                int changed = c_2.e0(this.changedFlags | 1);
                // first and second reach each target in the order they were given to the
                // constructor, so the target's first action parameter always receives the
                // constructor's first action.
                UpgradePrompt.showLockedMessage(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = c_2.e0(this.changedFlags | 1);
                WebPanelScreenKt.WebPanelActions(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = c_2.e0(this.changedFlags | 1);
                IntroScreenKt.IntroActions(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = c_2.e0(this.changedFlags | 1);
                SaveTripScreenKt.showDiscardDialog(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = c_2.e0(this.changedFlags | 1);
                TcpConnectionDialogsKt.ConnectionErrorContent(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 4, for example 5 or -1, shows
            // TcpConnectionDialogsKt.ConnectingContent.
            default: {
                int changed = c_2.e0(this.changedFlags | 1);
                TcpConnectionDialogsKt.ConnectingContent(this.first, this.second, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
