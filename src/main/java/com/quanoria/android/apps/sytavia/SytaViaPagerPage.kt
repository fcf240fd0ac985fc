/*
 * Draws one page of a pager for a boat trip: index 0 shows trip details through TripContent, and
 * any other index shows the map screen, both only while uiState holds a boatUI. The callbacks
 * handed down are cached in the composer's remembered slots and rebuilt only when the values they
 * capture change, so child composables receive the same instances across passes. Each branch wraps
 * its content in nested replaceable groups whose start and end calls must stay balanced on every
 * path.
 */
package com.quanoria.android.apps.sytavia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.t_2
import com.quanoria.android.apps.uitrip.SequentialAction
import com.quanoria.android.apps.webcam.coredesignsystem.component.RouteNavigationCallback
import history.HistoryData
import scope.CoroutineScopeRef
import app.sytavia.ui.BoatEquipmentStatusUI
import app.sytavia.ui.SytaViaUI

internal class SytaViaPagerPage(
    private val uiState: State<SytaViaUI>,
    private val viewModel: SytaViaViewModel,
    private val contentPadding: PaddingValues,
    private val onBack: HistoryData,
    private val navigator: SequentialAction,
    private val coroutineScope: CoroutineScopeRef,
    private val pagerState: PagerState,
    private val onCancel: HistoryData,
    private val onRetry: HistoryData,
    private val onFollowLocation: () -> Unit,
    private val onRoute: () -> Unit,
    private val onTripSelected: (Any?) -> Unit,
    private val onEquipment: (BoatEquipmentStatusUI) -> Unit,
    private val navController: t_2,
    private val mapComponent: RouteNavigationCallback
) : (PagerScope, Int, Composer, Int) -> Unit {

    /**
     * Reading uiState.value during composition subscribes this page to the state, so a new
     * SytaViaUI value recomposes it.
     */
    override fun invoke(pagerScope: PagerScope, pagerIndex: Int, composer: Composer, changed: Int) {
        val modifier = Modifier

        // Only 0 is special; any other index, including a negative one, falls to the map page.
        when (pagerIndex) {
            0 -> { // Trip Details Page
                // Outer group for the trip page, closed at the end of this branch whether or not
                // boatUI exists.
                composer.startReplaceableGroup(1168903638)
                // With no boatUI the page draws nothing but still records an empty group.
                uiState.value.boatUI?.let { boatUI ->
                    composer.startReplaceableGroup(1168946201)

                    // The six remembered callbacks read consecutive slots, so their order must
                    // stay the same between passes, or a cached value would be handed to the wrong
                    // parameter.
                    val resumeChanged = composer.changedInstance(viewModel)
                    val cachedResume = composer.rememberedValue()
                    // Rebuilt when the view model instance differs or the slot is still empty on
                    // first composition; otherwise the stored method reference is reused.
                    val resumeAction = if (resumeChanged || cachedResume == Composer.Companion.Empty) {
                        val callback = viewModel::onResume
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedResume
                    }

                    val finishChanged = composer.changedInstance(viewModel)
                    val cachedFinish = composer.rememberedValue()
                    val finishAction = if (finishChanged || cachedFinish == Composer.Companion.Empty) {
                        val callback = viewModel::onFinish
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedFinish
                    }

                    // Passed by position into TripContent right after onBack.
                    val pauseChanged = composer.changedInstance(viewModel)
                    val cachedPause = composer.rememberedValue()
                    val pauseAction = if (pauseChanged || cachedPause == Composer.Companion.Empty) {
                        val callback = viewModel::onPause
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedPause
                    }

                    // onBack and navigator are compared with changed, which uses equality, while
                    // the view model uses changedInstance, which compares identity.
                    val backChanged = composer.changed(onBack)
                    val cachedBack = composer.rememberedValue()
                    val backAction = if (backChanged || cachedBack == Composer.Companion.Empty) {
                        // Wraps onBack together with 1 into an object that is cast below to a
                        // no-argument function.
                        val callback = HistoryDataAction(onBack, 1)
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedBack
                    }

                    val navigatorChanged = composer.changed(navigator)
                    val cachedNavigator = composer.rememberedValue()
                    val navigatorAction = if (navigatorChanged || cachedNavigator == Composer.Companion.Empty) {
                        // Cast below to () -> Unit and passed by position after the pause
                        // callback.
                        val callback = SequentialActionCallback(navigator, 1)
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedNavigator
                    }

                    // The or evaluates both checks, so the coroutine scope and pager state are
                    // each recorded on every pass.
                    val mapChanged = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
                    val cachedMap = composer.rememberedValue()
                    val mapAction = if (mapChanged || cachedMap == Composer.Companion.Empty) {
                        // Built with 0 here and 1 on the map page; the two live in different
                        // groups, so their slots never mix.
                        val callback = PagerScrollAction(coroutineScope, pagerState, 0)
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedMap
                    }

                    // The modifier applies contentPadding's top, left and right insets, resolved
                    // for left-to-right layout; the bottom inset is not applied.
                    TripContent(
                        tripState = uiState.value.state,
                        boatUI = boatUI,
                        onResume = resumeAction as () -> Unit,
                        onFinish = finishAction as () -> Unit,
                        onBack = backAction as () -> Unit,
                        pauseAction as () -> Unit,
                        navigatorAction as () -> Unit,
                        onMap = mapAction as () -> Unit,
                        onCancel = onCancel,
                        onRetryClick = onRetry,
                        onFollowLocation = onFollowLocation,
                        onRoute = onRoute,
                        onTripSelected = onTripSelected,
                        onEquipment = onEquipment,
                        modifier = modifier
                            .padding(top = contentPadding.calculateTopPadding())
                            .padding(start = contentPadding.calculateLeftPadding(LayoutDirection.Ltr))
                            .padding(end = contentPadding.calculateRightPadding(LayoutDirection.Ltr)),
                        composer = composer,
                        changed = (0 shr 3),
                        changed1 = 0
                    )
                    // Closes the boatUI group opened at the start of this block.
                    composer.endReplaceableGroup()
                } ?: run {
                    // A key that differs from the present-boatUI group lets the composer tell the
                    // two states apart instead of reusing slots across them.
                    composer.startReplaceableGroup(1168946200)
                    composer.endReplaceableGroup()
                }
                // Closes the outer trip-page group.
                composer.endReplaceableGroup()
            }

            else -> { // Map page
                // Outer map-page group; both inner branches leave one group open for the two
                // closing calls below.
                composer.startReplaceableGroup(1170700801)
                uiState.value.boatUI?.let { boatUI ->
                    composer.startReplaceableGroup(1170743364)

                    // Rebuilt when the coroutine scope instance or pager state changes; otherwise
                    // onMapProgress receives the cached object.
                    val mapChanged = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
                    val cachedMap = composer.rememberedValue()
                    val mapAction = if (mapChanged || cachedMap == Composer.Companion.Empty) {
                        val callback = PagerScrollAction(coroutineScope, pagerState, 1)
                        composer.updateRememberedValue(callback)
                        callback
                    } else {
                        cachedMap
                    }

                    // Map Screen
                    SytaViaBoatMapScreen(
                        boatUI = boatUI,
                        onMapProgress = mapAction as () -> Unit,
                        navController = navController,
                        mapComponent = mapComponent,
                        onTripSelected = onTripSelected,
                        onRetryClick = onRetry,
                        modifier = modifier
                            .padding(top = contentPadding.calculateTopPadding())
                            .padding(start = contentPadding.calculateLeftPadding(LayoutDirection.Ltr))
                            .padding(end = contentPadding.calculateRightPadding(LayoutDirection.Ltr)),
                        null,
                        composer = composer,
                        changed = (0 shr 3)
                    )
                } ?: run {
                    // Opens an empty group with its own key, which the first closing call below
                    // ends.
                    composer.startReplaceableGroup(1170743363)
                }
                // Ends whichever inner group was opened, with or without boatUI.
                composer.endReplaceableGroup()
                // Ends the outer map-page group opened at the start of this branch.
                composer.endReplaceableGroup()
            }
        }
    }
}
