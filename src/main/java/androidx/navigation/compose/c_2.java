/*
 * Holds one static ComposableLambdaImpl, built once at class initialization around the no-op b_2
 * singleton, so every reader shares the same instance.
 */
package androidx.navigation.compose;

public abstract class c_2 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl a;

    static {
        b_2 animatedContentNoOpContent = b_2.a;
        a = new androidx.compose.runtime.internal.ComposableLambdaImpl((int)127448943, false, (kotlin.jvm.functions.Function4)animatedContentNoOpContent);
    }
}
