package com.quanoria.android.apps.datatrip;

import dispatch.DispatcherHolder;

import kotlinx.coroutines.G_2;
import kotlinx.coroutines.flow.Z_2;
import kotlinx.coroutines.x_2;

import scheduler.SharedDispatcher;

/**
 * Sets the purchase state from a coroutine launched on the shared dispatcher, so the call returns
 * before purchasedFlow changes.
 */
public final class BillingRepositoryImpl {

    public Z_2 purchasedFlow;

    public final void setIsPurchased(boolean z) {
        SharedDispatcher dispatcher = G_2.a;
        x_2.y(x_2.b(DispatcherHolder.dispatcher), null, null,
                new BillingRepositoryImpl$setIsPurchased$1(z, this, null), 3);
    }
}
