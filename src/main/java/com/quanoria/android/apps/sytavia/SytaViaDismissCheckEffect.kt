/*
 * Suspend effect that calls onDismiss only when the trip repository, cast to its implementation,
 * has no active trip; otherwise it does nothing.
 */
package com.quanoria.android.apps.sytavia

import com.quanoria.android.apps.datatrip.TripFlowRepositoryImpl

internal class SytaViaDismissCheckEffect(private val viewModel: SytaViaViewModel, private val onDismiss: () -> Unit) : suspend () -> Unit {
    override suspend fun invoke() {
        if ((viewModel.tripFlowRepository as TripFlowRepositoryImpl).activeTrip == null) {
            onDismiss()
        }
    }
}
