/*
 * Stores typed text in a Compose state and passes the stored text on to a change handler. A null
 * value is kept as an empty string, so the handler never receives null. Every kind except 2 and 3
 * forwards the field it was given. Kinds 2 and 3 ignore it and send LoginField.EMAIL or
 * LoginField.PASSWORD instead; onChange takes Any as its first argument, so it accepts both
 * RegisterField and LoginField values.
 */
package com.alnebex.featurelogin

import androidx.compose.runtime.MutableState
import com.alnebex.featurelogin.model.LoginField
import com.alnebex.featurelogin.model.RegisterField

// Stores the typed text and forwards it; kinds 2 and 3 report it as the login e-mail or password.
class RegisterFieldUpdater(
    private val onChange: (Any, String) -> Unit,
    private val state: MutableState<String>,
    private val kind: Int
) : (RegisterField, String?) -> Unit {
    override fun invoke(field: RegisterField, value: String?) {
        when (kind) {
            0 -> {
                state.value = (
                    value ?: ""
                )
                // The handler receives state.value after the assignment, which is the same text
                // the state now holds.
                onChange.invoke(field, state.value)
            }

            1 -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(field, state.value)
            }

            2 -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(LoginField.EMAIL, state.value)
            }

            3 -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(LoginField.PASSWORD, state.value)
            }

            4 -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(field, state.value)
            }

            5 -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(field, state.value)
            }

            else -> {
                state.value = (
                    value ?: ""
                )
                onChange.invoke(field, state.value)
            }
        }
    }
}
