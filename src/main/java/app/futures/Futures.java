/*
 * Static helpers around listenable futures: wrapping a value in an already completed future,
 * reading a result while ignoring thread interrupts, and wiring a source future to a completer or
 * an async transform through listeners. getDone checks that the future is complete and then reads
 * it through getUninterruptibly. bindCompleter and transform only register listeners and return at
 * once. The registered work runs after the source completes, on the executor passed in.
 */
package app.futures;

import adapters.CallbackAdapter;

import completion.CompleterFuture;

import concurrency.CollectionUtils;
import concurrency.SettingsActionLambda;

import helpers.BillingUtils;

import listenable.UseCaseHolder;

import listeners.Callback;

import tasks.SupplierTask;


import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    public static ImmediateFuture immediateFuture(Object obj) {
        // Null maps to the shared NULL instance instead of a new object per call.
        if (obj == null) {
            return ImmediateFuture.NULL;
        }
        return new ImmediateFuture(obj, 0);
    }

    public static Object getDone(UseCaseHolder useCaseHolder) throws ExecutionException {
        boolean done = useCaseHolder.isDone();
        CollectionUtils.checkState("Future was expected to be done, " + useCaseHolder, done);
        return getUninterruptibly(useCaseHolder);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean z = false;
        while (true) {
            Object obj;
            try {
                obj = future.get();
            } catch (InterruptedException unused) {
                z = true;
                continue;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (z) {
                Thread.currentThread().interrupt();
            }
            return obj;
        }
    }

    public static UseCaseHolder nonCancellationPropagating(UseCaseHolder useCaseHolder) {
        useCaseHolder.getClass();
        return useCaseHolder.isDone() ? useCaseHolder : BillingUtils.createFuture(new SupplierTask(useCaseHolder, 15));
    }

    public static void bindCompleter(boolean z, final UseCaseHolder useCaseHolder, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, SettingsActionLambda settingsActionLambda) {
        useCaseHolder.getClass();
        completer.getClass();
        settingsActionLambda.getClass();
        CallbackAdapter callbackAdapter = new CallbackAdapter(completer, 18);
        // Kind 0 takes the source future as target and the adapter as argument, so on completion
        // it reports the result or failure to the adapter.
        useCaseHolder.addListener(new TaskRunnable(0, useCaseHolder, callbackAdapter), settingsActionLambda);
        if (z) {
            Callback callback = new Callback(useCaseHolder, 5);
            SettingsActionLambda directExecutor = BillingUtils.directExecutor();
            CompleterFuture cancellationFuture = completer.c;
            // With z set, a Callback over the source is added to the completer's c and run on the
            // direct executor; nothing is added when c is null.
            if (cancellationFuture != null) {
                cancellationFuture.addListener(callback, directExecutor);
            }
        }
    }

    public static AccessTokenFlowCollector transform(UseCaseHolder useCaseHolder, AsyncTransform asyncTransform, Executor executor) {
        AccessTokenFlowCollector accessTokenFlowCollector = new AccessTokenFlowCollector(asyncTransform, useCaseHolder);
        useCaseHolder.addListener(accessTokenFlowCollector, executor);
        return accessTokenFlowCollector;
    }
}
