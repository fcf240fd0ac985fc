package app.ui.composables;

/**
 * Holds the composable lambda built around {@link ComposableContent}.
 */
public abstract class ComposableLambdaHolder {

    /**
     * Built once when the class loads and shared by every caller, so the wrapped content must not
     * keep per-call state.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda =
        new androidx.compose.runtime.internal.ComposableLambdaImpl(121379554, false, new ComposableContent(0));
}
