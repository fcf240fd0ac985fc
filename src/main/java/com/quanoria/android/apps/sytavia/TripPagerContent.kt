/*
 * Shows the app's tabs as a full-screen horizontal pager. The class keeps the view model, state,
 * callbacks and navigation objects. Invoking it builds a pager state and hands all of them, along
 * with the inner padding and that state, to SytaViaPagerPage for each page.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.t_2
import kotlinx.coroutines.CoroutineScope
import history.HistoryData
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback

class TripPagerContent(
    val tabState: MutableState<Int>,
    val tripViewModel: SytaViaViewModel,
    val onTripSelect: HistoryData,
    val uiTripState: SequentialAction,
    val resources: CoroutineScope,
    val onOpenMap: HistoryData,
    val onOpenList: HistoryData,
    val onBack: () -> Unit,
    val onMore: () -> Unit,
    val onPageChanged: (Int) -> Unit,
    val onTabSelected: (Int) -> Unit,
    val navController: t_2,
    val theme: RouteNavigationCallback,
) {

    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {
        // The page count comes from the SytaViaTab entries, so adding or removing a tab
        // changes the number of pages.
        val pagerState = rememberPagerState(pageCount = { SytaViaTab.entries.size })

        // The pager state is remembered, so the current page survives recompositions of this
        // content.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) {
            // The page index from the pager lambda is not used; each page gets pagerState instead.
            // The arguments go by position, so their order must match SytaViaPagerPage's
            // parameters.
            SytaViaPagerPage(
                tabState,
                tripViewModel,
                innerPadding,
                onTripSelect,
                uiTripState,
                resources,
                pagerState,
                onOpenMap,
                onOpenList,
                onBack,
                onMore,
                onPageChanged,
                onTabSelected,
                navController,
                theme,
            )
        }
    }
}
