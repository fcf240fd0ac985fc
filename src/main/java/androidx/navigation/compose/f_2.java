/*
 * Adds nothing to its parent collector; the constructor only forwards the owning MainViewModel to
 * super.
 */
package androidx.navigation.compose;

import callbacks.MainViewModel;
import callbacks.PhotoSkiDistanceFlowCollector;

public final class f_2
extends PhotoSkiDistanceFlowCollector {
    public f_2(MainViewModel owningViewModel) {
        super(owningViewModel);
    }
}
