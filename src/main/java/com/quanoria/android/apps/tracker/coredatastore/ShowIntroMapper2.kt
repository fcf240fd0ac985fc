/*
 * Passes the showIntro flag from each settings value straight to the wrapped collector, unchanged.
 */
package com.quanoria.android.apps.tracker.coredatastore

import app.settings.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class ShowIntroMapper2(
    @JvmField val downstream: FlowCollector<Boolean>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) = downstream.emit(value.showIntro)
}
