package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillingRepositoryImpl(
    var purchasedFlow: MutableStateFlow<Boolean>,
    private val scope: CoroutineScope
) {

    /** The form the DI provider builds, on the main thread's scope; it then sets [stateFlow]. */
    constructor() : this(MutableStateFlow(false), CoroutineScope(Dispatchers.Main))

    /** The purchase state under the name the DI provider sets. */
    var stateFlow: MutableStateFlow<Boolean> by ::purchasedFlow

    /**
     * The emit runs in the given scope, so the new value reaches collectors asynchronously, not on
     * return.
     */
    fun setSubscribed(isPurchased: Boolean) {
        scope.launch {
            println("========= billing heh set purchased $isPurchased")
            purchasedFlow.emit(isPurchased)
        }
    }


}
