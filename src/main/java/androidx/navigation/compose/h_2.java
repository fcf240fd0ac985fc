/*
 * A LambdaFactory subclass that keeps the i_2 navigator, passed to super, and a fixed content
 * lambda. Its five public Function1 slots start null, and j_2.build fills them by copying the
 * builder's own five slots.
 */
package androidx.navigation.compose;

import callbacks.LambdaFactory;

public final class h_2
extends LambdaFactory {
    public kotlin.jvm.functions.Function1 h;
    public kotlin.jvm.functions.Function1 i;
    public kotlin.jvm.functions.Function1 j;
    public kotlin.jvm.functions.Function1 k;
    public kotlin.jvm.functions.Function1 l;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl g;

    public h_2(i_2 navigator, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        super(navigator);
        this.g = content;
    }
}
