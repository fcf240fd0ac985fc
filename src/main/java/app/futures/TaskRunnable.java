/*
 * Runs one of many unrelated jobs, chosen by the integer kind fixed at construction: run()
 * switches on it and casts the untyped target and argument fields to the types that kind expects.
 * The jobs include delivering a finished future's result to a callback, reporting billing errors,
 * measurement and consent bookkeeping, map and wearable event forwarding, view animation steps,
 * draining a task queue and updating a worker's foreground state. The typed constructors pin the
 * kind that matches their parameters, while the two general constructors accept any kind and take
 * target and argument in different orders. If a kind is paired with objects of other types, the
 * ClassCastException appears only when run() executes.
 */
package app.futures;

import app.callbacks.NavArgumentBuilder;
import app.core.BillingClientImpl;
import app.core.BillingErrorCodes;
import app.core.BillingResult;
import app.core.ResponseCallback;

import ads.bridge.FirebaseInstanceHolder;

import adapters.CallbackAdapter;

import alerts.AlerterFactory;

import checks.Assertions;

import consent.ConsentCallback;
import consent.ConsentData;

import consumers.Acceptor;

import customview.ViewDragHelper;

import dispatch.QueueScheduler;
import dispatch.TaskQueue;

import interceptor.ChartTimeModeFlowCollector;

import ipc.InstallReferrerBinder;

import listenable.UseCaseHolder;

import mapevents.MapChange;
import mapevents.MapChangeForwarder;
import mapevents.ScrollChange;
import mapevents.ZoomChange;

import measurement.BoatConfiguredFlowCollector;
import measurement.ConsentPrecedence;
import measurement.ConsentRunnable;
import measurement.DistanceUnitFlowCollector;
import measurement.EventSender;
import measurement.ExportMenuItemAlt;
import measurement.ForegroundRunnable;
import measurement.LongPreference;
import measurement.MeasurementContext;
import measurement.MeasurementService;
import measurement.OngoingTripViewModel;
import measurement.PhotoPaceFlowCollector;
import measurement.ResetRunnable;
import measurement.ScreenEvent;
import measurement.ServiceConnectionHolder;
import measurement.SessionComponent;
import measurement.SettingsViewModel;

import recreator.ActivityLifecycleCallbacks;
import recreator.ReflectionCache;

import referrer.ReferrerRequest;

import surface.SurfaceCallbackHolder;

import wear.DataEventBuffer;
import wear.WearDataHandler;

import work.ConstraintsState;
import work.ForegroundInfo;
import work.WorkerLogger;

import worktasks.ForegroundWorkerTask;
import worktasks.NotificationUpdater;
import worktasks.ReleasableToken;

import androidx.core.view.Y_2;
import androidx.fragment.app.S_2;
import androidx.lifecycle.p_2;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.quanoria.android.apps.wearconnectivity.WearListenerService;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.L_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.wearable.internal.zzbj;
import com.google.android.material.behavior.SwipeDismissBehavior;

import kotlinx.coroutines.T_2;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 26 have their own cases, and every other value
     * falls to default, which treats argument as a ConstraintTrackingWorker.
     */
    public final int kind;
    public final Object argument;
    /**
     * Not final because kind 18 replaces it with each task it takes from the queue; kind 16
     * reposts this same instance and reuses both fields.
     */
    public Object target;

    /**
     * Order is kind, target, argument. Futures.bindCompleter uses it with kind 0, the source
     * future as target and the callback as argument.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Takes argument first and target third, the reverse of the constructor above, so swapping one
     * call for the other puts each object in the other field.
     */
    public TaskRunnable(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.argument = obj;
        this.target = obj2;
    }

    @Override
    public final void run() {
        // Counts the tasks run in this pass of kind 18; it starts at zero on every run() call.
        int index = 0;
        switch (kind) {
            case 0:
                // Listener for a finished future: getDone insists the future is already done, so
                // this must only run after completion. An ExecutionException is unwrapped to its
                // cause, or passed whole when the cause is null. Runtime exceptions, including a
                // cancellation or the failed done check, and errors also go to onException instead
                // of leaving run(). onSuccess is reached only when nothing was thrown.
                ActivityTypeFlowCollector activityTypeFlowCollector = (ActivityTypeFlowCollector) argument;
                Object obj;
                try {
                    obj = Futures.getDone((UseCaseHolder) target);
                } catch (ExecutionException e) {
                    Throwable th = e.getCause();
                    if (th == null) {
                        activityTypeFlowCollector.onException(e);
                        return;
                    }
                    activityTypeFlowCollector.onException(th);
                    return;
                } catch (RuntimeException e2) {
                    activityTypeFlowCollector.onException(e2);
                    return;
                } catch (Error e3) {
                    activityTypeFlowCollector.onException(e3);
                    return;
                }
                activityTypeFlowCollector.onSuccess(obj);
                break;
            case 1:
                // Cases 1 to 3 each call reportEvent with 24 and a case-specific second code, then
                // hand the fixed ERROR_RESULT to the caller's callback. Case 1 passes it with the
                // value from zzco.zzl(), case 2 with a new ArrayList, and case 3 with the result
                // alone.
                BillingClientImpl billingClientImpl = (BillingClientImpl) target;
                billingClientImpl.getClass();
                BillingResult billingResult = BillingErrorCodes.ERROR_RESULT;
                billingClientImpl.reportEvent(24, 9, billingResult);
                zzco zzl = zzco.zzl();
                ((ResponseCallback) argument).onResultWithList(billingResult, zzl);
                break;
            case 2:
                BillingClientImpl billingClientImpl2 = (BillingClientImpl) target;
                BillingResult billingResult2 = BillingErrorCodes.ERROR_RESULT;
                billingClientImpl2.reportEvent(24, 7, billingResult2);
                ArrayList arrayList = new ArrayList();
                ((NavArgumentBuilder) argument).fillList(billingResult2, arrayList);
                break;
            case 3:
                BillingClientImpl billingClientImpl3 = (BillingClientImpl) target;
                billingClientImpl3.getClass();
                BillingResult billingResult3 = BillingErrorCodes.ERROR_RESULT;
                billingClientImpl3.reportEvent(24, 3, billingResult3);
                ((ResponseCallback) argument).onResult(billingResult3);
                break;
            case 4:
                ((ActivityLifecycleCallbacks) target).pending = argument;
                break;
            case 5:
                try {
                    // Prefers the three-argument reflected stop call, which adds a reason string.
                    // The two-argument fallback is used only when performStopMethod was not
                    // resolved.
                    if (ReflectionCache.performStopMethod != null) {
                        ReflectionCache.performStopMethod.invoke(target, new Object[]{argument, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        ReflectionCache.performStopFallback.invoke(target, new Object[]{argument, Boolean.FALSE});
                    }
                    break;
                } catch (RuntimeException e4) {
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses and other messages are
                    // swallowed without a log, while checked exceptions and errors are logged
                    // below.
                    if (e4.getClass() == RuntimeException.class && e4.getMessage() != null && e4.getMessage().startsWith("Unable to stop")) {
                        throw e4;
                    }
                    break;
                } catch (Throwable e5) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e5);
                    break;
                }
            case 6:
                // Queries the referrer service over its binder: the package name goes into a
                // Bundle, the request parcel is sent through transact, and the reply is read back
                // as a Bundle and recycled. A null reply is logged as a warning, and any exception
                // during the exchange is logged with its message rather than thrown.
                ReferrerRequest referrerRequest = (ReferrerRequest) argument;
                OngoingTripViewModel sytaViaViewModel = ((MeasurementContext) referrerRequest.context).app;
                BoatConfiguredFlowCollector boatConfiguredFlowCollector = sytaViaViewModel.config;
                OngoingTripViewModel.requireInitialized(boatConfiguredFlowCollector);
                boatConfiguredFlowCollector.beginTransaction();
                final Bundle bundle = new Bundle();
                bundle.putString("package_name", (String) referrerRequest.packageName);
                try {
                    InstallReferrerBinder installReferrerBinder = (y_2) ((A_2) target);
                    Parcel obtainParcel = installReferrerBinder.obtainParcel();
                    x_2.b(obtainParcel, bundle);
                    Parcel transact = installReferrerBinder.transact(obtainParcel, 1);
                    Bundle bundle2 = (Bundle) x_2.a(transact, Bundle.CREATOR);
                    transact.recycle();
                    if (bundle2 == null) {
                        ExportMenuItemAlt exportMenuItemAlt = sytaViaViewModel.logger;
                        OngoingTripViewModel.requireInitialized(exportMenuItemAlt);
                        exportMenuItemAlt.logger.warn("Install Referrer Service returned a null response");
                    }
                } catch (Exception e6) {
                    ExportMenuItemAlt exportMenuItemAlt2 = sytaViaViewModel.logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt2);
                    exportMenuItemAlt2.logger.warnWith(e6.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                // Whatever the exchange's outcome, config is checked and beginTransaction called
                // again, and the branch then throws IllegalStateException, so kind 6 never returns
                // normally.
                BoatConfiguredFlowCollector boatConfiguredFlowCollector2 = sytaViaViewModel.config;
                OngoingTripViewModel.requireInitialized(boatConfiguredFlowCollector2);
                boatConfiguredFlowCollector2.beginTransaction();
                throw new IllegalStateException("Unexpected call on client side");
            case 7:
                // Resolves the current session id and hands it to the receiver in target. The id
                // is null when analytics storage consent is not granted, when isExpired reports
                // true for the current time, or when the stored preference holds 0. For example, a
                // granted, unexpired session with 0 stored yields null. A non-null id is sent
                // through eventSender, while null is passed to the receiver's R directly, where a
                // RemoteException is only logged.
                com.google.android.gms.measurement.internal.b_2 measurementScope = (com.google.android.gms.measurement.internal.b_2) argument;
                SessionComponent sessionComponent = ((OngoingTripViewModel) measurementScope.a).session;
                OngoingTripViewModel.requireActive(sessionComponent);
                OngoingTripViewModel sytaViaViewModel2 = (OngoingTripViewModel) sessionComponent.host;
                SettingsViewModel settingsViewModel = sytaViaViewModel2.settings;
                OngoingTripViewModel.requireReady(settingsViewModel);
                Long sessionId;
                if (!settingsViewModel.getConsentState().isGranted(zzjj.ANALYTICS_STORAGE)) {
                    ExportMenuItemAlt exportMenuItemAlt3 = sytaViaViewModel2.logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt3);
                    exportMenuItemAlt3.infoLogger.warn("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    SettingsViewModel settingsViewModel2 = sytaViaViewModel2.settings;
                    OngoingTripViewModel.requireReady(settingsViewModel2);
                    // Null check on the clock before the time is read; the expiry comparison
                    // itself uses System.currentTimeMillis.
                    sytaViaViewModel2.clock.getClass();
                    if (!settingsViewModel2.isExpired(System.currentTimeMillis())) {
                        LongPreference sessionIdPref = settingsViewModel2.sessionIdPref;
                        if (sessionIdPref.get() != 0L) {
                            sessionId = sessionIdPref.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }
                OngoingTripViewModel sytaViaViewModel4 = (OngoingTripViewModel) measurementScope.a;
                L_2 sessionIdReceiver = (L_2) target;
                if (sessionId != null) {
                    EventSender eventSender = sytaViaViewModel4.eventSender;
                    OngoingTripViewModel.requireReady(eventSender);
                    eventSender.sendSessionId(sessionIdReceiver, sessionId);
                    break;
                }
                try {
                    sessionIdReceiver.R(null);
                    break;
                } catch (RemoteException e7) {
                    ExportMenuItemAlt exportMenuItemAlt4 = sytaViaViewModel4.logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt4);
                    exportMenuItemAlt4.logger.warnWith(e7, "getSessionId failed with exception");
                    break;
                }
            case 8:
                // Applies the proposed DMA consent setting held in target against the one stored
                // under "dma_consent_settings". The stored string, or null when absent, is parsed
                // to get its source, and hasPrecedence is asked with the proposed source first and
                // the stored source second. Only when the proposal wins is its string written and
                // the measurement service told. The write uses apply, so it goes to disk in the
                // background. Otherwise a warning records the rejected source.
                com.google.android.gms.measurement.internal.b_2 measurementScope2 = (com.google.android.gms.measurement.internal.b_2) argument;
                OngoingTripViewModel sytaViaViewModel7 = (OngoingTripViewModel) measurementScope2.a;
                SettingsViewModel settingsViewModel3 = sytaViaViewModel7.settings;
                OngoingTripViewModel.requireReady(settingsViewModel3);
                settingsViewModel3.beginTransaction();
                settingsViewModel3.beginTransaction();
                DistanceUnitFlowCollector parse = DistanceUnitFlowCollector.parse(settingsViewModel3.getPrefs().getString("dma_consent_settings", null));
                DistanceUnitFlowCollector distanceUnitFlowCollector = (DistanceUnitFlowCollector) target;
                int indexStrategy = parse.source;
                int consentSource = distanceUnitFlowCollector.source;
                if (ConsentPrecedence.hasPrecedence(consentSource, indexStrategy)) {
                    ExportMenuItemAlt exportMenuItemAlt5 = sytaViaViewModel7.logger;
                    SharedPreferences.Editor edit = settingsViewModel3.getPrefs().edit();
                    edit.putString("dma_consent_settings", distanceUnitFlowCollector.insertAdapter);
                    edit.apply();
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt5);
                    exportMenuItemAlt5.debugLogger.warnWith(distanceUnitFlowCollector, "Setting DMA consent(FE)");
                    OngoingTripViewModel sytaViaViewModel5 = (OngoingTripViewModel) measurementScope2.a;
                    // With the service enabled, a ResetRunnable is queued on the worker. Otherwise
                    // a ConsentRunnable carrying fresh app info is queued only if canSendToService
                    // allows it, and nothing is sent when it does not.
                    if (sytaViaViewModel5.getService().isServiceEnabled()) {
                        MeasurementService service = sytaViaViewModel5.getService();
                        service.enterLock();
                        service.exitLock();
                        service.runOnWorker(new ResetRunnable(service, 1));
                    } else {
                        MeasurementService service2 = sytaViaViewModel5.getService();
                        service2.enterLock();
                        service2.exitLock();
                        if (service2.canSendToService()) {
                            zzr appInfo = service2.buildAppInfo(false);
                            service2.runOnWorker(new ConsentRunnable(service2, appInfo, 1));
                            break;
                        }
                    }
                } else {
                    ExportMenuItemAlt exportMenuItemAlt6 = sytaViaViewModel7.logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt6);
                    exportMenuItemAlt6.warningLogger.warnWith(Integer.valueOf(consentSource), "Lower precedence consent source ignored, proposed source");
                    break;
                }
                break;
            case 9:
                // Installs the interceptor in target into the dispatcher's d field. A different
                // interceptor passes the check only while d is null. With d holding X, setting X
                // again skips the check and setting Y calls Assertions.check with false; with d
                // null, any value, even null, passes. After the check, d is set to the new value.
                com.google.android.gms.measurement.internal.b_2 eventDispatcher = ((AppMeasurementDynamiteService) argument).h.eventDispatcher;
                OngoingTripViewModel.requireActive(eventDispatcher);
                ChartTimeModeFlowCollector chartTimeModeFlowCollector = (ChartTimeModeFlowCollector) target;
                eventDispatcher.a1();
                eventDispatcher.b1();
                if (chartTimeModeFlowCollector != eventDispatcher.d) {
                    boolean z;
                    if (eventDispatcher.d == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    Assertions.check("EventInterceptor already set.", z);
                }
                eventDispatcher.d = chartTimeModeFlowCollector;
                break;
            case 10:
                // Reports the current screen through the remote service, or logs a warning and
                // stops when no service is present. A null ScreenEvent is sent as timestamp 0 with
                // null name and class, and in both forms the app's package name is appended.
                // onScreenSent runs only after a successful send, and a RemoteException is logged
                // instead of propagated.
                MeasurementService measurementService = (MeasurementService) argument;
                PhotoPaceFlowCollector photoPaceFlowCollector = measurementService.remoteService;
                OngoingTripViewModel sytaViaViewModel6 = (OngoingTripViewModel) measurementService.host;
                if (photoPaceFlowCollector == null) {
                    ExportMenuItemAlt exportMenuItemAlt7 = sytaViaViewModel6.logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt7);
                    exportMenuItemAlt7.logger.warn("Failed to send current screen to service");
                    break;
                }
                try {
                    ScreenEvent screenEvent = (ScreenEvent) target;
                    if (screenEvent == null) {
                        photoPaceFlowCollector.sendScreen(0L, null, null, sytaViaViewModel6.context.getPackageName());
                    } else {
                        photoPaceFlowCollector.sendScreen(screenEvent.timestamp, screenEvent.screenName, screenEvent.screenClass, sytaViaViewModel6.context.getPackageName());
                    }
                    measurementService.onScreenSent();
                    break;
                } catch (RemoteException e8) {
                    ExportMenuItemAlt exportMenuItemAlt8 = ((OngoingTripViewModel) measurementService.host).logger;
                    OngoingTripViewModel.requireInitialized(exportMenuItemAlt8);
                    exportMenuItemAlt8.logger.warnWith(e8, "Failed to send current screen to the service");
                    break;
                }
            case 11:
                ((ServiceConnectionHolder) argument).connection.onServiceConnected((ComponentName) target);
                break;
            case 12:
                // The list p is created on first use, so the add below never meets null.
                com.google.android.gms.measurement.internal.d_2 queueOwner = (com.google.android.gms.measurement.internal.d_2) target;
                queueOwner.w();
                queueOwner.y().a1();
                if (queueOwner.p == null) {
                    queueOwner.p = new ArrayList();
                }
                queueOwner.p.add((Runnable) argument);
                queueOwner.l();
                break;
            case 13:
                MapChange mapChange = (MapChange) target;
                // Routes by runtime type: scroll and zoom changes reach the forwarder's listener.
                // Any other change, null included, is only logged at debug level.
                if (mapChange instanceof ScrollChange) {
                    ((MapChangeForwarder) argument).listener.onScroll((ScrollChange) mapChange);
                    break;
                } else if (mapChange instanceof ZoomChange) {
                    ((MapChangeForwarder) argument).listener.onZoom((ZoomChange) mapChange);
                    break;
                } else {
                    Log.d("OsmDroid", "Unknown event received: " + mapChange);
                    break;
                }
            case 14:
                WearDataHandler wearDataHandler = (WearDataHandler) argument;
                WearListenerService wearListenerService = wearDataHandler.service;
                zzbj dataListenerStub = (zzbj) target;
                dataListenerStub.V(wearListenerService);
                dataListenerStub.V(wearDataHandler.service.dataHelper);
                break;
            case 15:
                // The buffer wraps the DataHolder and is released in the finally on every path,
                // including the NullPointerException from a null service. A missing static
                // instance raises IllegalArgumentException, which the inner catch swallows along
                // with any failure from dispatch, so the data change is then dropped without a
                // log.
                DataEventBuffer dataEventBuffer = new DataEventBuffer((DataHolder) target);
                try {
                    ((WearDataHandler) argument).service.getClass();
                    System.out.println("--------- WEAR_CONNECTIVITY SERVICE onDataChanged");
                    try {
                        FirebaseInstanceHolder instance = FirebaseInstanceHolder.instance;
                        if (instance == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        instance.dispatch(dataEventBuffer);
                    } catch (Exception unused) {
                    }
                } finally {
                    dataEventBuffer.release();
                }
                break;
            case 16:
                // The helper is read from a afresh on each frame, so the repost loop also stops
                // once that field is null.
                ViewDragHelper viewDragHelper = ((SwipeDismissBehavior) argument).a;
                // Advances the settle by one step and reposts itself on every animation frame
                // until the view has settled.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    WeakHashMap weakHashMap = Y_2.a;
                    View view = (View) target;
                    view.postOnAnimation(this);
                }
                break;
            case 17:
                SurfaceCallbackHolder surfaceCallbackHolder = (SurfaceCallbackHolder) argument;
                // preRelease runs first. The message carrying the SurfaceHolder is sent only when
                // a handler exists; otherwise nothing further happens.
                SurfaceCallbackHolder.preRelease(surfaceCallbackHolder);
                if (SurfaceCallbackHolder.getHandler(surfaceCallbackHolder) != null) {
                    SurfaceCallbackHolder.getHandler(surfaceCallbackHolder).obtainMessage(110, (SurfaceHolder) target).sendToTarget();
                    break;
                }
                break;
            case 18:
                // Runs the task in target, then keeps polling the queue in argument and running
                // what it returns until poll yields null. A Throwable from a task goes to
                // handleCoroutineException with an empty context, so one failing task does not
                // stop the drain.
                try {
                    while (true) {
                        try {
                            ((Runnable) target).run();
                        } catch (Throwable th222) {
                            kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th222);
                        }
                        Runnable runnable = ((TaskQueue) argument).poll();
                        if (runnable == null) {
                            return;
                        }
                        target = runnable;
                        // After 16 tasks in a row, give the thread back if the queue can be rescheduled
                        if (++index >= 16) {
                            TaskQueue taskQueue = (TaskQueue) argument;
                            // When tryAcquire succeeds, this same instance is rescheduled with
                            // target already holding the polled task, so no task is lost. For
                            // example, with 20 tasks queued after the first, tasks 1 to 16 run and
                            // task 17 waits in target for the next pass. If tryAcquire fails,
                            // draining goes on and the attempt is repeated after every later task,
                            // since index stays at 16 or more.
                            if (QueueScheduler.tryAcquire(taskQueue.owner, taskQueue)) {
                                TaskQueue taskQueue2 = (TaskQueue) argument;
                                QueueScheduler.schedule(taskQueue2.owner, taskQueue2, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable th2222) {
                    // A Throwable escaping the loop, such as one from the handler, poll or
                    // scheduling, decrements the queue's pending count under its lock before it is
                    // rethrown.
                    TaskQueue taskQueue3 = (TaskQueue) argument;
                    synchronized (taskQueue3.lock) {
                        TaskQueue.pendingUpdater.decrementAndGet(taskQueue3);
                    }
                    throw th2222;
                }
            case 19:
                ((Acceptor) target).accept(argument);
                break;
            case 20:
                ((p_2) target).c((S_2) argument);
                break;
            case 21:
                // requireNonNull makes a null d fail here with NullPointerException before the
                // callback wrapping it is built. A new AlerterFactory is passed alongside on every
                // run.
                k_2 consentHolder = (k_2) target;
                AtomicReference atomicReference = consentHolder.d;
                Objects.requireNonNull(atomicReference);
                androidx.lifecycle.b_2 lifecycleCallback = new androidx.lifecycle.b_2(atomicReference);
                AlerterFactory alerterFactory = new AlerterFactory();
                ((com.google.android.gms.internal.consent_sdk.i_2) argument).b(lifecycleCallback, alerterFactory);
                break;
            case 22:
                final ConsentData consentData = ((zzg) argument).zza();
                ((ConsentCallback) target).onConsent(consentData);
                break;
            case 23:
                com.tapadoo.alerter.c_2 alert = ((com.tapadoo.alerter.d_2) argument).a;
                ((ViewGroup) target).addView(alert);
                break;
            case 24:
                ((kotlinx.coroutines.CancellableContinuationImpl) argument).C((T_2) target);
                break;
            case 25:
                ReleasableToken releasableToken = (ReleasableToken) target;
                // The token is released in finally even when the runnable throws; the exception
                // still leaves run().
                try {
                    ((Runnable) argument).run();
                } finally {
                    releasableToken.release();
                }
                break;
            case 26:
                // Waits on the SettableFuture in target for the worker's ForegroundInfo; get
                // blocks until a value is set. A null info, a failed get or any later throw is
                // caught below and passed to completer.l. On success the worker is marked to run
                // in foreground, and a ForegroundRunnable is queued on the notifier's executor
                // with a new future. That future then goes to completer.m before returning.
                ForegroundWorkerTask foregroundWorkerTask = (ForegroundWorkerTask) argument;
                try {
                    ForegroundInfo foregroundInfo = (ForegroundInfo) ((androidx.work.impl.utils.futures.SettableFuture) target).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + foregroundWorkerTask.workSpec.id + ") but did not provide ForegroundInfo");
                    }
                    WorkerLogger.getInstance().log(ForegroundWorkerTask.TAG, "Updating notification for " + foregroundWorkerTask.workSpec.id);
                    ListenableWorker worker = foregroundWorkerTask.worker;
                    worker.setRunInForeground(true);
                    NotificationUpdater notifier = foregroundWorkerTask.notifier;
                    UUID id = worker.getId();
                    androidx.work.impl.utils.futures.SettableFuture foregroundFuture = new androidx.work.impl.utils.futures.SettableFuture();
                    ForegroundRunnable foregroundRunnable = new ForegroundRunnable(notifier, foregroundFuture, id, foregroundInfo, foregroundWorkerTask.context);
                    notifier.taskExecutor.execute(foregroundRunnable);
                    foregroundWorkerTask.completer.m(foregroundFuture);
                    return;
                } catch (Throwable th3) {
                    foregroundWorkerTask.completer.l(th3);
                    break;
                }
            default:
                // Every kind outside 0 to 26 lands here. The test of h and the call on i happen
                // while holding g, so the choice between a fresh ConstraintsState and the future
                // in target is made under one monitor.
                synchronized (((ConstraintTrackingWorker) argument).g) {
                    if (((ConstraintTrackingWorker) argument).h) {
                        ((ConstraintTrackingWorker) argument).i.k(new ConstraintsState());
                    } else {
                        ((ConstraintTrackingWorker) argument).i.m((UseCaseHolder) target);
                    }
                }
                break;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom form, the class name and the callback's string joined by a
        // comma; other kinds use Object's default.
        switch (this.kind) {
            case 0:
                return TaskRunnable.class.getSimpleName() + "," + ((ActivityTypeFlowCollector) this.argument);
            default:
                return super.toString();
        }
    }

    /**
     * Pins kind 12 with the owner as target and the runnable as argument. callbackAdapter is only
     * checked for null, and a null one throws NullPointerException.
     */
    public TaskRunnable(CallbackAdapter callbackAdapter, com.google.android.gms.measurement.internal.d_2 queueOwner, Runnable runnable) {
        this.kind = 12;
        this.target = queueOwner;
        this.argument = runnable;
        Objects.requireNonNull(callbackAdapter);
    }

    /**
     * Pins kind 6 with the service as target; a null referrerRequest throws NullPointerException.
     */
    public TaskRunnable(ReferrerRequest referrerRequest, A_2 referrerService, ReferrerRequest otherRequest) {
        this.kind = 6;
        this.target = referrerService;
        Objects.requireNonNull(referrerRequest);
        this.argument = referrerRequest;
    }

    /**
     * Like the typed constructors around it, this pins the matching kind and rejects a null
     * argument object, leaving target unchecked.
     */
    public TaskRunnable(ServiceConnectionHolder serviceConnectionHolder, ComponentName componentName) {
        this.kind = 11;
        this.target = componentName;
        Objects.requireNonNull(serviceConnectionHolder);
        this.argument = serviceConnectionHolder;
    }

    /**
     * target may be null here; run() then sends the screen as timestamp 0 with null name and
     * class.
     */
    public TaskRunnable(MeasurementService measurementService, ScreenEvent screenEvent) {
        this.kind = 10;
        this.target = screenEvent;
        Objects.requireNonNull(measurementService);
        this.argument = measurementService;
    }

    /**
     * Pins kind 9. A null interceptor is stored as is and reaches the d field check in run().
     */
    public TaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, ChartTimeModeFlowCollector chartTimeModeFlowCollector) {
        this.kind = 9;
        this.target = chartTimeModeFlowCollector;
        Objects.requireNonNull(appMeasurementDynamiteService);
        this.argument = appMeasurementDynamiteService;
    }

    public TaskRunnable(com.google.android.gms.measurement.internal.b_2 measurementScope, DistanceUnitFlowCollector distanceUnitFlowCollector) {
        this.kind = 8;
        this.target = distanceUnitFlowCollector;
        Objects.requireNonNull(measurementScope);
        this.argument = measurementScope;
    }

    public TaskRunnable(com.google.android.gms.measurement.internal.b_2 measurementScope, L_2 sessionIdReceiver) {
        this.kind = 7;
        this.target = sessionIdReceiver;
        Objects.requireNonNull(measurementScope);
        this.argument = measurementScope;
    }

    /**
     * Pins kind 16 with no null checks. The view is kept as target so run() can repost this same
     * instance on it each frame.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 16;
        this.argument = swipeDismissBehavior;
        this.target = view;
    }
}
