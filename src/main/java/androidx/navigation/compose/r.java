package androidx.navigation.compose;

import callbacks.AdditionalSpeedUnitFlowCollector;
import callbacks.LambdaFactory;

public final class r
extends LambdaFactory
implements AdditionalSpeedUnitFlowCollector {
    public final androidx.compose.ui.window.j_2 g;
    public final androidx.compose.runtime.internal.a_2 h;

    public r(s navigator) {
        super(navigator);
        this.g = new androidx.compose.ui.window.j_2(7);
        this.h = e_2.a;
    }
}
