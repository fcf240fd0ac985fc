/*
 * Zero-argument actions that pass the current activity's UUID from a DetailsState to a Function1
 * callback. Variant 0 acts only when the state is a Content. It requires AdvertHelper.adsManager
 * to be set, and hands the callback to the advert load so the id is passed on afterwards. Variants
 * 1 and up read the id at once and call the callback. They cast the state to Content without
 * checking.
 */
package com.quanoria.android.apps.activitydetails;

import com.quanoria.android.apps.ads.lib.android.helpers.AdvertHelper;
import com.quanoria.android.apps.ads.lib.android.main.AdvertViewerImpl;
import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentIdAction implements Function0 {
    // 0 loads an advert before dispatching, other values pass the content id straight on.
    public final int variant;
    public final Function1 callback;
    /**
     * Read at invoke time, so the id sent is the one held by this state object, not a value looked
     * up later.
     */
    public final DetailsState state;

    public ContentIdAction(Function1 callback, DetailsState state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // A state that is not a Content leaves content null, and the whole branch then
                    // does nothing.
                    DetailsState state = this.state;
                    Content content;
                    if (state instanceof Content) {
                        content = (Content) state;
                    } else {
                        content = null;
                    }
                    if (content != null) {
                        AdvertViewerImpl adsManager = AdvertHelper.adsManager;
                        // Reached only for a Content state. With no ads manager set, invoke throws
                        // IllegalArgumentException instead of calling back.
                        if (adsManager == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        // The callback reaches the caller with the trip's id after the advert
                        // load.
                        adsManager.load(null, null, () -> this.callback.invoke(content.data.id));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // This cast throws ClassCastException for a non-Content state, unlike variant
                    // 0, which tolerates it.
                    UUID id = ((Content) this.state).data.id;
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UUID id = ((Content) this.state).data.id;
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    UUID id = ((Content) this.state).data.id;
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Variants 1 to 3 and this default behave identically.
                    UUID id = ((Content) this.state).data.id;
                    this.callback.invoke(id);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Shortcut for the advert-gated variant 0, with the arguments in the opposite order from the
     * three-argument constructor.
     */
    public ContentIdAction(DetailsState state, Function1 callback) {
        variant = 0;
        this.state = state;
        this.callback = callback;
    }
}
