/*
 * Builds an index-keyed content-type lambda that applies contentType to items[index].
 */
package com.quanoria.android.barometer.talvaria

import app.talvaria.ui.TalvaRiaListUI

fun BoatLogsListContentTypeAt(
    contentType: (item: TalvaRiaListUI) -> Any?,
    items: List<TalvaRiaListUI>
) = { index: Int -> contentType.invoke(items[index]) }
