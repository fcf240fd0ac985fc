/*
 * A singleton Function3 that ignores its entry, composer and flag arguments and only returns Unit,
 * so it draws nothing.
 */
package androidx.navigation.compose;

import kotlin.Unit;

public final class d_2
implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final d_2 a = new d_2();

    @Override
    public final Object invoke(Object entryObj, Object composerObj, Object changedFlagsObj) {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
