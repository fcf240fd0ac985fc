/*
 * Chooses between two calls to e_2.b based on density. At exactly 1.0f, the callback is an
 * InvokeAction around onFirst and the content is lambda1. For any other value, the callback is a
 * MapMoveAction that runs onSecond and then onFirst, and the content is lambda2. In each branch
 * the callback object is stored in the composer and rebuilt only when a captured function reports
 * a change or the stored value equals h_2.a. If the low two bits of the changed argument equal 2
 * and B() is true, both branches are skipped and O() is called instead.
 */
package com.quanoria.android.apps.map;

import androidx.compose.material3.e_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MapLayerContent implements Function2<Object, Object, Object> {

    public final float density;
    public final Function0 onFirst;
    public final Function0 onSecond;

    public MapLayerContent(float a, Function0 b, Function0 c) {
        this.density = a;
        this.onFirst = b;
        this.onSecond = c;
    }
    @Override
    public final Object invoke(Object $composable, Object $changed) {
        Object lest;
        ComposerImpl composer2;
        Composer composer = (Composer) $composable;
        int changedValue = (Integer) $changed;
        // Example: a changed value of 6 gives 6 & 3 = 2, so the skip check is tried. A value of 7
        // gives 3 and always takes one of the branches.
        if ((changedValue & 3) == 2 && (composer2 = (ComposerImpl) composer).B()) {
            composer2.O();
        } else if (density == 1.0f) {
            ComposerImpl composer4 = (ComposerImpl) composer;
            composer4.V(2019966592);
            lest = h_2.a;

            Function0 tick = onFirst;
            boolean changed = composer4.f(tick);

            Object result = composer4.K();

            // Reuse the remembered callback unless the input changed.
            if (changed || result == lest) {
                result = new InvokeAction(0, tick);
                composer4.f0(result);

            }
            e_2.b((Function0) result,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null, MapComposableSingletons.lambda1, composer4, 805306368, 510);
            composer4.p(false);

        } else {
            ComposerImpl composer3 = (ComposerImpl) composer;
            composer3.V(2020276220);
            Object lest2 = h_2.a;

            Function0 tick = onSecond;
            // The non-short-circuit | runs both f calls on every pass; with || the second check
            // would be skipped whenever the first reported a change.
            boolean changed = composer3.f(tick) | composer3.f(onFirst);
            Object result = composer3.K();

            if (changed || result == lest2) {
                // Kind 1 makes MapMoveAction invoke onSecond first and then onFirst, which is
                // stored as its owner.
                MapMoveAction action = new MapMoveAction(1, tick, onFirst);
                result = action;
                composer3.f0(result);
            }
            e_2.b((Function0) result,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    MapComposableSingletons.lambda2,
                    composer3,
                    805306368,
                    510);
            composer3.p(false);
        }
        return Unit.INSTANCE;
    }
}
