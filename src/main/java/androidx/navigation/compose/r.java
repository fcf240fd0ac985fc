package androidx.navigation.compose;

import callbacks.AdditionalSpeedUnitFlowCollector;
import callbacks.LambdaFactory;

public final class r
extends LambdaFactory
implements AdditionalSpeedUnitFlowCollector {
    public final androidx.compose.ui.window.DialogProperties g;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl h;

    public r(s navigator) {
        super(navigator);
        this.g = new androidx.compose.ui.window.DialogProperties();
        this.h = e_2.a;
    }
}
