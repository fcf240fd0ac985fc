/*
 * Builds the futures around opening a camera capture session. The constructor reads one quirk into
 * enabled. When it is set, openFuture comes from BillingUtils.getFuture wrapping a SessionAction;
 * otherwise openFuture is the already completed ImmediateFuture.COMPLETED. createCaptureSession is
 * static and uses no instance state: it gathers the ready futures of the given handles into one
 * chain and transforms that chain with a SessionOpenFunction.
 */
package app.camera;

import app.compat.SessionConfig;

import app.quirk.ChartTimeModeFlowCollector;

import app.session.CaptureSessionHandle;
import app.session.SessionAction;
import app.session.SessionOpenFunction;
import app.session.SessionStateCallback;

import app.util.BillingUtils;

import app.concurrent.UseCaseHolder;
import app.executor.SettingsActionLambda;
import app.futures.FutureChain;
import app.futures.FutureTask;
import app.futures.Futures;
import app.futures.ImmediateFuture;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

public final class SessionCreator {
    public final boolean enabled;
    public final UseCaseHolder openFuture;
    public final Object lock = new Object();
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer sessionFuture;
    public boolean released;
    /**
     * This runs during field initialization, before the constructor body assigns enabled and
     * openFuture. Anything SessionStateCallback reads from this in its own constructor therefore
     * sees those fields unset.
     */
    public final SessionStateCallback stateCallback = new SessionStateCallback(this, 3);

    public SessionCreator(Quirks useCaseQuirks) {
        enabled = useCaseQuirks.f(ChartTimeModeFlowCollector.class);
        if (enabled) {
            this.openFuture = BillingUtils.getFuture(new SessionAction(this, 10));
        } else {
            this.openFuture = ImmediateFuture.COMPLETED;
        }
    }

    public static FutureChain createCaptureSession(CameraDevice cameraDevice, SessionConfig sessionConfigurationCompat, List surfaces, ArrayList<CaptureSessionHandle> activeResumes, SessionAction activeResumeMode) {
        List futureList = new ArrayList<>();

        // An empty activeResumes gives an empty list, so FutureTask is built over no futures.
        for (CaptureSessionHandle capsule : activeResumes) {
            futureList.add(capsule.getReadyFuture());
        }

        // futureList is copied into a new ArrayList, so later changes to futureList do not reach
        // the FutureTask.
        FutureChain listFutureChain = FutureChain.from(
            new FutureTask(new ArrayList<>(futureList), false, BillingUtils.directExecutor())
        );

        SessionOpenFunction openFunction = new SessionOpenFunction(
            activeResumeMode,
            cameraDevice,
            sessionConfigurationCompat,
            surfaces
        );

        SettingsActionLambda settingsActionLambda = BillingUtils.directExecutor();
        // Dereferences the chain, so a null chain fails here with a NullPointerException.
        listFutureChain.getClass();

        // openFunction is chained after listFutureChain and receives its result along with the
        // device, config and surfaces captured above.
        FutureChain mapListFutureChain =
            Futures.transform(
                listFutureChain,
                openFunction,
                settingsActionLambda
            );
        return mapListFutureChain;
    }
}
