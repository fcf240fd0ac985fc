/*
 * Effect body that, when invoked, appends the NavEntry to the shared list and returns an
 * androidx.compose.animation.c_2 built from the same entry, list and s value; its single argument
 * is ignored.
 */
package androidx.navigation.compose;

import app.callbacks.NavEntry;

public final class n_2
implements kotlin.jvm.functions.Function1<Object, Object> {
    public final androidx.compose.runtime.snapshots.SnapshotStateList a;
    public final NavEntry b;
    public final s c;

    public n_2(NavEntry entry, androidx.compose.runtime.snapshots.SnapshotStateList entries, s saveableStateHolder) {
        this.a = entries;
        this.b = entry;
        this.c = saveableStateHolder;
    }

    @Override
    public final Object invoke(Object disposableEffectScope) {
        androidx.compose.runtime.snapshots.SnapshotStateList entries = this.a;
        NavEntry navEntry = this.b;
        // add runs with no contains check, so an entry that is already present is appended a
        // second time.
        entries.add(navEntry);
        androidx.compose.animation.c_2 disposable = new androidx.compose.animation.c_2(navEntry, entries, this.c);
        return disposable;
    }
}
