/*
 * A shared singleton Function4 that ignores all four arguments and returns Unit, giving an empty
 * body that can be wrapped as content.
 */
package androidx.navigation.compose;

import kotlin.Unit;

public final class b_2
implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public static final b_2 a = new b_2();

    @Override
    public final Object invoke(Object animatedContentScope, Object entryObj, Object composerObj, Object changedFlagsObj) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
