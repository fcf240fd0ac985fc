/*
 * Callback that copies one source string from a BoatUI into a text state and then sets a
 * visibility state to true. displayIndex chooses what is read: heading for 0 and 2, and wind for 1
 * and every other value, negatives included.
 */
package com.quanoria.android.apps.sytavia;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.sytavia.ui.BoatUI;
import app.sytavia.ui.BoatUIHeading;
import app.sytavia.ui.BoatUIWind;

// Stores the heading or wind source text (or "-") and marks it visible.
public final class TripInfoUpdateAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Only selects the branch; it is never written into either state.
     */
    public final int displayIndex;
    public final BoatUI tripInfo;
    public final MutableState textState;
    public final MutableState visibleState;

    public TripInfoUpdateAction(BoatUI tripInfo, MutableState textState, MutableState visibleState, int displayIndex) {
        this.displayIndex = displayIndex;
        this.tripInfo = tripInfo;
        this.textState = textState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.displayIndex) {
            case 0: {
                BoatUIHeading heading = this.tripInfo.heading;
                // A missing heading gives "-", so the text state is set even when there is no
                // heading data.
                String source = heading != null ? heading.source : "-";
                // In every branch the text is set first and the visibility second.
                textState.setValue(source);
                Boolean visible = Boolean.TRUE;
                visibleState.setValue(visible);
                return Unit.INSTANCE;
            }
            case 1: {
                BoatUIWind wind = this.tripInfo.wind;
                // Wind uses the same null fallback, and the flag is set to true whether or not
                // wind data exists.
                String source = wind != null ? wind.source : "-";
                textState.setValue(source);
                Boolean visible = Boolean.TRUE;
                visibleState.setValue(visible);
                return Unit.INSTANCE;
            }
            case 2: {
                BoatUIHeading heading = this.tripInfo.heading;
                String source = heading != null ? heading.source : "-";
                textState.setValue(source);
                Boolean visible = Boolean.TRUE;
                visibleState.setValue(visible);
                return Unit.INSTANCE;
            }
            default: {
                // Example: displayIndex 3 also lands here, so with wind null the text becomes "-"
                // and the flag becomes true.
                BoatUIWind wind = this.tripInfo.wind;
                String source = wind != null ? wind.source : "-";
                textState.setValue(source);
                Boolean visible = Boolean.TRUE;
                visibleState.setValue(visible);
                return Unit.INSTANCE;
            }
        }
    }
}
