/*
 * Composable content lambda for one NavEntry. Unless the early-return check fires, it registers an
 * n_2 effect keyed on the entry through c_2.c. It then wraps an o_2, built from the r value and
 * the entry, into a ComposableLambdaImpl and passes that with the SaveableStateHolder to q_2.b.
 */
package androidx.navigation.compose;

import app.callbacks.NavEntry;
import kotlin.Unit;

public final class p_2
implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavEntry a;
    public final s b;
    public final androidx.compose.runtime.saveable.SaveableStateHolder c;
    public final androidx.compose.runtime.snapshots.SnapshotStateList d;
    public final r e;

    public p_2(NavEntry entry, s navHostState, androidx.compose.runtime.saveable.SaveableStateHolder saveableStateHolder, androidx.compose.runtime.snapshots.SnapshotStateList entries, r dialogDestination) {
        this.a = entry;
        this.b = navHostState;
        this.c = saveableStateHolder;
        this.d = entries;
        this.e = dialogDestination;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // When the low two bits of the flag equal 2 and B() returns true, only O() is called, and
        // the effect and content calls below are skipped for this pass.
        if ((((Number)obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).B()) {
            composerImpl.O();
        } else {
            androidx.compose.runtime.ComposerImpl restartComposer = (androidx.compose.runtime.ComposerImpl)composer;
            NavEntry entry = this.a;
            boolean entryChanged = restartComposer.h(entry);
            s navHostState = this.b;
            // The non-short-circuit | makes h run for navHostState even when the entry already
            // reported true, so both values are passed to h on every pass.
            boolean changed = entryChanged | restartComposer.h(navHostState);
            Object effect = restartComposer.K();
            // The n_2 is rebuilt when either h call returned true or K() returned h_2.a; otherwise
            // the object from K() goes to c_2.c unchanged. The s value held in field b is what n_2
            // receives as its saveable state holder argument.
            if (changed || effect == androidx.compose.runtime.h_2.a) {
                effect = new n_2(entry, this.d, navHostState);
                restartComposer.f0(effect);
            }
            androidx.compose.runtime.c_2.c(entry, (kotlin.jvm.functions.Function1)effect, restartComposer);
            androidx.compose.runtime.internal.ComposableLambdaImpl content = androidx.compose.runtime.internal.f_2.b(-497631156, new o_2(0, this.e, entry), restartComposer);
            q_2.b(entry, this.c, content, restartComposer, 384);
        }
        return Unit.INSTANCE;
    }
}
