/*
 * Runs one login action when invoked as a no-argument callback. The kind fixed at construction
 * picks the branch. The three untyped constructor arguments are cast only inside that branch, so
 * pairing a kind with arguments of the wrong types throws ClassCastException when the action runs,
 * not when it is built.
 */
package com.alnebex.featurelogin

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import com.quanoria.android.apps.tracker.coremodel.base.Unit
import com.quanoria.android.apps.tracker.dataaccount.AccountRepository
import com.alnebex.featurelogin.model.UserUi
import kotlinx.coroutines.CoroutineScope
import logging.AnalyticsLogger

// Kinds 0 and 1 start a social login; any other kind raises the flag that matches the user's unit system.
class LoginActionRunnable(private val viewModel: Any, private val kind: Int, private val holder: Any, private val scope: Any) : () -> kotlin.Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The event is logged before the casts below, so it is recorded even if a cast
                // then throws.
                AnalyticsLogger.logEvent(AnalyticsTracker.instance, "ActionFacebookLogin")
                val scopedRepository = holder as AccountRepository
                (viewModel as LoginViewModel).facebookLogin(
                    scopedRepository,
                    scope as CoroutineScope
                )

            }

            1 -> {

                AnalyticsLogger.logEvent(AnalyticsTracker.instance, "ActionGoogleLogin")
                val scopedRepository = holder as AccountRepository
                (viewModel as LoginViewModel).googleLogin(
                    scopedRepository,
                    scope as CoroutineScope
                )
            }

            else -> {
                // Unit here is the imported model enum, not kotlin.Unit, which is why the class
                // writes out kotlin.Unit. This branch only ever sets a flag to true and never
                // clears it.
                val unit = (viewModel as UserUi).unit
                when (unit) {
                    Unit.METRIC -> (holder as MutableState<Boolean>).value = true
                    Unit.IMPERIAL -> (scope as MutableState<Boolean>).value = true
                }
            }
        }
    }
}
