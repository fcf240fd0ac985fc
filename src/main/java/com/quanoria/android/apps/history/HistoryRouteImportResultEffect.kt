/*
 * Turns each non-null import result into the matching localized message and stores it in the
 * dialog state, leaving that state untouched for null.
 */
package com.quanoria.android.apps.history

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telvilor.coreui.R

@Composable
internal fun HistoryRouteImportResultEffect(
    importResult: State<ImportResult?>,
    context: Context,
    importResultDialogVisible: MutableState<String?>,
) {
    // Because the effect is keyed on the result value, it reruns only when that value changes, so
    // the same result twice in a row sets the message once.
    LaunchedEffect(importResult.value) {
        val resultText = when (importResult.value) {
            ImportResult.Success -> context.getString(R.string.successfully_imported_trips)
            ImportResult.NoData -> context.getString(R.string.no_trips_to_import)
            ImportResult.Error -> context.getString(R.string.could_not_read_file)
            null -> return@LaunchedEffect
        }
        importResultDialogVisible.value = resultText
    }
}
