package androidx.navigation.compose;

import core.Unit;

/**
 * Stateless singleton that ignores all four arguments and returns Unit, so using it as content
 * draws nothing.
 */
public final class b_2
implements functions.ComposableFunction4 {
    public static final b_2 a = new b_2();

    @Override
    public final Object invoke(Object animatedContentScope, Object entryObj, Object composerObj, Object changedFlagsObj) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
