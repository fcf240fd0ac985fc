/*
 * Ignores the AdResult entirely; every invoke runs action once, so delivering two results would
 * run it twice.
 */
package handlers

import admodel.AdResult

/**
 * Result callback of AdvertViewerImpl.showInterstitial: whatever the result, the caller's action
 * runs once, so the navigation it holds goes on.
 */
class AdResultCallback(private val kind: Int, private val action: Function0<*>) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        action.invoke()
    }
}
