package androidx.navigation.compose;

public abstract class c_2 {
    public static final androidx.compose.runtime.internal.a_2 a;

    static {
        b_2 animatedContentNoOpContent = b_2.a;
        // Built once at class load, so every reader of a gets the same wrapper around the one
        // shared no-op.
        a = new androidx.compose.runtime.internal.a_2((functions.ComposableFunction4)animatedContentNoOpContent, false, (int)127448943);
    }
}
