package com.quanoria.android.apps.datatrip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillingRepositoryImpl(
    private val purchasedFlow: MutableStateFlow<Boolean>,
    private val scope: CoroutineScope
) {

    /**
     * The emit runs in the given scope, so the new value reaches collectors asynchronously, not on
     * return.
     */
    fun setIsPurchased(isPurchased: Boolean) {
        scope.launch {
            println("========= billing heh set purchased $isPurchased")
            purchasedFlow.emit(isPurchased)
        }
    }


}
