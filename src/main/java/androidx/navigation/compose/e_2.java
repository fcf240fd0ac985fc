/*
 * Wraps the no-op d_2 singleton once in a static ComposableLambdaImpl; r uses it as the starting
 * value of its h field.
 */
package androidx.navigation.compose;

public abstract class e_2 {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl a;

    static {
        d_2 dialogNoOpContent = d_2.a;
        a = new androidx.compose.runtime.internal.ComposableLambdaImpl((int)-1092249270, false, (kotlin.jvm.functions.Function3)dialogNoOpContent);
    }
}
