/*
 * Restart lambda whose field a picks one of three composable calls. Kind 1 reads a string from a
 * MutableState and passes it, with a change handler, to P0_2.a. Kind 0 calls q_2.a with the stored
 * s value, and any other kind calls MathUtils.render with the stored Function2. The stored int b
 * goes with the payload into each call.
 */
package androidx.navigation.compose;

import androidx.compose.material3.P0_2;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.compose.lambda.StateUpdater;

public final class m_2
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable invoke renders or restarts
    public final int a;
    public final int b;
    public final Object c;

    public m_2(int changedFlags, MutableState isTextVisible) {
        this.a = 1;
        this.b = changedFlags;
        this.c = isTextVisible;
    }

    /**
     * kind is stored unchecked: 0 goes to q_2.a, 1 to the state branch, and every other value,
     * negatives included, to the default branch.
     */
    public m_2(Object payload, int changedFlags, int kind) {
        this.a = kind;
        this.c = payload;
        this.b = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object object = this.c;
        int changedFlags = this.b;
        switch (this.a) {
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                // Only the lowest bit of b is forced on before e0, so b = 6 becomes 7; the second
                // argument of invoke is not used in this branch.
                int updatedFlags = androidx.compose.runtime.c_2.e0(changedFlags | 1);
                util.MathUtils.render((kotlin.jvm.functions.Function2)object, composer, updatedFlags);
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                // When the low two bits of the incoming int equal 2 (for example 6 & 3 == 2) and
                // B() returns true, the branch calls O() and returns without reading the state.
                if ((((Integer)obj2).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
                    if (composerImpl.B()) {
                        composerImpl.O();
                        return unit;
                    }
                }
                MutableState textState = (MutableState)object;
                String string = (String)textState.getValue();
                // In this branch b is not combined with 1 or passed to e0; it goes unchanged as
                // the second argument to s.a.
                androidx.compose.foundation.text.KeyboardOptions options = androidx.compose.foundation.text.s.a(Boolean.FALSE, changedFlags, 0, 121);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl)composer;
                Object onValueChange = composerImpl.K();
                // A new StateUpdater over the same state is built and handed to f0 only when K()
                // returns h_2.a; otherwise whatever K() returned is used as the change handler.
                if (onValueChange == androidx.compose.runtime.h_2.a) {
                    onValueChange = new StateUpdater(6, textState);
                    composerImpl.f0(onValueChange);
                }
                P0_2.a(string, (kotlin.jvm.functions.Function1)onValueChange, null, false, false, null, null, null, null, null, null, null, null, false, null, options, null, true, 0, 0, null, null, null, composerImpl, 48, 12582912, 0, 8224764);
                return unit;
            }
            // Case 0 has no body and leaves the switch, reaching the q_2.a call below, which
            // receives the payload cast to s.
            case 0: 
        }
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        int updatedFlags = androidx.compose.runtime.c_2.e0(changedFlags | 1);
        q_2.a((s)object, composer, updatedFlags);
        return unit;
    }
}
