/*
 * Shows an onboarding intro as a 16-page horizontal pager over a full-screen background image.
 * IntroScreen reads the rescue number and motorboat flag from the view model and wires them, along
 * with its callbacks, into IntroBackground. IntroBackground then forwards everything to
 * IntroContent, which lays out the pages. One pager state is shared by the pages' next and
 * previous callbacks, the arrow buttons and the scrolling page indicator, so they all move
 * together. The indicator row appears only when isSecondaryEnabled is true, and the close button
 * appears only when isPrimary is true.
 */
package com.quanoria.android.apps.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.ScreenViewObserver
import app.compose.wrappers.TrackedAction
import effects.OnLifecycleEvent
import boat.Boat
import com.telvilor.coreui.R
import icons.IntroIcons
import kotlinx.coroutines.launch

/**
 * Every navigation path scrolls relative to pagerState.currentPage rather than to the page being
 * drawn. This includes the page callbacks and the arrows, so all of them agree on where "next" is.
 * The isExpanded flag reaches the pages as isMotorboat.
 */
@Composable
fun IntroContent(
    isPrimary: Boolean,
    title: String,
    onSetRescueNumber: (String) -> Unit,
    isSecondaryEnabled: Boolean,
    onLogin: () -> Unit,
    onSkip: () -> Unit,
    onSelectBoat: (Boat) -> Unit,
    isExpanded: Boolean,
    onIsMotorboat: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scope belongs to this composition, so a scroll that is still animating is cancelled when
    // IntroContent leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // The page count lambda returns 16, so valid pages run from 0 to 15, and the screen opens on
    // page 0.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 16 })

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The weight takes whatever height the indicator row leaves free. When
            // isSecondaryEnabled is false, there is no row and swiping is off, so the pages can
            // only be changed through their own next and previous callbacks.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                userScrollEnabled = isSecondaryEnabled
            ) { page ->
                PagesContent(
                    pageIndex = page,
                    label = title,
                    onSetRescueNumber = onSetRescueNumber,
                    onLogin = onLogin,
                    onSkip = onSkip,
                    onNextPage = {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    },
                    onPreviousPage = {
                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    },
                    onSelectBoat = onSelectBoat,
                    isMotorboat = isExpanded,
                    onIsMotorboat = onIsMotorboat,
                )
            }

            // The list state is created only while the row is shown. Turning the flag off and on
            // again starts the indicator from its first item.
            if (isSecondaryEnabled) {
                val listState = rememberLazyListState()

                // Keeps the page indicator row scrolled to the current page
                LaunchedEffect(pagerState.currentPage) {
                    // The effect is keyed on currentPage, so each page change restarts it and
                    // cancels any scroll still running. For example, landing on page 5 scrolls the
                    // indicator so that item 5 leads the visible items.
                    listState.animateScrollToItem(pagerState.currentPage)
                }

                // The two 32dp arrow boxes with equal-weight spacers between them keep the
                // indicator centred across the width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The box keeps its 32dp size even when the arrow inside is hidden, so the
                    // indicator does not shift sideways on page 0.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 16.dp)
                            .padding(top = 8.dp)
                            .size(32.dp)
                    ) {
                        // On page 0 there is no previous page, so the arrow is left out.
                        if (pagerState.currentPage != 0) {
                            Image(
                                imageVector = IntroIcons.Previous,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable {
                                        // On page 3, a tap scrolls to page 2.
                                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }

                    Spacer(Modifier.weight(1f))

                    // With a fixed width of 122dp, only some of the 16 dots fit at once, which is
                    // why the effect above keeps the current one in view.
                    LazyRow(
                        modifier = Modifier
                            .height(50.dp)
                            .width(122.dp),
                        state = listState,
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // There is one indicator item per page. Each item is given both states, so
                        // it can follow the pager and the list.
                        items(pagerState.pageCount) { index ->
                            PagerItemLambda(pagerState = pagerState, lazyState = listState, pageIndex = index, indicatorColor = Color.White)
                        }
                    }

                    Spacer(Modifier.weight(1f))

                    Box(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .padding(bottom = 16.dp)
                            .padding(top = 8.dp)
                            .size(32.dp)
                    ) {
                        // This arrow is shown on pages 0 to 14 and hidden on page 15, because 15
                        // is pageCount minus 1.
                        if (pagerState.currentPage < pagerState.pageCount - 1) {
                            Image(
                                imageVector = IntroIcons.Next,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable {
                                        coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(Color.White)
                            )
                        }
                    }
                }
            }
        }

        // Close button in the top end corner
        if (isPrimary) {
            // The button is drawn after the column inside the same Box, so it sits on top of the
            // pager. Tapping it calls onSkip, the same callback the pages receive.
            Image(
                imageVector = IntroIcons.Close,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(24.dp)
                    .size(36.dp)
                    .clickable { onSkip() },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Everything sits inside AnimatedVisibility, so when isPrimary turns false, the content and its
 * lifecycle observer leave the composition once the exit animation ends. The `modifier` parameter
 * has no default, so callers must supply one.
 */
@Composable
fun IntroScreen(
    isPrimary: Boolean,
    onLogin: () -> Unit,
    onSkip: () -> Unit,
    isSecondaryEnabled: Boolean,
    modifier: Modifier,
    viewModel: IntroViewModel = hiltViewModel()
) {
    // This is the owner of the hosting composition, and it is handed to the screen view observer.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both flows are collected only while the lifecycle is at least STARTED. A null rescue number
    // becomes an empty title below.
    val rescueNumber by viewModel.rescueNumber.collectAsStateWithLifecycle()
    val isMotorboat by viewModel.isMotorboat.collectAsStateWithLifecycle()

    AnimatedVisibility(visible = isPrimary) {
        // isPrimary is passed as true because this content exists only while visible, so the close
        // button also stays during the exit animation. The remembered lambdas are rebuilt only
        // when their keys change, which gives the pages stable callbacks across recompositions.
        IntroBackground(
            onSetRescueNumber = viewModel::setRescueNumber,
            onSelectBoat = remember(viewModel, onSkip) { IntroActionLambda(viewModel, onSkip) },
            onIsMotorboat = viewModel::onIsMotorboat,
            isPrimary = true,
            isExpanded = isMotorboat,
            title = rescueNumber ?: "",
            // Login and skip are logged (ActionIntroLogin, ActionIntroSkip) before they run.
            onLogin = remember(onLogin) { TrackedAction(8, onLogin) },
            onSkip = remember(onSkip) { TrackedAction(9, onSkip) },
            modifier = modifier,
            isSecondaryEnabled = isSecondaryEnabled,
        )
        // The screen view "ViewIntro", each time the intro resumes while it shows.
        OnLifecycleEvent { owner, event -> ScreenViewObserver(lifecycleOwner, 7).invoke(owner, event) }
    }
}

/**
 * The background image draws under everything and ignores `modifier`, so padding passed in insets
 * the content but never the background.
 */
@Composable
fun IntroBackground(
    isPrimary: Boolean,
    title: String,
    onSetRescueNumber: (String) -> Unit,
    onLogin: () -> Unit,
    onSkip: () -> Unit,
    onSelectBoat: (Boat) -> Unit,
    isExpanded: Boolean,
    onIsMotorboat: (Boolean) -> Unit,
    modifier: Modifier,
    isSecondaryEnabled: Boolean
) {
    // The image comes first in the Box, so it is drawn behind the content. FillBounds stretches it
    // to the full size without keeping its aspect ratio.
    Box {
        // Background
        Image(
            painter = painterResource(id = R.drawable.bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The caller's modifier applies only to this content layer.
        Box(
            modifier = modifier
                .fillMaxSize()
        ) {
            // No modifier is passed here, so IntroContent uses its default.
            IntroContent(
                isPrimary = isPrimary,
                title = title,
                onSetRescueNumber = onSetRescueNumber,
                isSecondaryEnabled = isSecondaryEnabled,
                onLogin = onLogin,
                onSkip = onSkip,
                onSelectBoat = onSelectBoat,
                isExpanded = isExpanded,
                onIsMotorboat = onIsMotorboat,
            )
        }
    }
}
