/*
 * Lifecycle observer that keeps one NavEntry in a shared SnapshotStateList in step with lifecycle
 * events: it adds the entry on ON_START, or on any event when alwaysAdd is set, and removes it on
 * ON_STOP.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;

import app.callbacks.NavEntry;

public final class l
implements androidx.lifecycle.LifecycleEventObserver {
    public final boolean a;
    public final androidx.compose.runtime.snapshots.SnapshotStateList b;
    public final NavEntry c;

    public l(NavEntry entry, androidx.compose.runtime.snapshots.SnapshotStateList entries, boolean alwaysAdd) {
        this.a = alwaysAdd;
        this.b = entries;
        this.c = entry;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
        NavEntry navEntry = this.c;
        boolean alwaysAdd = this.a;
        androidx.compose.runtime.snapshots.SnapshotStateList entries = this.b;
        // The contains checks stop this observer from adding a second copy. With alwaysAdd true
        // and an ON_STOP event, this step adds the entry and the ON_STOP step below removes it
        // again, so the list ends without it.
        if (alwaysAdd && !entries.contains(navEntry)) {
            entries.add(navEntry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(navEntry)) {
            entries.add(navEntry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(navEntry);
        }
    }
}
