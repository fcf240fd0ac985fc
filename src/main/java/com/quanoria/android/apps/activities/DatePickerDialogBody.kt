/*
 * Composable body for a ColumnScope that passes the DatePickerState from a shared reference to a
 * material3 composable, leaving the optional arguments null or false. The reference is read only
 * when this body composes, so whoever fills it must do so before the body first runs.
 */
package com.quanoria.android.apps.activities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerDialogBody(
    val pickerStateRef: Ref.ObjectRef<*>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The group is skipped only when the change flags show the unchanged pattern and
                // the composer allows skipping. Otherwise the reference is cast on every
                // composition, which throws if it holds anything other than a DatePickerState.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.I_2.b(
                        pickerStateRef.element as DatePickerState,
                        null, null, null, null, false, null, composer, 0, 126
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    androidx.compose.material3.I_2.b(
                        pickerStateRef.element as DatePickerState,
                        null, null, null, null, false, null, composer, 0, 126
                    )
                }
            }
        }
    }
}
