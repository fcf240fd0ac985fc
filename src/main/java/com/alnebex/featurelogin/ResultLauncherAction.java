/*
 * Wraps an activity result launcher so that it can be passed where a no-argument callback is
 * expected. Each invoke builds a fresh input from KmlXmlHelper.createInput and hands it to a on
 * the stored launcher. Both branches do the same work, so the variant number does not change the
 * outcome.
 */
package com.alnebex.featurelogin;

import kotlin.Unit;

public final class ResultLauncherAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the generated lambda bodies runs.
    public final int variant;
    public final androidx.activity.compose.ManagedActivityResultLauncher $cameraLauncher;

    public ResultLauncherAction(androidx.activity.compose.ManagedActivityResultLauncher cameraLauncher, int variant) {
        this.variant = variant;
        $cameraLauncher = cameraLauncher;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // A new input is created on every invoke rather than reused. Two quick calls
                    // therefore pass two separate inputs to the launcher.
                    launch.LaunchInput inputOf = helpers.KmlXmlHelper.createInput();
                    this.$cameraLauncher.a(inputOf);
                    return Unit.INSTANCE;
                }
            default:
                {
                    launch.LaunchInput inputOf = helpers.KmlXmlHelper.createInput();
                    this.$cameraLauncher.a(inputOf);
                    return Unit.INSTANCE;
                }
        }
    }
}
