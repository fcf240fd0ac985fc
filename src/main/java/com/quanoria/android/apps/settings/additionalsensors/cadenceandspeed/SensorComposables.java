package com.quanoria.android.apps.settings.additionalsensors.cadenceandspeed;

/** Composable lambda singleton for the cadence and speed sensor screen. */
public abstract class SensorComposables {
    /**
     * Uses IndexedComposable selector 21 with a fixed int key; changing the selector changes the
     * body shown.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sensorLambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(
                    -431629546,
                    false,
                    new composables.IndexedComposable(21));
}
