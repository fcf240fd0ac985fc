package com.quanoria.android.barometer.talvaria

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvaria.ui.TalvaRiaListUI

/**
 * Curried factory: given the details callback and the list, it returns the item content for each
 * index, rendering items[index] with a plain Modifier as the third argument.
 */
val BoatLogsListItemContent: (onDetails: (boat: TalvaRiaListUI) -> Unit, items: List<TalvaRiaListUI>) -> (@Composable LazyItemScope.(index: Int) -> Unit) =
    { onDetails: (boat: TalvaRiaListUI) -> Unit, items: List<TalvaRiaListUI> -> { TalvaRiaItem(item = items[it], onClick = onDetails, Modifier) } }
