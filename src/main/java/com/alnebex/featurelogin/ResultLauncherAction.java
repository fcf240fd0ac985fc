package com.alnebex.featurelogin;

import core.Unit2;

/**
 * Launches the wrapped result launcher with a freshly built input on every invocation.
 */
public final class ResultLauncherAction implements functions.ActionCallback {
    // Selects which of the generated lambda bodies runs.
    public final int variant;
    public final androidx.activity.compose.h_2 $cameraLauncher;

    public ResultLauncherAction(androidx.activity.compose.h_2 cameraLauncher, int variant) {
        this.variant = variant;
        $cameraLauncher = cameraLauncher;
    }

    @Override
    public final Object invoke() {
        // Both variants build a new input per call, so no launch input is shared between launches.
        switch (variant) {
            case 0:
                {
                    launch.LaunchInput inputOf = helpers.KmlXmlHelper.createInput();
                    this.$cameraLauncher.a(inputOf);
                    return Unit2.INSTANCE;
                }
            default:
                {
                    launch.LaunchInput inputOf = helpers.KmlXmlHelper.createInput();
                    this.$cameraLauncher.a(inputOf);
                    return Unit2.INSTANCE;
                }
        }
    }
}
