/*
 * Holds only a modifier, a flag word and a kind, and when invoked with a Composer and a boxed
 * Integer calls one of eight modifier-only composables, returning Unit. Kinds 2 and 3 both reach
 * PremiumScreensKt.FragmentHost, and any kind from 8 upward or below 0 reaches
 * AuthScreensKt.OrDivider. The flag value is computed once before the switch because every case
 * passes the same three arguments.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.quanoria.android.apps.savetrip.SaveTripScreenKt;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.barometer.parkresorts.ParkResortsScreenKt;
import com.alnebex.featurelogin.AuthScreensKt;

import app.ui.composables.PremiumScreensKt;

public final class RouteContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * kind comes last, after changedFlags; both are plain ints, so callers must keep this order.
     */
    public RouteContent(Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags with bit 1 set goes through c_2.e0, so for changedFlags 0 this is
        // c_2.e0(1).
        int changed = c_2.e0(this.changedFlags | 1);
        // kind selects which composable is invoked
        switch (kind) {
            case 0: {
                ViewHost.embedView(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumScreensKt.PremiumBackground(this.modifier, composer, changed);
                return  Unit.INSTANCE;
            }
            case 2: {
                PremiumScreensKt.FragmentHost(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Same call as kind 2, so both values show FragmentHost.
            case 3: {
                PremiumScreensKt.FragmentHost(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                SaveTripScreenKt.UploadSuccessMessage(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                SaveTripScreenKt.UploadingIndicator(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                SkiResortsScreenKt.ResortIcon(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                ParkResortsScreenKt.NoMatchesFound(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Covers kind 8 and every value outside 0 to 7.
            default: {
                AuthScreensKt.OrDivider(this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
