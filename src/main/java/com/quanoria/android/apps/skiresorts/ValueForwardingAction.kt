/*
 * Wraps a one-argument callback: kind 0 forwards a resort item only for subscribers and otherwise
 * raises the state flag, and any other kind forwards a Float and then clears the flag.
 */
package com.quanoria.android.apps.skiresorts

import androidx.compose.runtime.MutableState
import resorts.SkiResortPlaceUI
import app.compose.lambda.SubscriptionGate

class ValueForwardingAction(
    val delegate: (Any?) -> Any?,
    val state: MutableState<Boolean>,
    val kind: Int // 0: resort item gated by subscription, else: float value
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // An argument of another type, or null, makes either branch's cast throw.
                val item = o as SkiResortPlaceUI
                if (!SubscriptionGate.isSubscribed()) {
                    state.value = true
                } else {
                    delegate(item)
                }
            }
            else -> {
                val value = o as Float
                delegate(value)
                state.value = false
            }
        }
        return Unit
    }
}
