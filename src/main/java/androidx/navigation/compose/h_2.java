package androidx.navigation.compose;

import callbacks.LambdaFactory;

public final class h_2
extends LambdaFactory {
    /**
     * h to l start null and are set only by j_2.build. g is fixed here and never reassigned.
     */
    public functions.ValueCallback h;
    public functions.ValueCallback i;
    public functions.ValueCallback j;
    public functions.ValueCallback k;
    public functions.ValueCallback l;
    public final androidx.compose.runtime.internal.a_2 g;

    public h_2(i_2 navigator, androidx.compose.runtime.internal.a_2 content) {
        super(navigator);
        this.g = content;
    }
}
