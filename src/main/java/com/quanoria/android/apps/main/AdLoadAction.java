/*
 * Shows an advert and then runs a route navigation callback. Kind 0 takes the shared advert viewer
 * and passes it a new kind-1 instance wrapping the same callback as the completion action. Kind 1,
 * or any nonzero kind, invokes the callback with a fixed string.
 */
package com.quanoria.android.apps.main;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AdLoadAction implements Function0<Object> {

    public final com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback component1;
    // 0 shows the advert first, anything else runs the navigation callback.
    public final int kind;

    public AdLoadAction(com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback component1, int kind) {
        this.kind = kind;
        this.component1 = component1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            case 0:
                AdvertViewerImpl viewer = AdvertHelper.adsManager;
                // With no advert manager set, this throws IllegalArgumentException and the
                // navigation callback is not reached.
                if (viewer == null) throw new IllegalArgumentException("Required value was null.");
                // The follow-up uses kind 1 so it navigates instead of showing a second advert.
                // Whether it runs depends on the viewer.
                viewer.show(null, null, new AdLoadAction(component1, 1));
                return Unit.INSTANCE;
            default:
                component1.invoke("dfgsfgfgdfgdfg");
                return Unit.INSTANCE;
        }
    }
}
