/*
 * Adapts a one-argument callback so that it receives only non-null Uri values. Invoke casts its
 * argument to Uri and forwards it to the stored callback when it is not null. Both branches behave
 * the same, so the variant number does not change the outcome.
 */
package com.alnebex.featurelogin;

import android.net.Uri;

import kotlin.Unit;

public final class UriCallbackForwarder implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the generated lambda bodies runs.
    public final int variant;
    public final kotlin.jvm.functions.Function1 $onAction;

    public UriCallbackForwarder(kotlin.jvm.functions.Function1 onAction, int variant) {
        this.variant = variant;
        $onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // An argument that is not a Uri fails this cast before any branch runs. A null passes the
        // cast and is then dropped.
        Uri uri = (Uri) obj;
        switch (variant) {
            case 0:
                // For a null argument, the method returns Unit without calling $onAction, so the
                // callback never sees null.
                if (uri != null) {
                    this.$onAction.invoke(uri);
                }
                return Unit.INSTANCE;
            default:
                if (uri != null) {
                    this.$onAction.invoke(uri);
                }
                return Unit.INSTANCE;
        }
    }
}
