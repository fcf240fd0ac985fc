/*
 * Packs the arguments of one of four composables into shared fields and replays that call when
 * invoked with a Composer and a boxed Integer, returning Unit. Each constructor fixes kind (0 to
 * 3) and stores its arguments in first, second and third as plain Objects, so invoke casts them
 * back by kind. A constructor and its case must agree on the order of those slots or the casts
 * fail. Every case ORs 1 into changedFlags and passes the result through c_2.e0 before the call.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.quanoria.android.apps.sytavia.TripScreenKt;
import com.quanoria.android.apps.sytavia.model.ViewSize;
import com.quanoria.android.apps.skiresorts.SkiResortsScreenKt;
import com.quanoria.android.apps.webcam.coremodel.LocationSource;
import com.quanoria.android.apps.webcam.coremodel.tcp.TcpConnectionStatus;
import com.quanoria.android.barometer.talvaria.TalvaRiaScreenKt;

import java.util.Date;

import places.SkiResortPlaceUI;

public final class DispatchingContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Kind 3, read by the default case: first is the Date, second the String and third the
     * callback, and flag is passed to DateRow after the callback.
     */
    public DispatchingContent(Date date, String text, Function1 callback, boolean flag, Modifier modifier, int changedFlags) {
        this.kind = 3;
        this.first = date;
        this.second = text;
        this.third = callback;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is fixed by the constructor that was used
        switch (this.kind) {
            // Kind 0: first holds a ComposableLambdaImpl and second and third hold Function0
            // actions, as stored by the constructor that takes flag first and content second.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = c_2.e0(this.changedFlags | 1);
                UpgradePrompt.showPremiumCard(this.flag, (ComposableLambdaImpl) this.first, (Function0) this.second, (Function0) this.third, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = c_2.e0(this.changedFlags | 1);
                // The modifier is passed before the ViewSize held in third, so the argument order
                // here differs from the slot order.
                TripScreenKt.LocationStatus(this.flag, (LocationSource) this.first, (TcpConnectionStatus) this.second, this.modifier, (ViewSize) this.third, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = c_2.e0(this.changedFlags | 1);
                // second and third keep the order the two Function1 callbacks had in the
                // constructor, so swapping them in either place swaps their roles in
                // DownloadItemRow.
                SkiResortsScreenKt.DownloadItemRow((SkiResortPlaceUI) this.first, this.flag, (Function1) this.second, (Function1) this.third, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            // Every constructor sets kind to 0, 1, 2 or 3, so this branch runs only for kind 3,
            // the Date constructor.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = c_2.e0(this.changedFlags | 1);
                TalvaRiaScreenKt.DateRow((Date) this.first, (String) this.second, (Function1) this.third, this.flag, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2: place goes to first and the two callbacks to second and third.
     */
    public DispatchingContent(SkiResortPlaceUI place, boolean flag, Function1 firstCallback, Function1 secondCallback, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.first = place;
        this.flag = flag;
        this.second = firstCallback;
        this.third = secondCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 0: content goes to first and the two actions to second and third.
     */
    public DispatchingContent(boolean flag, ComposableLambdaImpl content, Function0 firstAction, Function0 secondAction, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.flag = flag;
        this.first = content;
        this.second = firstAction;
        this.third = secondAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: viewSize is stored in third even though modifier comes before it in the parameter
     * list.
     */
    public DispatchingContent(boolean flag, LocationSource locationSource, TcpConnectionStatus connectionStatus, Modifier modifier, ViewSize viewSize, int changedFlags) {
        this.kind = 1;
        this.flag = flag;
        this.first = locationSource;
        this.second = connectionStatus;
        this.modifier = modifier;
        this.third = viewSize;
        this.changedFlags = changedFlags;
    }
}
