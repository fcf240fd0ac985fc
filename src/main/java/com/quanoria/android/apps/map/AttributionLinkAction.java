package com.quanoria.android.apps.map;

import core.Unit2;
import functions.ActionCallback;
import functions.ValueCallback;

/**
 * One callback class for three attribution links; the index chooses which fixed address is handed
 * to onUrlSelected.
 */
public final class AttributionLinkAction implements ActionCallback {
    public final int index;

    public final ValueCallback onUrlSelected;

    public AttributionLinkAction(final ValueCallback onUrlSelected, final int index) {
        this.index = index;
        this.onUrlSelected = onUrlSelected;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                onUrlSelected.invoke("https://www.mapbox.com/map-feedback/");
                return Unit2.INSTANCE;
            case 1:
                onUrlSelected.invoke("https://www.mapbox.com/about/maps/");
                return Unit2.INSTANCE;
            // Any index other than 0 or 1 lands here and opens this address.
            default:
                onUrlSelected.invoke("http://www.openstreetmap.org/copyright");
                return Unit2.INSTANCE;
        }
    }
}
