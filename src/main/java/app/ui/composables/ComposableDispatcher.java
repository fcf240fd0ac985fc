/*
 * Stores one content function, a modifier and change flags, and on invoke renders one of four
 * composables chosen by kind, passing on the Composer received as the first argument. Kinds 0 and
 * 1 go to premium screens, 2 to a disconnect button, and every other value to an action icon
 * button; the call always returns Unit.
 */
package app.ui.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed.CadenceAndSpeedComponentsKt;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;

import kotlin.Unit;

/**
 * Wrapper that delegates to one of several composable functions. The
 * {@link #kind} field selects which composable {@code invoke} calls.
 */
public final class ComposableDispatcher implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0 contentArg;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The order matters here: flags comes first, then kind.
     */
    public ComposableDispatcher(int flags, int kind,
                         Function0 contentArg,
                         Modifier modifier) {
        this.kind = kind;
        this.contentArg = contentArg;
        this.modifier = modifier;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
        ((Integer) b).getClass();
        // Bit 0 is ORed into the stored flags before c_2.e0 transforms them; that result, not
        // changedFlags itself, goes to the target composable.
        int flags = c_2.e0(changedFlags | 1);
        switch (kind) {
            case 0:
                PremiumScreensKt.PremiumFeatures(contentArg, modifier, composer, flags, 0);
                break;
            case 1:
                PremiumScreensKt.PremiumScaffold(contentArg, modifier, composer, flags, 0);
                break;
            case 2:
                CadenceAndSpeedComponentsKt.DisconnectButton(contentArg, modifier, composer, flags);
                break;
            default:
                // Default catches every kind other than 0 to 2, so an out-of-range kind renders
                // the icon button instead of failing.
                SkiResortsScreenKt.ActionIconButton(contentArg, modifier, composer, flags, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
