/*
 * Toggles selection by place id: picking the current resort again clears it.
 */
package com.quanoria.android.apps.skiresorts

import ui.SkiResortPlaceUI

internal suspend fun SkiResortsViewModel.handleSelected(skiResort: SkiResortPlaceUI) {
    if (selectedResort.value?.place?.id == skiResort.place.id)
        selectedResort.emit(null)
    else selectedResort.emit(skiResort)
}
