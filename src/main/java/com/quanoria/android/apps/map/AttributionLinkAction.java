/*
 * Zero-argument callback that hands one of three fixed attribution URLs to a one-argument
 * consumer, with the URL chosen by an index fixed at construction.
 */
package com.quanoria.android.apps.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttributionLinkAction implements Function0<Object> {
    public final int index;

    public final Function1 onUrlSelected;

    public AttributionLinkAction(final Function1 onUrlSelected, final int index) {
        this.index = index;
        this.onUrlSelected = onUrlSelected;
    }

    @Override
    public final Object invoke() {
        // Indices 0 and 1 each select their own URL; any other value, negatives included, falls to
        // the third URL, and every branch returns Unit.
        switch (index) {
            case 0:
                onUrlSelected.invoke("https://www.mapbox.com/map-feedback/");
                return Unit.INSTANCE;
            case 1:
                onUrlSelected.invoke("https://www.mapbox.com/about/maps/");
                return Unit.INSTANCE;
            default:
                onUrlSelected.invoke("http://www.openstreetmap.org/copyright");
                return Unit.INSTANCE;
        }
    }
}
