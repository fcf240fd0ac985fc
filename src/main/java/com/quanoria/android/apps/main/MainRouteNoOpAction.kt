/*
 * A suspending action that does nothing and returns at once.
 */
package com.quanoria.android.apps.main

// ─── inline effect: no-op ───────────────────────────────────────────────────
internal class MainRouteNoOpAction : (suspend () -> Unit) {
    override suspend fun invoke() {}
}
