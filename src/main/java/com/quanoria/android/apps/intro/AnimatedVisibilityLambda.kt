/*
 * Builds the intro screen by collecting the view model's intro title as lifecycle-aware state and
 * rendering the route content inside ActionButtonComposables.Render. It then registers a
 * screen-view observer for the given owner. The selection and loading holders pass through
 * unchanged, so the inner content reads them and the caller owns them.
 */
package com.quanoria.android.apps.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.v_2
import com.quanoria.android.apps.webcam.coredesignsystem.component.ActionButtonComposables
import util.MathUtils
import app.compose.wrappers.ScreenViewObserver

@Composable
internal fun AnimatedVisibilityLambda(
    viewModel: IntroViewModel,
    owner: v_2,
    isBoatSelected: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    isMotorboat: Boolean,
) {
  // With no explicit owner, collection follows the composition's lifecycle and stops while it is
  // below STARTED.
  val titleState: State<String> = viewModel.introState.collectAsStateWithLifecycle()
  ActionButtonComposables.Render {
    IntroRouteContentLambda(isBoatSelected = isBoatSelected, titleState = titleState,
        viewModel = viewModel, isLoading = isLoading, onAction = onAction, onDismiss = onDismiss,
        modifier = modifier, isMotorboat = isMotorboat)
  }
  // Keyed on owner, so a new observer is created only when the owner changes.
  val observer = remember(owner) { ScreenViewObserver(owner, 7) }
  MathUtils.ObserveScreen(observer)
}
