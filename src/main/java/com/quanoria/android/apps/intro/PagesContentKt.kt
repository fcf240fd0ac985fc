/*
 * Chooses which intro page to draw from a page index. Index 0 shows the boat-type choice, which
 * records motorboat or sailboat and then advances. Index 1 shows the screen for the recorded type,
 * which can select a boat or go back.
 */
package com.quanoria.android.apps.intro

import androidx.compose.foundation.pager.PagerScope
import boat.Boat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

const val InitialPage = 0

const val StartPage = 0

@Composable
fun PagerScope.PagesContent(
    pageIndex: Int,
    label: String?,
    onSetRescueNumber: (String) -> Unit,
    onLogin: () -> Unit,
    onSkip: () -> Unit,
    onNextPage: () -> Unit,
    onPreviousPage: () -> Unit,
    onSelectBoat: (Boat) -> Unit,
    isMotorboat: Boolean,
    onIsMotorboat: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(isMotorboat) {
    }

    // An index other than 0 or 1 matches no branch, so nothing is drawn.
    when (pageIndex) {
        0 -> {
            BoatSelection(
                onMotorboat = {
                    onIsMotorboat(true)
                    onNextPage()
                },
                onSailboat = {
                    onIsMotorboat(false)
                    onNextPage()
                },
                modifier = modifier,
            )
        }

        1 -> {
            BoatTypeScreen(isMotorboat, onSelectBoat, onPreviousPage, modifier)
        }
    }
}
