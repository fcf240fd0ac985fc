/*
 * Builds h_2 destinations. newRequest makes a fresh h_2 from the stored navigator and content, and
 * build takes the parent's result and copies the builder's five Function1 slots onto it. Slots
 * must be set before build runs, and any slot left unset is copied as null.
 */
package androidx.navigation.compose;

import callbacks.LambdaFactory;
import app.request.RequestBuilder;

public final class j_2
extends RequestBuilder {
    public final i_2 f;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl g;
    public kotlin.jvm.functions.Function1 h;
    public kotlin.jvm.functions.Function1 i;
    public kotlin.jvm.functions.Function1 j;
    public kotlin.jvm.functions.Function1 k;
    public kotlin.jvm.functions.Function1 l;

    public j_2(i_2 navigator, String route, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        super(navigator, route);
        this.f = navigator;
        this.g = content;
    }

    @Override
    public final LambdaFactory build() {
        // The cast succeeds only when super.build() returns an h_2, such as the object newRequest
        // creates; any other LambdaFactory would throw ClassCastException here.
        h_2 composeDestination = (h_2)super.build();
        kotlin.jvm.functions.Function1 valueCallback = this.h;
        composeDestination.h = valueCallback;
        composeDestination.i = this.i;
        composeDestination.j = this.j;
        composeDestination.k = this.k;
        composeDestination.l = this.l;
        return composeDestination;
    }

    @Override
    public final LambdaFactory newRequest() {
        return new h_2(this.f, this.g);
    }
}
