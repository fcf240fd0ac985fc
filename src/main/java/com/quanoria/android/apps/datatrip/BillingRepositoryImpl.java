/*
 * Holds purchasedFlow, a non-final flow that this class does not set. setIsPurchased launches
 * BillingRepositoryImpl$setIsPurchased$1 with the flag and this repository on
 * DispatcherHolder.dispatcher, in a newly built scope, and does not wait for it to finish.
 */
package com.quanoria.android.apps.datatrip;

import dispatch.DispatcherHolder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import scheduler.SharedDispatcher;

public final class BillingRepositoryImpl {

    public MutableStateFlow purchasedFlow;

    public final void setIsPurchased(boolean z) {
        SharedDispatcher dispatcher = Dispatchers.getMain();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(DispatcherHolder.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingRepositoryImpl$setIsPurchased$1(z, this, null));
    }
}
