/*
 * Zero-argument action that binds a PhotoUI to a Function1 callback and calls it with that photo.
 * Both variants do the same thing.
 */
package com.quanoria.android.apps.activitydetails;

import ui.activity.PhotoUI;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithArgAction implements Function0 {
    // Selects which call site this shared lambda class belongs to.
    public final int variant;
    public final Function1 callback;
    public final PhotoUI photo;

    /**
     * The photo is fixed at construction, so each photo needs its own instance to report itself.
     */
    public InvokeWithArgAction(Function1 callback, PhotoUI photo, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.photo = photo;
    }

    @Override
    public final Object invoke() {
        // Both cases pass the same photo to the same callback, so the variant does not affect the
        // outcome.
        switch (variant) {
            case 0:
                {
                    callback.invoke(photo);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(photo);
                    return Unit.INSTANCE;
                }
        }
    }
}
